// Stand-in for Minecraft: a namespaced id; a bare path is in the minecraft namespace.
package net.minecraft;

public record Identifier(String namespace, String path) {
    public static Identifier of(String id) {
        int colon = id.indexOf(':');
        return colon < 0 ? new Identifier("minecraft", id) : new Identifier(id.substring(0, colon), id.substring(colon + 1));
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
