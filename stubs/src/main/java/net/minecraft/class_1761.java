// Stand-in for Minecraft 1.20.1's ItemGroup (intermediary class_1761): a creative tab, named by its key.
package net.minecraft;

public class class_1761 {
}
