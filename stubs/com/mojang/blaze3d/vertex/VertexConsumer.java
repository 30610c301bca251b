// Stand-in for the game's VertexConsumer.
package com.mojang.blaze3d.vertex;

/**
 * No methods here, unlike the game's interface, which takes vertex data.
 */
public interface VertexConsumer {
}
