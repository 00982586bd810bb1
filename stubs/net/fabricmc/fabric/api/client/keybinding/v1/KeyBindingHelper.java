// Stand-in for Fabric API: adds a mod's key binding to those the game feeds key presses to.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;

public final class KeyBindingHelper {
    public static class_304 registerKeyBinding(class_304 keyBinding) {
        class_304.BOUND.add(keyBinding);
        return keyBinding;
    }
}
