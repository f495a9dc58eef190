// Stand-in for Minecraft 1.20.1's DrawContext (intermediary class_332): records the text it draws,
// resolved, and the textures.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the game's DrawContext, nothing is rendered here: text and texture calls only append
 * descriptions, ignoring colour, shadow, UV and slice arguments.
 */
public class class_332 {
    public final List<String> texts = new ArrayList<>();
    public final List<String> textures = new ArrayList<>();
    public float[] shaderColor = {1.0F, 1.0F, 1.0F, 1.0F};
    private final class_4587 matrices = new class_4587();

    public class_4587 method_51448() {
        return matrices;
    }

    public int method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        texts.add("\"" + text.getString() + "\" at " + matrices.position(x, y));
        return x + textRenderer.method_27525(text);
    }

    public void method_51422(float red, float green, float blue, float alpha) {
        shaderColor = new float[] {red, green, blue, alpha};
    }

    public void method_49697(class_2960 texture, int x, int y, int width, int height, int sideSliceWidth, int sideSliceHeight,
            int centerSliceWidth, int centerSliceHeight, int u, int v) {
        recordTexture(texture, x, y, width, height);
    }

    public void method_25293(class_2960 texture, int x, int y, int width, int height, float u, float v, int regionWidth, int regionHeight,
            int textureWidth, int textureHeight) {
        recordTexture(texture, x, y, width, height);
    }

    private void recordTexture(class_2960 texture, int x, int y, int width, int height) {
        textures.add(texture + " at " + x + "," + y + " size " + width + "x" + height);
    }
}
