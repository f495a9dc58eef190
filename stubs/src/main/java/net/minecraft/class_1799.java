// Stand-in for Minecraft 1.20.1's ItemStack (intermediary class_1799): an item and a count.
package net.minecraft;

public final class class_1799 {
    public static final class_1799 EMPTY = new class_1799(null, 0);

    public final class_1792 item;
    public final int count;

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = item == null ? 0 : Math.min(count, item.getMaxCount());
    }

    public boolean method_31574(class_1792 item) {
        return this.item == item;
    }
}
