// Stand-in for Minecraft: the six directions.
package net.minecraft;

public enum Direction {
    DOWN, UP, NORTH, SOUTH, WEST, EAST
}
