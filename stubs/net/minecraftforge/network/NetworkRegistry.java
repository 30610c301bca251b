// Stand-in for Forge's NetworkRegistry. The host plays no login, so no version is checked.
package net.minecraftforge.network;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public final class NetworkRegistry {
    public static final String ABSENT = "ABSENT";
    public static final String ACCEPTVANILLA = "ALLOWVANILLA";
    public static final Set<ResourceLocation> CHANNELS = new HashSet<>();

    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> networkProtocolVersion,
            Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        // A repeated name here gives a second channel; Forge rejects a duplicate channel name.
        CHANNELS.add(name);
        return new SimpleChannel(name);
    }
}
