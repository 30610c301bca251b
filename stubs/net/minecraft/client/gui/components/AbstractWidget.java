// Stand-in for the game's AbstractWidget: drawing it prints one line.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    public int f_93620_;
    public int f_93621_;
    public boolean f_93623_ = true;
    protected final int width;
    protected final int height;
    private Component message;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.f_93620_ = x;
        this.f_93621_ = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public int m_93694_() {
        return height;
    }

    public void m_93666_(Component message) {
        this.message = message;
    }

    /** What the widget shows. */
    protected String shown() {
        return message.getString();
    }

    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        System.out.printf("%s \"%s\" at %d,%d %dx%d%s%n", getClass().getSimpleName(), shown(), f_93620_, f_93621_, width, height, f_93623_ ? "" : " (inactive)");
    }

    /** True when the click lands on this active widget. */
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Any mouse button counts here; the game's widget accepts only the left button by default.
        return f_93623_ && mouseX >= f_93620_ && mouseY >= f_93621_ && mouseX < f_93620_ + width && mouseY < f_93621_ + height;
    }

    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        return false;
    }

    public boolean m_5534_(char codePoint, int modifiers) {
        return false;
    }
}
