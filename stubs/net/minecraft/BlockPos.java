// Stand-in for Minecraft: the position of a block.
package net.minecraft;

public record BlockPos(int x, int y, int z) {
}
