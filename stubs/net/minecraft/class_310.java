// Stand-in for Minecraft: the client, with its window, open screen, player, world, network
// handler and debug HUD. It ticks, draws frames and takes key presses.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

import org.lwjgl.glfw.GLFW;

public class class_310 {
    public class_437 field_1755;
    public final class_327 field_1772 = new class_327();
    public final class_1297 field_1724 = new class_1297();
    public final World field_1687 = new World();
    private final NetworkHandler networkHandler = new NetworkHandler();
    private final Window window = new Window();
    public int fps = 60;
    private final class_340 debugHud = new class_340(this);
    private boolean debugHudShown;

    public class_310() {
        field_1687.entities.add(field_1724);
        networkHandler.entries.put(field_1724.method_5667(), new class_640());
    }

    /** Shows screen, or no screen for null, after building it for the scaled window. */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.init(this, window.method_4486(), window.getScaledHeight());
        System.out.println("screen: " + (screen == null ? "none" : screen.field_22785.getString()));
    }

    public Window method_22683() {
        return window;
    }

    public String method_1515() {
        return "1.21";
    }

    public int method_47599() {
        return fps;
    }

    public NetworkHandler method_1562() {
        return networkHandler;
    }

    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /** Draws the debug HUD when it is shown, then the open screen over it. */
    public void render() {
        class_332 context = new class_332();
        if (debugHudShown) debugHud.render(context);
        if (field_1755 != null) field_1755.method_25394(context, 0, 0, 0f);
    }

    /** With a screen open only ESC counts, and closes it; in game F3 toggles the debug HUD. */
    public void onKey(int key) {
        if (field_1755 != null) {
            if (key == GLFW.GLFW_KEY_ESCAPE) field_1755.method_25419();
        } else if (key == GLFW.GLFW_KEY_F3) {
            debugHudShown = !debugHudShown;
            System.out.println("debug hud: " + (debugHudShown ? "on" : "off"));
        } else {
            class_304.onKeyPressed(key);
        }
    }
}
