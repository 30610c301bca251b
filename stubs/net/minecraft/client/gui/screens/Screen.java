// Stand-in for the game's Screen: passes input to its widgets; escape closes it.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.glfw.GLFW;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.network.chat.Component;

public class Screen {
    protected final Component f_96539_;
    public int f_96543_;
    public int f_96544_;
    protected Minecraft f_96541_;
    protected Font f_96547_;
    protected ItemRenderer f_96542_;
    private final List<AbstractWidget> widgets = new ArrayList<>();
    private AbstractWidget focused;

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    public void m_6575_(Minecraft minecraft, int width, int height) {
        this.f_96541_ = minecraft;
        this.f_96547_ = new Font();
        this.f_96542_ = new ItemRenderer();
        this.f_96543_ = width;
        this.f_96544_ = height;
        this.widgets.clear();
        this.focused = null;
        m_7856_();
    }

    protected void m_7856_() {
    }

    protected <T extends AbstractWidget> T m_142416_(T widget) {
        widgets.add(widget);
        return widget;
    }

    protected void m_94718_(AbstractWidget widget) {
        focused = widget;
        if (widget instanceof EditBox box) {
            box.m_94178_(true);
        }
    }

    public void m_7379_() {
        f_96541_.m_91152_(null);
    }

    /**
     * Empty here; the game darkens the screen or draws a dirt background.
     */
    public void m_7333_(PoseStack poseStack) {
    }

    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        for (AbstractWidget widget : widgets) {
            widget.m_6305_(poseStack, mouseX, mouseY, partialTick);
        }
    }

    public static void m_93215_(PoseStack poseStack, Font font, Component text, int centreX, int y, int colour) {
        font.m_92883_(poseStack, text.getString(), centreX - font.m_92895_(text.getString()) / 2, y, colour);
    }

    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Only escape is handled here; the game's screen also moves focus with tab.
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            m_7379_();
            return true;
        }
        return focused != null && focused.m_7933_(keyCode, scanCode, modifiers);
    }

    public boolean m_5534_(char codePoint, int modifiers) {
        return focused != null && focused.m_5534_(codePoint, modifiers);
    }

    /** The first widget that takes the click gets the focus. */
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        for (AbstractWidget widget : widgets) {
            if (widget.m_6375_(mouseX, mouseY, button)) {
                focused = widget;
                return true;
            }
        }
        return false;
    }
}
