// Stand-in for Minecraft: an entity, with its id, position and facing.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    private final UUID uuid = UUID.randomUUID();
    public double x;
    public double y = 64;
    public double z;
    public Direction facing = Direction.NORTH;

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public Direction method_5735() {
        return facing;
    }

    /** The block the entity stands in: its position rounded down. */
    public BlockPos method_24515() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public UUID method_5667() {
        return uuid;
    }
}
