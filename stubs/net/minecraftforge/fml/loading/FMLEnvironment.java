// Stand-in for Forge's FMLEnvironment: the host program sets the side.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public final class FMLEnvironment {
    public static Dist dist;

}
