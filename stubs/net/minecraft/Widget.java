// Stand-in for Minecraft: a widget of a screen, with its place, size and message, that can be
// pressed.
package net.minecraft;

public abstract class Widget {
    public final int x;
    public final int y;
    public final int width;
    public final int height;
    private class_2561 message;

    protected Widget(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public class_2561 getMessage() {
        return message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public abstract void onPress();
}
