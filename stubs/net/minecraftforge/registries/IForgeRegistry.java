// Stand-in for Forge's IForgeRegistry.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<V> {
    private final Map<ResourceLocation, V> entries = new HashMap<>();
    private final V defaultValue;

    public IForgeRegistry(V defaultValue) {
        this.defaultValue = defaultValue;
    }

    /**
     * A repeated key replaces the entry here; Forge rejects a name registered twice.
     */
    public void register(ResourceLocation key, V value) {
        entries.put(key, value);
    }

    public V getValue(ResourceLocation key) {
        return entries.getOrDefault(key, defaultValue);
    }

    public Set<ResourceLocation> getKeys() {
        return entries.keySet();
    }
}
