// Stand-in for Minecraft: the difficulties of a world.
package net.minecraft;

public enum Difficulty {
    PEACEFUL, EASY, NORMAL, HARD
}
