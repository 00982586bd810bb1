// Stand-in for Minecraft: the debug HUD that F3 shows. Its own render draws plain vanilla lines,
// so a frame shows whether a mixin has replaced it.
package net.minecraft;

public class class_340 {
    private final class_310 field_2079;
    private final class_327 field_2081;

    public class_340(class_310 client) {
        this.field_2079 = client;
        this.field_2081 = client.field_1772;
    }

    public void render(class_332 context) {
        context.method_51439(field_2081, class_2561.method_43470("Minecraft " + field_2079.method_1515() + " (vanilla)"),
            2, 2, 0xE0E0E0, false);
        context.method_51439(field_2081, class_2561.method_43470(field_2079.method_47599() + " fps"), 2, 11, 0xE0E0E0, false);
    }
}
