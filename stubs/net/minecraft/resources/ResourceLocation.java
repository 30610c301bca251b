// Stand-in for the game's ResourceLocation, with its character rules.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    public ResourceLocation {
        if (!namespace.matches("[a-z0-9_.-]*") || !path.matches("[a-z0-9/_.-]*")) {
            // This throws IllegalArgumentException, where the game throws
            // ResourceLocationException.
            throw new IllegalArgumentException("Invalid id " + namespace + ":" + path);
        }
    }

    /** The id, or null when the text is not a valid id; no namespace means minecraft. */
    public static ResourceLocation m_135820_(String id) {
        int colon = id.indexOf(':');
        try {
            return new ResourceLocation(colon > 0 ? id.substring(0, colon) : "minecraft", id.substring(colon + 1));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
