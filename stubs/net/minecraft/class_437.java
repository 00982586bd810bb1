// Stand-in for Minecraft: a screen. It is built again by init each time it is shown, draws its
// widgets, and by default closes to no screen.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    public final class_2561 field_22785;
    protected class_310 field_22787;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    private final List<Widget> widgets = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    public void init(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        widgets.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends Widget> T method_37063(T widget) {
        widgets.add(widget);
        return widget;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (Widget widget : widgets) {
            context.drawWidget(widget);
        }
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    /**
     * Presses the first widget whose message, leading symbols left out or not, starts with label.
     */
    public boolean click(String label) {
        for (Widget widget : widgets) {
            String message = widget.getMessage().getString();
            if (message.startsWith(label) || message.replaceFirst("^[^\\p{L}\\p{N}]+", "").startsWith(label)) {
                widget.onPress();
                System.out.println("pressed: " + widget.getMessage().getString());
                return true;
            }
        }
        return false;
    }
}
