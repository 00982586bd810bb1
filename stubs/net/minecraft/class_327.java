// Stand-in for Minecraft: the text renderer, with a fixed width for every char.
package net.minecraft;

public class class_327 {
    public static final int CHAR_WIDTH = 6;

    public int method_27525(class_2561 text) {
        return text.getString().length() * CHAR_WIDTH;
    }
}
