// Stand-in for the game's Font: each glyph is 6 pixels wide; drawn text prints.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

public class Font {
    private static final int GLYPH_WIDTH = 6;

    public int m_92895_(String text) {
        return text.length() * GLYPH_WIDTH;
    }

    public void m_92883_(PoseStack poseStack, String text, float x, float y, int colour) {
        System.out.printf("text \"%s\" at %d,%d #%06X%n", text, (int) x, (int) y, colour);
    }

    public String m_92834_(String text, int width) {
        return text.substring(0, Math.min(text.length(), width / GLYPH_WIDTH));
    }
}
