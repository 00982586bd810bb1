// Stand-in for Minecraft: input helpers; class_307 is the kind of a key code.
package net.minecraft;

public class class_3675 {
    public enum class_307 {
        /** A keyboard key named by its GLFW key code. */
        field_1668
    }
}
