// Stand-in for Forge's ClientRegistry: the key mappings that key presses reach.
package net.minecraftforge.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.KeyMapping;

public final class ClientRegistry {
    public static final List<KeyMapping> KEY_MAPPINGS = new ArrayList<>();

    public static void registerKeyBinding(KeyMapping key) {
        KEY_MAPPINGS.add(key);
    }
}
