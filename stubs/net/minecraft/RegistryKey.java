// Stand-in for Minecraft: the key of a registered thing, such as a biome or a dimension.
package net.minecraft;

public record RegistryKey(Identifier id) {
    public Identifier method_29177() {
        return id;
    }

    public String method_55840() {
        return id.toString();
    }
}
