// Stand-in for Minecraft 1.20.1's NbtElement (intermediary class_2520): 3 is an int, 10 a compound.
package net.minecraft;

public interface class_2520 {
    byte getType();
}
