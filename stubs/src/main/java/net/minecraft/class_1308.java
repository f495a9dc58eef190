// Stand-in for Minecraft 1.20.1's MobEntity (intermediary class_1308).
package net.minecraft;

public class class_1308 extends class_1309 {
    public class_1308(class_1937 world, double width, double height) {
        super(world, width, height, height * 0.85);
    }
}
