// Stand-in for the game's thread executors: tasks queued with execute run when the host runs the
// queue, as the server and client threads would.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;

public class TaskQueue implements Executor {
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    @Override
    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** Runs the queued tasks; returns whether any ran. */
    public boolean runTasks() {
        boolean ran = !tasks.isEmpty();
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        return ran;
    }
}
