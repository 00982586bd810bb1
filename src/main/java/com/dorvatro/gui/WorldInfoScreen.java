/*
 * Builds a settings screen with a column of six ON/OFF toggles, each bound to one boolean field of
 * the shared ModConfig instance, plus Back and Done buttons along the bottom edge. Each toggle
 * writes its new value through a Consumer and calls ModConfig.save() on every click. Back, Done
 * and the close method each save again and then switch to the screen passed to the constructor.
 * Rendering draws a dark translucent gradient and the centred title before calling the superclass,
 * so the widgets are drawn over them.
 */
package com.dorvatro.gui;

import com.dorvatro.config.ModConfig;

import java.util.function.Consumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5244;
import net.minecraft.class_5676;

@Environment(EnvType.CLIENT)
public class WorldInfoScreen extends class_437 {
    
    /**
     * Screen restored on every exit path; it is stored as given and passed straight to
     * method_1507.
     */
    private final class_437 parent;
    
    // Button dimensions for consistent sizing
    private static final int BUTTON_WIDTH = 200;
    /**
     * Shared by the toggles and both bottom buttons; because toggles are BUTTON_WIDTH (200) wide,
     * placing them at centerX - 100 centres them horizontally.
     */
    private static final int BUTTON_HEIGHT = 20;
    
    public WorldInfoScreen(class_437 parent) {
        super(class_2561.method_43470("World Information Settings"));
        this.parent = parent;
    }
    
    @Override
    protected void method_25426() {
        // Toggles start at y 40 and step 25 (20 tall plus a 5 pixel gap), so the six occupy y 40
        // to 165; the last one needs no increment since nothing follows it.
        int y = 40;
        int centerX = this.field_22789 / 2;
        
        // Show Biome
        this.addToggle(centerX - 100, y, 
            "Biome", ModConfig.getInstance().showBiome,
            value -> ModConfig.getInstance().showBiome = value);
        y += 25;
        
        // Show Light Level
        this.addToggle(centerX - 100, y, 
            "Light Level", ModConfig.getInstance().showLightLevel,
            value -> ModConfig.getInstance().showLightLevel = value);
        y += 25;
        
        // Show Time
        this.addToggle(centerX - 100, y, 
            "Time", ModConfig.getInstance().showTime,
            value -> ModConfig.getInstance().showTime = value);
        y += 25;
        
        // Show Weather
        this.addToggle(centerX - 100, y, 
            "Weather", ModConfig.getInstance().showWeather,
            value -> ModConfig.getInstance().showWeather = value);
        y += 25;
        
        // Show World Name
        this.addToggle(centerX - 100, y, 
            "World Name", ModConfig.getInstance().showWorldName,
            value -> ModConfig.getInstance().showWorldName = value);
        y += 25;
        
        // Show Difficulty
        this.addToggle(centerX - 100, y, 
            "Difficulty", ModConfig.getInstance().showDifficulty,
            value -> ModConfig.getInstance().showDifficulty = value);
        
        // Back button
        this.method_37063(class_4185.method_46430(
            class_2561.method_43470("\u2190 Back"),
            (button) -> {
                // Saves before switching away, so the parent screen already sees the saved values.
                ModConfig.save();
                this.field_22787.method_1507(this.parent);
            })
            .method_46434(20, this.field_22790 - 30, 100, BUTTON_HEIGHT)
            .method_46431());
        
        // Done button
        this.method_37063(class_4185.method_46430(
            class_5244.field_24334,
            (button) -> {
                ModConfig.save();
                this.field_22787.method_1507(this.parent);
            })
            .method_46434(centerX - 100, this.field_22790 - 30, BUTTON_WIDTH, BUTTON_HEIGHT)
            .method_46431());
    }
    
    /**
     * The toggle's starting state is read from the config when the widgets are built, so it
     * reflects the config as it was at that moment; each click then updates the field and saves
     * immediately.
     */
    private void addToggle(int x, int y, String label, boolean initial, Consumer<Boolean> onChange) {
        this.method_37063(class_5676.method_32607(
            class_2561.method_43470("ON"), 
            class_2561.method_43470("OFF")
        )
        .method_32619(initial)
        .method_32617(x, y, BUTTON_WIDTH, BUTTON_HEIGHT, 
            class_2561.method_43470(label), 
            (button, value) -> {
                // The field must be set before save runs, otherwise the file would still hold the
                // previous value.
                onChange.accept(value);
                ModConfig.save();
            }));
    }

    /**
     * The gradient covers the full width and height, going from alpha 0xC0 at the top to 0xD0 at
     * the bottom; the title is centred at y 15 in white, and super is called last so the buttons
     * are drawn on top.
     */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Render gradient background
        context.method_25296(0, 0, this.field_22789, this.field_22790, 0xC0101010, 0xD0101010);
        
        // Title
        context.method_27534(
            this.field_22793,
            this.field_22785,
            this.field_22789 / 2,
            15,
            0xFFFFFF
        );
        
        super.method_25394(context, mouseX, mouseY, delta);
    }
    
    /**
     * Close path that mirrors the Back and Done buttons: it saves, then returns to the parent.
     */
    @Override
    public void method_25419() {
        ModConfig.save();
        this.field_22787.method_1507(this.parent);
    }
}
