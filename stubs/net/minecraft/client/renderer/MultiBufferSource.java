// Stand-in for the game's MultiBufferSource: boxes print as drawn, so a batch ends with nothing left.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType renderType);

    class BufferSource implements MultiBufferSource {
        @Override
        public VertexConsumer m_6299_(RenderType renderType) {
            return new VertexConsumer() {};
        }

        public void m_109912_(RenderType renderType) {
        }
    }
}
