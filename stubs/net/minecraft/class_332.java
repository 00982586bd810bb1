// Stand-in for Minecraft: the draw context. Each draw call prints what it draws, one line each.
package net.minecraft;

public class class_332 {
    /**
     * Prints the corners as passed, while Minecraft's fill reorders swapped corners before
     * drawing.
     */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        System.out.printf("fill (%d,%d)-(%d,%d) #%08x%n", x1, y1, x2, y2, color);
    }

    public void method_25296(int x1, int y1, int x2, int y2, int colorStart, int colorEnd) {
        System.out.printf("gradient (%d,%d)-(%d,%d) #%08x #%08x%n", x1, y1, x2, y2, colorStart, colorEnd);
    }

    public int method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        System.out.printf("text (%d,%d) %s%s%n", x, y, text.describe(color), shadow ? " shadow" : "");
        return x + textRenderer.method_27525(text);
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        method_51439(textRenderer, text, centerX - textRenderer.method_27525(text) / 2, y, color, true);
    }

    public void drawWidget(Widget widget) {
        System.out.printf("widget (%d,%d) %dx%d \"%s\"%n", widget.x, widget.y, widget.width, widget.height,
            widget.getMessage().getString());
    }
}
