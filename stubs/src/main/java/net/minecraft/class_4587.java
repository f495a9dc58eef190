// Stand-in for Minecraft 1.20.1's MatrixStack (intermediary class_4587): a stack of 2D translations
// and scales.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

public class class_4587 {
    private final Deque<float[]> stack = new ArrayDeque<>();

    public class_4587() {
        stack.push(new float[] {0.0F, 0.0F, 1.0F, 1.0F});
    }

    public void method_22903() {
        stack.push(stack.peek().clone());
    }

    public void method_22909() {
        stack.pop();
    }

    public void method_46416(float x, float y, float z) {
        float[] top = stack.peek();
        top[0] += x * top[2];
        top[1] += y * top[3];
    }

    public void method_22905(float x, float y, float z) {
        float[] top = stack.peek();
        top[2] *= x;
        top[3] *= y;
    }

    /** The screen position of a point drawn at (x, y). */
    public String position(int x, int y) {
        float[] top = stack.peek();
        return Math.round(top[0] + x * top[2]) + "," + Math.round(top[1] + y * top[3]);
    }
}
