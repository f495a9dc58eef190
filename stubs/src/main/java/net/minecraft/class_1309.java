// Stand-in for Minecraft 1.20.1's LivingEntity (intermediary class_1309): an entity with a stack in
// each hand and its own saved data.
package net.minecraft;

public abstract class class_1309 extends class_1297 {
    private final class_1799[] hands = {class_1799.EMPTY, class_1799.EMPTY};

    protected class_1309(class_1937 world, double width, double height, double eyeHeight) {
        super(world, width, height, eyeHeight);
    }

    public class_1799 method_5998(class_1268 hand) {
        return hands[hand.ordinal()];
    }

    public void setStackInHand(class_1268 hand, class_1799 stack) {
        hands[hand.ordinal()] = stack;
    }

    @Override
    protected void method_5652(class_2487 nbt) {
    }

    @Override
    protected void method_5749(class_2487 nbt) {
    }
}
