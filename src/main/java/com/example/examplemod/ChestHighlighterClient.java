/*
 * Runs the client side of a chest search. onClientSetup registers the two key mappings.
 * onClientTick turns their presses into screens and, on a countdown, sends the server a scan
 * request built from the configured item, the player's position and the configured radius. The
 * positions passed to applyServerScanResult replace highlightedChests, which onRenderLevelLast
 * reads every frame to draw a tinted fill and an outline per position with the depth test off.
 * setPersistentTargetItem changes the target, empties the set and zeroes ticksUntilScan so the
 * next tick sends a request. All state is static, so every caller shares one copy.
 */
package com.example.examplemod;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Set;

import org.lwjgl.glfw.GLFW;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.debug.DebugRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.ClientRegistry;
import net.minecraftforge.client.event.RenderLevelLastEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * The client half: the two keys, a scan request every few ticks, and an ESP box around each chest
 * that the server's last answer named.
 */
public final class ChestHighlighterClient {
    private static final String KEY_CATEGORY = "key.categories.seeker_items_in_box";
    /**
     * Alpha for the fills only; outlines are always drawn at 1.0.
     */
    private static final float FILL_ALPHA = 0.25F;

    /**
     * Defaults to K, and its twin below to J; onClientTick opens ItemSelectScreen or
     * ColorSettingsScreen once for each true result of m_90859_.
     */
    public static final KeyMapping OPEN_MENU_KEY =
            new KeyMapping("key.seeker_items_in_box.open_menu", GLFW.GLFW_KEY_K, KEY_CATEGORY);
    public static final KeyMapping OPEN_COLOR_SETTINGS_KEY =
            new KeyMapping("key.seeker_items_in_box.open_color_settings", GLFW.GLFW_KEY_J, KEY_CATEGORY);

    /**
     * Replaced whole and never changed in place, because every assignment is Set.of() or
     * Set.copyOf, so a set already being iterated is never modified.
     */
    private static Set<BlockPos> highlightedChests = Set.of();
    /**
     * Starts at 0, so the first END tick takes it to -1 and sends a request at once.
     */
    private static int ticksUntilScan;

    private ChestHighlighterClient() {}

    public static void onClientSetup(FMLClientSetupEvent event) {
        ClientRegistry.registerKeyBinding(OPEN_MENU_KEY);
        ClientRegistry.registerKeyBinding(OPEN_COLOR_SETTINGS_KEY);
    }

    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Each tick is posted once with START and once with END, as the harness's tick command
        // shows; acting only on END keeps key handling and the countdown to once per tick, where
        // taking both would halve the scan interval.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        Minecraft minecraft = Minecraft.m_91087_();
        // When f_91074_ or f_91073_ is null the highlights are dropped, so old boxes are not drawn
        // once they return; the countdown is left as it is.
        if (minecraft.f_91074_ == null || minecraft.f_91073_ == null) {
            highlightedChests = Set.of();
            return;
        }

        // This runs before the countdown check, so key presses are answered on every tick, not
        // only on scan ticks.
        while (OPEN_MENU_KEY.m_90859_()) {
            minecraft.m_91152_(new ItemSelectScreen());
        }
        while (OPEN_COLOR_SETTINGS_KEY.m_90859_()) {
            minecraft.m_91152_(new ColorSettingsScreen());
        }

        // With an interval of 20, the counter is set to 20 after a scan, the next 19 ticks take it
        // from 19 down to 1 and return, and the 20th brings it to 0 and scans, so one request goes
        // out every 20 ticks; an interval of 1 or less scans on every tick.
        if (--ticksUntilScan > 0) {
            return;
        }
        // Reset before the checks below, so a missing target, connection or channel is only
        // retried after a full interval.
        ticksUntilScan = ExampleMod.ClientConfig.scanIntervalTicks();

        ResourceLocation target = getCurrentTargetItemId();
        ClientPacketListener connection = minecraft.m_91403_();
        // A null target (invalid id text), no connection, or a server without this mod's channel
        // clears the highlights and sends nothing; the no-mod test relies on this to count zero
        // packets.
        if (target == null || connection == null || !ModNetwork.isServerChannelAvailable(connection.m_104910_())) {
            highlightedChests = Set.of();
            return;
        }
        // Nothing waits for an answer here; highlightedChests changes only when
        // applyServerScanResult is called.
        ModNetwork.sendScanRequestToServer(target, minecraft.f_91074_.m_142538_(), ExampleMod.ClientConfig.scanRadius());
    }

    public static void onRenderLevelLast(RenderLevelLastEvent event) {
        if (highlightedChests.isEmpty()) {
            return;
        }

        Minecraft minecraft = Minecraft.m_91087_();
        Vec3 camera = minecraft.f_91063_.m_109153_().m_90583_();
        PoseStack poseStack = event.getPoseStack();
        MultiBufferSource.BufferSource buffers = minecraft.m_91269_().m_110104_();
        VertexConsumer lines = buffers.m_6299_(RenderType.m_110504_());

        // Channels are divided by 255 into the 0.0 to 1.0 range the draw calls take: 255 gives
        // 1.00 and 0x33 (51) gives 0.20.
        float lineRed = ExampleMod.ClientConfig.highlightRed() / 255.0F;
        float lineGreen = ExampleMod.ClientConfig.highlightGreen() / 255.0F;
        float lineBlue = ExampleMod.ClientConfig.highlightBlue() / 255.0F;
        float fillRed = ExampleMod.ClientConfig.fillRed() / 255.0F;
        float fillGreen = ExampleMod.ClientConfig.fillGreen() / 255.0F;
        float fillBlue = ExampleMod.ClientConfig.fillBlue() / 255.0F;

        // With the depth test off, the boxes show through the blocks in front of them.
        RenderSystem.disableDepthTest();
        for (BlockPos pos : highlightedChests) {
            // The fill call gets the world position itself, while the outline box below is shifted
            // into camera-relative space.
            DebugRenderer.m_113463_(pos, 0.0F, fillRed, fillGreen, fillBlue, FILL_ALPHA);
            // Subtracting the camera position makes the box camera-relative: a chest at 3 64 3
            // seen from 1 64 0 gives (2 0 3)-(3 1 4), as the render test expects.
            AABB box = new AABB(pos).m_82386_(-camera.f_82479_, -camera.f_82480_, -camera.f_82481_);
            LevelRenderer.m_109646_(poseStack, lines, box, lineRed, lineGreen, lineBlue, 1.0F);
        }
        // Placed after the loop and before enableDepthTest, so it runs while the depth test is
        // still off.
        buffers.m_109912_(RenderType.m_110504_());
        RenderSystem.enableDepthTest();
    }

    /** The configured target, or null when its text is not a valid item id. */
    public static ResourceLocation getCurrentTargetItemId() {
        // A null result makes onClientTick clear the highlights and skip the request.
        return ResourceLocation.m_135820_(ExampleMod.ClientConfig.targetItemId());
    }

    public static void setPersistentTargetItem(ResourceLocation itemId) {
        // itemId must not be null, since toString is called on it.
        ExampleMod.ClientConfig.setTargetItemId(itemId.toString());
        // Emptying the set drops the old target's boxes at once, and a countdown of 0 makes the
        // next END tick send a request for the new item instead of waiting out the interval.
        highlightedChests = Set.of();
        ticksUntilScan = 0;
    }

    public static void applyServerScanResult(Set<BlockPos> matches) {
        // Set.copyOf gives an unmodifiable set that later changes to the caller's set do not
        // reach; it throws NullPointerException on a null set or element, and repeated positions
        // collapse to one.
        highlightedChests = Set.copyOf(matches);
    }
}
