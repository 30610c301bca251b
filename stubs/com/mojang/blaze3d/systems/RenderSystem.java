// Stand-in for the game's RenderSystem. Not a renderer: a drawn box prints one line.
package com.mojang.blaze3d.systems;

import net.minecraft.world.phys.AABB;

public final class RenderSystem {
    private static boolean depthTest = true;

    /**
     * Only a flag here; the game turns off OpenGL's depth test.
     */
    public static void disableDepthTest() {
        depthTest = false;
    }

    public static void enableDepthTest() {
        depthTest = true;
    }

    public static void drawBox(String kind, AABB box, float red, float green, float blue, float alpha) {
        System.out.printf("%s %s colour %.2f %.2f %.2f alpha %.2f%s%n", kind, box, red, green, blue, alpha, depthTest ? "" : " through blocks");
    }
}
