/*
 * Visual settings screen with one ON/OFF toggle for ModConfig.showBackground, plus Back and Done
 * buttons that save and return to the parent. The toggle is built inline with the same ON/OFF
 * texts and save-on-change callback as the addToggle helpers in the sibling screens. It edits the
 * same flag as the toggle on ConfigScreen.
 */
package com.dorvatro.gui;

import com.dorvatro.config.ModConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5244;
import net.minecraft.class_5676;

@Environment(EnvType.CLIENT)
public class VisualSettingsScreen extends class_437 {
    private final class_437 parent;
    private static final int BUTTON_WIDTH = 200;
    private static final int BUTTON_HEIGHT = 20;

    public VisualSettingsScreen(class_437 parent) {
        super(class_2561.method_43470("Visual Settings"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // The single toggle sits at y 40, spanning centerX - 100 to centerX + 100.
        int y = 40;
        int centerX = this.field_22789 / 2;

        // Show Background Toggle
        this.method_37063(class_5676.method_32607(
            class_2561.method_43470("ON"), 
            class_2561.method_43470("OFF"))
            .method_32619(ModConfig.getInstance().showBackground)
            .method_32617(centerX - 100, y, BUTTON_WIDTH, BUTTON_HEIGHT, 
                class_2561.method_43470("Show Background"), 
                (button, value) -> {
                    // The value is stored before saving, so ConfigScreen's toggle, which reads
                    // showBackground in its method_25426, sees the new value.
                    ModConfig.getInstance().showBackground = value;
                    ModConfig.save();
                }));

        // Back Button
        this.method_37063(class_4185.method_46430(
            class_2561.method_43470("\u2190 Back"),
            button -> {
                ModConfig.save();
                this.field_22787.method_1507(parent);
            })
            .method_46434(20, this.field_22790 - 30, 100, BUTTON_HEIGHT)
            .method_46431());

        // Done Button
        this.method_37063(class_4185.method_46430(
            class_5244.field_24334,
            button -> {
                // Done repeats Back's save-and-return; the toggle already saved, so this writes
                // the same state again.
                ModConfig.save();
                this.field_22787.method_1507(parent);
            })
            .method_46434(centerX - 100, this.field_22790 - 30, BUTTON_WIDTH, BUTTON_HEIGHT)
            .method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Render gradient background
        context.method_25296(0, 0, this.field_22789, this.field_22790, 
            0xC0101010, 0xD0101010);

        // Draw title
        context.method_27534(
            this.field_22793, 
            this.field_22785, 
            this.field_22789 / 2, 
            15, 
            0xFFFFFF
        );

        // Render buttons
        super.method_25394(context, mouseX, mouseY, delta);
    }

    /**
     * Closing this way matches Back and Done: save, then show parent.
     */
    @Override
    public void method_25419() {
        ModConfig.save();
        this.field_22787.method_1507(parent);
    }
}
