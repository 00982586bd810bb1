// Stand-in for Minecraft: the game window, its size in pixels and its GUI scale.
package net.minecraft;

public class Window {
    public int width = 854;
    public int height = 480;
    public int scale = 2;

    public int method_4489() {
        return width;
    }

    public int method_4506() {
        return height;
    }

    /** Width in GUI pixels, rounded up. */
    public int method_4486() {
        return (width + scale - 1) / scale;
    }

    public int getScaledHeight() {
        return (height + scale - 1) / scale;
    }
}
