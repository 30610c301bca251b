/*
 * Mod entry point and client configuration. The constructor registers the network channel on every
 * side. On the client dist it also registers ClientConfig.SPEC and attaches ChestHighlighterClient
 * handlers for client setup, client ticks and world rendering. ClientConfig builds its spec once
 * in a static block and offers typed getters and setters for the target item id, the scan radius
 * and interval, and the line and fill colors.
 */
package com.example.examplemod;

import net.minecraftforge.client.event.RenderLevelLastEvent;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

@Mod(ExampleMod.MODID)
public class ExampleMod
{
    public static final String MODID = "seeker_items_in_box";

    public ExampleMod()
    {
        // Registered before the dist check, so both server and client know the packet types each
        // sends to the other.
        ModNetwork.register();

        // Config and listeners are client only; a dedicated server gets just the network
        // registration.
        if (FMLEnvironment.dist.isClient()) {
            ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, ClientConfig.SPEC);
            // Client setup is attached to the mod event bus, while the tick and render listeners
            // go on MinecraftForge.EVENT_BUS, because Forge posts lifecycle events and game events
            // on different buses.
            FMLJavaModLoadingContext.get().getModEventBus().addListener(EventPriority.NORMAL, false,
                FMLClientSetupEvent.class, ChestHighlighterClient::onClientSetup);
            MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false,
                TickEvent.ClientTickEvent.class, ChestHighlighterClient::onClientTick);
            MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false,
                RenderLevelLastEvent.class, ChestHighlighterClient::onRenderLevelLast);
        }
    }

    public static final class ClientConfig {
        public static final ForgeConfigSpec SPEC;

        private static final ForgeConfigSpec.ConfigValue<String> TARGET_ITEM_ID;
        private static final ForgeConfigSpec.IntValue SCAN_RADIUS;
        private static final ForgeConfigSpec.IntValue SCAN_INTERVAL_TICKS;
        private static final ForgeConfigSpec.IntValue HIGHLIGHT_RED;
        private static final ForgeConfigSpec.IntValue HIGHLIGHT_GREEN;
        private static final ForgeConfigSpec.IntValue HIGHLIGHT_BLUE;
        private static final ForgeConfigSpec.IntValue FILL_RED;
        private static final ForgeConfigSpec.IntValue FILL_GREEN;
        private static final ForgeConfigSpec.IntValue FILL_BLUE;

        static {
            // Every value lives under the chest_esp section; SPEC is built only after every
            // define, and it is final, so the set of keys cannot change once the class is
            // initialized.
            ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

            builder.push("chest_esp");
            TARGET_ITEM_ID = builder
                .comment("Target item ID for chest highlighting", "Example: minecraft:diamond")
                .define("targetItemId", "minecraft:diamond");
            // The client allows 16..32 with a default of 24; the server separately bounds whatever
            // radius arrives to 4..64.
            SCAN_RADIUS = builder
                .comment("Chest scan radius in blocks")
                .defineInRange("scanRadius", 24, 16, 32);
            // Allowed 5..200 ticks, default 20.
            SCAN_INTERVAL_TICKS = builder
                .comment("How often to rescan chests (in ticks)")
                .defineInRange("scanIntervalTicks", 20, 5, 200);
            // Line and fill share the default components 0x1A, 0xFF and 0x33, so both start as the
            // same color until one is changed.
            HIGHLIGHT_RED = builder
                .comment("ESP highlight color red component (0-255)")
                .defineInRange("highlightRed", 0x1A, 0, 255);
            HIGHLIGHT_GREEN = builder
                .comment("ESP highlight color green component (0-255)")
                .defineInRange("highlightGreen", 0xFF, 0, 255);
            HIGHLIGHT_BLUE = builder
                .comment("ESP highlight color blue component (0-255)")
                .defineInRange("highlightBlue", 0x33, 0, 255);
            FILL_RED = builder
                .comment("ESP fill color red component (0-255)")
                .defineInRange("fillRed", 0x1A, 0, 255);
            FILL_GREEN = builder
                .comment("ESP fill color green component (0-255)")
                .defineInRange("fillGreen", 0xFF, 0, 255);
            FILL_BLUE = builder
                .comment("ESP fill color blue component (0-255)")
                .defineInRange("fillBlue", 0x33, 0, 255);
            builder.pop();

            SPEC = builder.build();
        }

        private ClientConfig() {}

        /**
         * Getters read through the ConfigValue on each call; this class caches nothing.
         */
        public static String targetItemId() {
            return TARGET_ITEM_ID.get();
        }

        public static int scanRadius() {
            return SCAN_RADIUS.get();
        }

        public static int scanIntervalTicks() {
            return SCAN_INTERVAL_TICKS.get();
        }

        public static int highlightRed() {
            return HIGHLIGHT_RED.get();
        }

        public static int highlightGreen() {
            return HIGHLIGHT_GREEN.get();
        }

        public static int highlightBlue() {
            return HIGHLIGHT_BLUE.get();
        }

        public static int fillRed() {
            return FILL_RED.get();
        }

        public static int fillGreen() {
            return FILL_GREEN.get();
        }

        public static int fillBlue() {
            return FILL_BLUE.get();
        }

        /**
         * Stored as given, without checking that it parses; the server handler answers a malformed
         * or unknown id with an empty result.
         */
        public static void setTargetItemId(String itemId) {
            TARGET_ITEM_ID.set(itemId);
        }

        /**
         * Each component passes through clampColor before set, so these setters never exceed the
         * 0..255 ranges defined above.
         */
        public static void setHighlightColor(int red, int green, int blue) {
            HIGHLIGHT_RED.set(clampColor(red));
            HIGHLIGHT_GREEN.set(clampColor(green));
            HIGHLIGHT_BLUE.set(clampColor(blue));
        }

        public static void setFillColor(int red, int green, int blue) {
            FILL_RED.set(clampColor(red));
            FILL_GREEN.set(clampColor(green));
            FILL_BLUE.set(clampColor(blue));
        }

        /**
         * Same bounds as ColorSettingsScreen.parseColor, applied here as well so callers other
         * than the screen are bounded too: -3 becomes 0 and 260 becomes 255.
         */
        private static int clampColor(int value) {
            if (value < 0) {
                return 0;
            }
            return Math.min(value, 255);
        }
    }
}
