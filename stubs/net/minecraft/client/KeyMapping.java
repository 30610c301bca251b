// Stand-in for the game's KeyMapping: counts its key's presses until consumed.
package net.minecraft.client;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;

public class KeyMapping {
    private final int key;
    private int clickCount;

    /**
     * Name and category are dropped here; the game's KeyMapping keeps both for its controls list.
     */
    public KeyMapping(String name, int key, String category) {
        this.key = key;
    }

    /** The host program calls this for each key press that no screen takes. */
    public void click(int pressedKey) {
        if (pressedKey == key) {
            clickCount++;
        }
    }

    public boolean m_90859_() {
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }

    /** Letters are named by themselves; other keys by their code. */
    public Component m_90863_() {
        return new TextComponent(key >= 'A' && key <= 'Z' ? String.valueOf((char) key) : "key " + key);
    }
}
