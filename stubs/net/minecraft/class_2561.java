// Stand-in for Minecraft: a text, made of its own string and the texts appended to it, each with
// an optional colour. An appended text without a colour takes the colour of the text it hangs on.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2561 {
    private final String text;
    private class_124 formatting;
    private final List<class_2561> siblings = new ArrayList<>();

    private class_2561(String text) {
        this.text = text;
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text);
    }

    public static class_2561 method_43473() {
        return new class_2561("");
    }

    public class_2561 method_27692(class_124 formatting) {
        this.formatting = formatting;
        return this;
    }

    public class_2561 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }

    public String getString() {
        StringBuilder out = new StringBuilder(text);
        for (class_2561 sibling : siblings) {
            out.append(sibling.getString());
        }
        return out.toString();
    }

    /**
     * Each piece as colour:"string", e.g. gold:"Minecraft " white:"1.21". A piece with no colour
     * of its own or above it shows the draw colour as #rrggbb.
     */
    public String describe(int color) {
        return describe(String.format("#%06x", color & 0xFFFFFF));
    }

    private String describe(String inherited) {
        String color = formatting == null ? inherited : formatting.toString();
        StringBuilder out = new StringBuilder(color + ":\"" + text + "\"");
        for (class_2561 sibling : siblings) {
            out.append(' ').append(sibling.describe(color));
        }
        return out.toString();
    }
}
