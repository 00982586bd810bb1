/*
 * At client start it logs a line, loads ModConfig, registers a key binding on GLFW key B under the
 * dorvatro category, and hooks the end of every client tick, where each pending press of that
 * binding opens a ConfigScreen whose parent is the client's field_1755.
 */
package com.dorvatro;

import com.dorvatro.config.ModConfig;
import com.dorvatro.gui.ConfigScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class ImprovedF3Client implements ClientModInitializer {
    private static class_304 configKeyBinding;

    @Override
    public void onInitializeClient() {
        ImprovedF3Mod.LOGGER.info("DorvaTro client initialized!");
        
        // Load the configuration
        ModConfig.load();
        
        // Register the config keybinding
        configKeyBinding = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.dorvatro.config",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_B,
            "category.dorvatro"
        ));
        
        // Check for key press every tick
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The loop runs until method_1436 returns false, so if more than one press is pending
            // in a tick, a ConfigScreen opens for each.
            while (configKeyBinding.method_1436()) {
                client.method_1507(new ConfigScreen(client.field_1755));
            }
        });
    }
}
