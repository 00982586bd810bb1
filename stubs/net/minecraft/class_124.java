// Stand-in for Minecraft: the text colours the mod names.
package net.minecraft;

public enum class_124 {
    field_1060("green"),
    field_1054("yellow"),
    field_1061("red"),
    field_1065("gold"),
    field_1068("white"),
    field_1075("aqua"),
    field_1080("gray"),
    field_1078("blue"),
    field_1064("dark_purple"),
    field_1076("light_purple");

    private final String colorName;

    class_124(String colorName) {
        this.colorName = colorName;
    }

    /**
     * Gives the colour name, where Minecraft's gives its formatting code.
     */
    @Override
    public String toString() {
        return colorName;
    }
}
