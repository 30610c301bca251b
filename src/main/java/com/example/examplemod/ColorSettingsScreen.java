/*
 * Client screen for editing the red, green and blue parts of two colors, line and fill, stored in
 * ExampleMod.ClientConfig. m_7856_ lays out six number boxes filled from the config, plus save and
 * close buttons. m_6305_ draws the title and labels from the same panel arithmetic, and key and
 * character input reach the boxes before anything else. Each save button parses its row's three
 * boxes through parseColor, writes the result to the config, then writes the stored numbers back
 * into the boxes.
 */
package com.example.examplemod;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.TextComponent;

public final class ColorSettingsScreen extends Screen {
    private static final int PANEL_WIDTH = 380;
    private static final int PANEL_HEIGHT = 190;

    private EditBox lineRedBox;
    private EditBox lineGreenBox;
    private EditBox lineBlueBox;
    private EditBox fillRedBox;
    private EditBox fillGreenBox;
    private EditBox fillBlueBox;

    public ColorSettingsScreen() {
        super(new TextComponent("Chest ESP Color Settings"));
    }

    @Override
    protected void m_7856_() {
        // Half the leftover space on each axis: with f_96543_ at 480, left is (480 - 380) / 2 =
        // 50.
        int left = (this.f_96543_ - PANEL_WIDTH) / 2;
        int top = (this.f_96544_ - PANEL_HEIGHT) / 2;

        // These row and column offsets are repeated in m_6305_ for the labels, so moving a box
        // means updating both methods.
        int lineY = top + 58;
        int fillY = top + 94;

        int redX = left + 74;
        int greenX = left + 130;
        int blueX = left + 186;
        int buttonX = left + 272;

        // Boxes show the config values as they stand each time this runs, so they reflect the last
        // save.
        this.lineRedBox = createColorBox(redX, lineY, ExampleMod.ClientConfig.highlightRed());
        this.lineGreenBox = createColorBox(greenX, lineY, ExampleMod.ClientConfig.highlightGreen());
        this.lineBlueBox = createColorBox(blueX, lineY, ExampleMod.ClientConfig.highlightBlue());

        this.fillRedBox = createColorBox(redX, fillY, ExampleMod.ClientConfig.fillRed());
        this.fillGreenBox = createColorBox(greenX, fillY, ExampleMod.ClientConfig.fillGreen());
        this.fillBlueBox = createColorBox(blueX, fillY, ExampleMod.ClientConfig.fillBlue());

        this.m_142416_(new Button(buttonX, lineY, 98, 18, new TextComponent("Save Line"), btn -> saveLineColor()));
        this.m_142416_(new Button(buttonX, fillY, 98, 18, new TextComponent("Save Fill"), btn -> saveFillColor()));

        // The 100-wide button starts 50 left of the panel's middle, which centers it, and sits 26
        // above the panel's bottom edge.
        this.m_142416_(new Button(left + PANEL_WIDTH / 2 - 50, top + PANEL_HEIGHT - 26, 100, 20,
            new TextComponent("Close"), btn -> m_7379_()));

        this.m_94718_(lineRedBox);
    }

    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        this.m_7333_(poseStack);
        super.m_6305_(poseStack, mouseX, mouseY, partialTick);

        // Recomputes the layout of m_7856_ instead of storing it; the label x values (88, 142,
        // 200) must stay in step with the box x values (74, 130, 186).
        int left = (this.f_96543_ - PANEL_WIDTH) / 2;
        int top = (this.f_96544_ - PANEL_HEIGHT) / 2;
        int lineY = top + 58;
        int fillY = top + 94;
        int redLabelX = left + 88;
        int greenLabelX = left + 142;
        int blueLabelX = left + 200;

        m_93215_(poseStack, this.f_96547_, this.f_96539_, this.f_96543_ / 2, top + 10, 0xFFFFFF);

        this.f_96547_.m_92883_(poseStack, "R", redLabelX, top + 44, 0xFF7070);
        this.f_96547_.m_92883_(poseStack, "G", greenLabelX, top + 44, 0x70FF70);
        this.f_96547_.m_92883_(poseStack, "B", blueLabelX, top + 44, 0x7090FF);

        this.f_96547_.m_92883_(poseStack, "Line", left + 18, lineY + 5, 0xC0C0C0);
        this.f_96547_.m_92883_(poseStack, "Fill", left + 22, fillY + 5, 0xC0C0C0);
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Each box is offered the key in turn, and the first to return true consumes it; only when
        // none does is the key passed to super. The null checks cover calls made before m_7856_
        // has created the boxes.
        if (lineRedBox != null && lineRedBox.m_7933_(keyCode, scanCode, modifiers)) {
            return true;
        }
        if (lineGreenBox != null && lineGreenBox.m_7933_(keyCode, scanCode, modifiers)) {
            return true;
        }
        if (lineBlueBox != null && lineBlueBox.m_7933_(keyCode, scanCode, modifiers)) {
            return true;
        }
        if (fillRedBox != null && fillRedBox.m_7933_(keyCode, scanCode, modifiers)) {
            return true;
        }
        if (fillGreenBox != null && fillGreenBox.m_7933_(keyCode, scanCode, modifiers)) {
            return true;
        }
        if (fillBlueBox != null && fillBlueBox.m_7933_(keyCode, scanCode, modifiers)) {
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean m_5534_(char codePoint, int modifiers) {
        // Same ordered hand-off as m_7933_, applied to typed characters.
        if (lineRedBox != null && lineRedBox.m_5534_(codePoint, modifiers)) {
            return true;
        }
        if (lineGreenBox != null && lineGreenBox.m_5534_(codePoint, modifiers)) {
            return true;
        }
        if (lineBlueBox != null && lineBlueBox.m_5534_(codePoint, modifiers)) {
            return true;
        }
        if (fillRedBox != null && fillRedBox.m_5534_(codePoint, modifiers)) {
            return true;
        }
        if (fillGreenBox != null && fillGreenBox.m_5534_(codePoint, modifiers)) {
            return true;
        }
        if (fillBlueBox != null && fillBlueBox.m_5534_(codePoint, modifiers)) {
            return true;
        }
        return super.m_5534_(codePoint, modifiers);
    }

    private EditBox createColorBox(int x, int y, int value) {
        EditBox box = new EditBox(this.f_96547_, x, y, 44, 18, new TextComponent(""));
        // Every box is 44 by 18, gets 3 through m_94199_, is filled with the given value and is
        // registered through m_142416_.
        box.m_94199_(3);
        box.m_94144_(String.valueOf(value));
        this.m_142416_(box);
        return box;
    }

    private void saveLineColor() {
        // A box that fails to parse keeps the stored component, so a blank red box saves the old
        // red together with the new green and blue.
        int red = parseColor(lineRedBox, ExampleMod.ClientConfig.highlightRed());
        int green = parseColor(lineGreenBox, ExampleMod.ClientConfig.highlightGreen());
        int blue = parseColor(lineBlueBox, ExampleMod.ClientConfig.highlightBlue());

        ExampleMod.ClientConfig.setHighlightColor(red, green, blue);
        // Writing the parsed values back makes "300" show as "255" and "abc" revert to the stored
        // number.
        lineRedBox.m_94144_(String.valueOf(red));
        lineGreenBox.m_94144_(String.valueOf(green));
        lineBlueBox.m_94144_(String.valueOf(blue));

        // The confirmation message is skipped when f_96541_ or its f_91074_ is null.
        if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
            this.f_96541_.f_91074_.m_5661_(new TextComponent("Line color saved"), false);
        }
    }

    /**
     * Mirrors saveLineColor for the fill row and the fill config values.
     */
    private void saveFillColor() {
        int red = parseColor(fillRedBox, ExampleMod.ClientConfig.fillRed());
        int green = parseColor(fillGreenBox, ExampleMod.ClientConfig.fillGreen());
        int blue = parseColor(fillBlueBox, ExampleMod.ClientConfig.fillBlue());

        ExampleMod.ClientConfig.setFillColor(red, green, blue);
        fillRedBox.m_94144_(String.valueOf(red));
        fillGreenBox.m_94144_(String.valueOf(green));
        fillBlueBox.m_94144_(String.valueOf(blue));

        if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
            this.f_96541_.f_91074_.m_5661_(new TextComponent("Fill color saved"), false);
        }
    }

    /**
     * Trims, then bounds to 0..255: " 42 " gives 42, "-5" gives 0, "999" gives 255. Text that is
     * not an integer, blank included, returns fallback, as does a null box.
     */
    private static int parseColor(EditBox box, int fallback) {
        if (box == null) {
            return fallback;
        }
        try {
            int value = Integer.parseInt(box.m_94155_().trim());
            if (value < 0) {
                return 0;
            }
            return Math.min(value, 255);
        } catch (NumberFormatException ignored) {
            return fallback;
        }
    }
}
