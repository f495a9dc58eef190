// Stand-in for Minecraft 1.20.1's Item (intermediary class_1792) and its Settings.
package net.minecraft;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class class_1792 implements class_1935 {
    private final int maxCount;

    public class_1792(class_1793 settings) {
        this.maxCount = settings.maxCount;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // The game's Item.use also starts eating food items; here every use passes.
        return class_1271.pass(user.method_5998(hand));
    }

    public boolean method_7886(class_1799 stack) {
        return false;
    }

    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    public static class class_1793 {
        private int maxCount = 64;

        public class_1793 maxCount(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }
    }
}
