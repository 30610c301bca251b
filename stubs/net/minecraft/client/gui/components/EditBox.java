// Stand-in for the game's EditBox: text typed at its end while it has focus.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import org.lwjgl.glfw.GLFW;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private String value = "";
    private int maxLength = 32;
    private boolean focused;
    private Consumer<String> responder;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
    }

    public void m_94199_(int maxLength) {
        // A longer current value is not cut here, unlike the game's box, which trims it at once.
        this.maxLength = maxLength;
    }

    public void m_94144_(String text) {
        change(text.length() > maxLength ? text.substring(0, maxLength) : text);
    }

    public String m_94155_() {
        return value;
    }

    public void m_94151_(Consumer<String> responder) {
        this.responder = responder;
    }

    public void m_94178_(boolean focused) {
        this.focused = focused;
    }

    private void change(String text) {
        value = text;
        if (responder != null) {
            responder.accept(text);
        }
    }

    @Override
    protected String shown() {
        return focused ? value + "_" : value;
    }

    /** A click elsewhere takes the focus away. */
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        focused = super.m_6375_(mouseX, mouseY, button);
        return focused;
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Only backspace is handled here; the game's box also takes delete, the arrow, home and
        // end keys, and copy and paste.
        if (!focused || keyCode != GLFW.GLFW_KEY_BACKSPACE) {
            return false;
        }
        if (!value.isEmpty()) {
            change(value.substring(0, value.length() - 1));
        }
        return true;
    }

    @Override
    public boolean m_5534_(char codePoint, int modifiers) {
        if (!focused || codePoint < ' ' || codePoint == 127) {
            return false;
        }
        if (value.length() < maxLength) {
            change(value + codePoint);
        }
        return true;
    }
}
