/*
 * Exercises the mod end to end through the stub game. Each test calls Main.start to build a fresh
 * client, world and connection, then feeds player commands through play, which captures everything
 * the stubs print. outlines and rows parse that printed text back into box corners and selector
 * labels, so the assertions depend on the stubs' output format. Main.start must come first in each
 * test, since play drives whatever game it last set up.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.netty.buffer.Unpooled;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;

/** Each test starts the host program's game and plays it as a player would. */
class ExampleModTest {
    private static final BlockPos PLAYER = new BlockPos(0, 64, 0);
    private static final ResourceLocation DIAMOND = new ResourceLocation("minecraft", "diamond");

    private static String play(String... lines) {
        // System.out is swapped for a capture stream and put back in finally, so even a command
        // that throws leaves the console restored; Main.run itself catches RuntimeException and
        // prints an "error:" line, which then lands in the returned text.
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            for (String line : lines) {
                Main.run(line);
            }
        } finally {
            System.setOut(console);
        }
        return printed.toString();
    }

    /** The near corner of each outline a frame draws, relative to the camera. */
    private static List<String> outlines() {
        // "outline " is 8 characters, so the substring runs from the first "(" to its ")":
        // "outline (3.00 0.00 3.00)-(4.00 1.00 4.00) ..." yields "(3.00 0.00 3.00)"; sorting makes
        // the result independent of the set's iteration order.
        return play("render").lines().filter(line -> line.startsWith("outline "))
                .map(line -> line.substring(8, line.indexOf(')') + 1)).sorted().toList();
    }

    /** The item names on the selector's rows. */
    private static List<String> rows() {
        // Keeps only printed lines holding " | ", drops their first 8 characters and cuts at the
        // separator, leaving the label text before it in the order the screen drew the rows.
        return play("render").lines().filter(line -> line.contains(" | "))
                .map(line -> line.substring(8, line.indexOf(" | "))).toList();
    }

    @Test
    void scanHighlightsTheNearbyChestsHoldingTheTarget() {
        Main.start(true);
        // Only the diamond chest at 3 64 3 may be outlined: the barrel holds iron and the chest at
        // 40 64 0 must fall outside the scan; twenty ticks reach at least one scan whenever the
        // interval is 20 or less, whatever count the static countdown was left at.
        play("place chest 3 64 3 minecraft:diamond", "place barrel -4 64 2 minecraft:iron_ingot",
                "place chest 40 64 0 minecraft:diamond", "tick 20");
        assertEquals(List.of("(3.00 0.00 3.00)"), outlines());
    }

    @Test
    void espBoxesUseTheirColoursThroughBlocks() {
        Main.start(true);
        ExampleMod.ClientConfig.setHighlightColor(255, 0, 0);
        ExampleMod.ClientConfig.setFillColor(0, 0, 255);
        // tp moves both the server player and the client player, and the stub camera follows the
        // client player, so the box at 3 64 3 is drawn relative to 1 64 0.
        String frame = play("place chest 3 64 3 minecraft:diamond", "tp 1 64 0", "tick 20", "render");
        // Fill colour 0 0 255 and line colour 255 0 0 appear scaled to 0.00 to 1.00, and both
        // lines are marked through blocks because the depth test is off while they are drawn.
        assertEquals("filled box (2.00 0.00 3.00)-(3.00 1.00 4.00) colour 0.00 0.00 1.00 alpha 0.25 through blocks\n"
                + "outline (2.00 0.00 3.00)-(3.00 1.00 4.00) colour 1.00 0.00 0.00 alpha 1.00 through blocks\n", frame);

        ExampleMod.ClientConfig.setTargetItemId("minecraft:emerald");
        // After 20 more ticks a scan for emerald replaces the set; no container holds emerald, so
        // the frame prints nothing.
        assertEquals("", play("tick 20", "render"));
    }

    @Test
    void itemSelectorFiltersAndSetsTheTarget() {
        Main.start(true);
        // "press k" is only counted by the key mapping while no screen is open; the screen opens
        // on the following "tick", and typed text goes to the screen's focused widget.
        play("place barrel -4 64 2 minecraft:iron_ingot", "press k", "tick", "type ingot");
        List<String> ingots = List.of("Copper Ingot", "Gold Ingot", "Iron Ingot", "Netherite Ingot");
        assertEquals(ingots, rows());
        // Five backspaces clear "ingot", and the pattern "*ingot*" must give the same four rows.
        play("press backspace", "press backspace", "press backspace", "press backspace", "press backspace", "type *ingot*");
        assertEquals(ingots, rows());
        // Re-initialising at the same size must keep the typed text in the focused box, shown with
        // its "_" cursor.
        assertTrue(play("resize 480 270", "render").contains("EditBox \"*ingot*_\""));

        assertEquals("[chat] Chest ESP item set: minecraft:iron_ingot\n", play("click 100 105"));
        assertNull(Main.minecraft.f_91080_);
        // A single tick must produce the new box, so the scan cannot wait for a full interval
        // after the target changes.
        play("tick");
        // The barrel at -4 64 2 seen from 0 64 0 gives the corner (-4 0 2).
        assertEquals(List.of("(-4.00 0.00 2.00)"), outlines());
    }

    @Test
    void colourSettingsClampAndSaveEachRow() {
        Main.start(true);
        // The line row's three boxes are edited in turn and saved: 300 is held to 255, -5 to 0,
        // and the box given "abc" ends at 0x33; on the fill row only red is changed, to 7, and
        // each save click posts its own chat line.
        String said = play("press j", "tick", "press backspace", "press backspace", "type 300",
                "click 190 105", "press backspace", "press backspace", "press backspace", "type -5",
                "click 250 105", "press backspace", "press backspace", "type abc", "click 330 105",
                "click 130 140", "press backspace", "press backspace", "type 7", "click 330 140");
        assertEquals("[chat] Line color saved\n[chat] Fill color saved\n", said);
        assertEquals(List.of(255, 0, 0x33), List.of(ExampleMod.ClientConfig.highlightRed(),
                ExampleMod.ClientConfig.highlightGreen(), ExampleMod.ClientConfig.highlightBlue()));
        assertEquals(List.of(7, 0xFF, 0x33), List.of(ExampleMod.ClientConfig.fillRed(),
                ExampleMod.ClientConfig.fillGreen(), ExampleMod.ClientConfig.fillBlue()));
    }

    @Test
    void serverChecksItsRequests() {
        Main.start(true);
        play("place chest 3 64 3 minecraft:diamond", "place barrel 2 64 -3 minecraft:diamond",
                "place shulker_box 60 64 0 minecraft:diamond", "place chest 70 64 0 minecraft:diamond");
        // A radius of 100 is held to 64; barrels and shulker boxes count as chests do.
        ModNetwork.sendScanRequestToServer(DIAMOND, PLAYER, 100);
        assertEquals(List.of("(2.00 0.00 -3.00)", "(3.00 0.00 3.00)", "(60.00 0.00 0.00)"), outlines());
        // A radius of 1 is held to 4.
        ModNetwork.sendScanRequestToServer(DIAMOND, PLAYER, 1);
        assertEquals(List.of("(2.00 0.00 -3.00)"), outlines());
        // A centre far from the player gives way to the player's position.
        ModNetwork.sendScanRequestToServer(DIAMOND, new BlockPos(70, 64, 0), 4);
        assertEquals(List.of("(2.00 0.00 -3.00)"), outlines());

        // An id with no registered item must empty the highlights rather than leave the boxes of
        // the previous answer.
        ModNetwork.sendScanRequestToServer(new ResourceLocation("minecraft", "unobtainium"), PLAYER, 16);
        assertEquals(List.of(), outlines());

        ModNetwork.sendScanRequestToServer(DIAMOND, PLAYER, 16);
        FriendlyByteBuf request = new FriendlyByteBuf(Unpooled.buffer());
        request.m_130070_("Minecraft:Diamond").m_130064_(PLAYER).m_130130_(16);
        // The request is written by hand with the id "Minecraft:Diamond" and passed straight to
        // the handler as if from Main.player; although the valid request just before it finds the
        // chest at 3 64 3, the highlights must end empty.
        ChestScanRequestC2SPacket.handle(ChestScanRequestC2SPacket.decode(request), () -> new NetworkEvent.Context(Main.player));
        assertEquals(List.of(), outlines());
    }

    @Test
    void selectorPagesByEight() {
        Main.start(true);
        play("press k", "tick");
        // Main registers air and then 20 items, 21 in all, which at eight a page gives pages
        // starting at Air, Copper Ingot and Oak Planks, the last holding 5.
        assertEquals("Air", rows().get(0));
        assertTrue(play("render").contains("\"< Prev\" at 70,232 80x20 (inactive)"));
        play("click 340 240");
        assertEquals("Copper Ingot", rows().get(0));
        // The first of these clicks reaches the third page; the second lands on the now inactive
        // Next button and changes nothing.
        play("click 340 240", "click 340 240");
        assertEquals(List.of("Oak Planks", "Redstone", "Stick", "String", "Torch"), rows());
        assertTrue(play("render").contains("\"Next >\" at 330,232 80x20 (inactive)"));
        // Prev goes back to page two; after the click at 100 35 the typed "o" filters the list,
        // and Arrow, the first name holding an o, heading it shows the list starts again at its
        // first page.
        play("click 80 240", "click 100 35", "type o");
        assertEquals("Arrow", rows().get(0));
    }

    @Test
    void serverWithoutTheModIsNeverAsked() {
        Main.start(false);
        // The seeded box must be cleared by the scan branch, which finds no server channel and
        // returns without sending, so packetsSent stays 0.
        ChestHighlighterClient.applyServerScanResult(Set.of(new BlockPos(3, 64, 3)));
        play("place chest 3 64 3 minecraft:diamond", "tick 20");
        assertEquals(0, Main.minecraft.m_91403_().m_104910_().packetsSent);
        assertEquals(List.of(), outlines());
    }
}
