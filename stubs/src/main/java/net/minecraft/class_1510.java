// Stand-in for Minecraft 1.20.1's EnderDragonEntity (intermediary class_1510).
package net.minecraft;

public class class_1510 extends class_1308 {
    public class_1510(class_1937 world) {
        super(world, 16.0, 8.0);
    }
}
