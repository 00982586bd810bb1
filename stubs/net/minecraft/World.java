// Stand-in for Minecraft: the client's world, with one biome and light level throughout, its time,
// weather, difficulty, dimension and entities.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class World {
    public final List<class_1297> entities = new ArrayList<>();
    public RegistryKey biome = new RegistryKey(Identifier.of("plains"));
    public RegistryKey dimension = new RegistryKey(Identifier.of("overworld"));
    public int light = 15;
    public long time;
    public boolean raining;
    public boolean thundering;
    public Difficulty difficulty = Difficulty.NORMAL;

    /**
     * Ignores pos, so the whole world is one biome, unlike Minecraft, where the biome depends on
     * the position.
     */
    public RegistryKey method_23753(BlockPos pos) {
        return biome;
    }

    /**
     * Ignores pos, so light is the same at every block.
     */
    public int method_22339(BlockPos pos) {
        return light;
    }

    public long method_8532() {
        return time;
    }

    public boolean method_8419() {
        return raining;
    }

    public boolean method_8546() {
        return thundering;
    }

    public RegistryKey method_27983() {
        return dimension;
    }

    public Difficulty method_8407() {
        return difficulty;
    }

    public Iterable<class_1297> method_18112() {
        return entities;
    }
}
