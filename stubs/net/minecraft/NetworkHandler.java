// Stand-in for Minecraft: the client's connection, holding the player list by player id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class NetworkHandler {
    public final Map<UUID, class_640> entries = new HashMap<>();

    public class_640 method_2871(UUID id) {
        return entries.get(id);
    }
}
