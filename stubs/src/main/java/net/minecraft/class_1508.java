// Stand-in for Minecraft 1.20.1's EnderDragonPart (intermediary class_1508): a part of its owner.
package net.minecraft;

public class class_1508 extends class_1297 {
    public final class_1510 field_7007;

    public class_1508(class_1510 owner, double width, double height) {
        super(owner.world, width, height, height * 0.85);
        this.field_7007 = owner;
    }

    @Override
    protected void method_5652(class_2487 nbt) {
    }

    @Override
    protected void method_5749(class_2487 nbt) {
    }
}
