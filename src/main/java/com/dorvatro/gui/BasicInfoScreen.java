/*
 * Settings screen for six ModConfig display flags, from Minecraft version to facing, each shown as
 * an ON/OFF toggle in one centered column, with Back at the bottom left and Done at the bottom
 * center. addToggle writes each change into the shared ModConfig instance and saves at once. Back,
 * Done and method_25419 all save again and switch field_22787 back to the parent given to the
 * constructor.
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
public class BasicInfoScreen extends class_437 {
    private final class_437 parent;
    private static final int BUTTON_WIDTH = 200;
    private static final int BUTTON_HEIGHT = 20;

    public BasicInfoScreen(class_437 parent) {
        super(class_2561.method_43470("Basic Information Settings"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // Rows start at y 40 and step by 25 with 20-high buttons, so the six toggles sit at 40,
        // 65, 90, 115, 140 and 165 with 5 pixels between them.
        int y = 40;
        // With BUTTON_WIDTH 200, x = centerX - 100 centers each toggle: on a width of 427, integer
        // division gives 213 and the toggle spans 113 to 313.
        int centerX = this.field_22789 / 2;

        // Minecraft Version Toggle
        addToggle(centerX - 100, y, "Minecraft Version", 
            ModConfig.getInstance().showMinecraftVersion, 
            value -> ModConfig.getInstance().showMinecraftVersion = value);

        y += 25;

        // FPS Toggle
        addToggle(centerX - 100, y, "FPS", 
            ModConfig.getInstance().showFPS, 
            value -> ModConfig.getInstance().showFPS = value);

        y += 25;

        // Coordinates Toggle
        addToggle(centerX - 100, y, "Coordinates", 
            ModConfig.getInstance().showCoordinates, 
            value -> ModConfig.getInstance().showCoordinates = value);

        y += 25;

        // Block Toggle
        addToggle(centerX - 100, y, "Block Position", 
            ModConfig.getInstance().showBlock, 
            value -> ModConfig.getInstance().showBlock = value);

        y += 25;

        // Chunk Toggle
        addToggle(centerX - 100, y, "Chunk", 
            ModConfig.getInstance().showChunk, 
            value -> ModConfig.getInstance().showChunk = value);

        y += 25;

        // Facing Toggle
        addToggle(centerX - 100, y, "Facing", 
            ModConfig.getInstance().showFacing, 
            value -> ModConfig.getInstance().showFacing = value);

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
                // Done acts exactly like Back; both sit at field_22790 - 30, so on a height of 240
                // they start at y 210, clear of the last toggle (165 to 185) for any height of 215
                // or more.
                ModConfig.save();
                this.field_22787.method_1507(parent);
            })
            .method_46434(centerX - 100, this.field_22790 - 30, BUTTON_WIDTH, BUTTON_HEIGHT)
            .method_46431());
    }

    /**
     * The new value reaches onChange before ModConfig.save runs, so each click saves the flag it
     * just set.
     */
    private void addToggle(int x, int y, String label, boolean initial, Consumer<Boolean> onChange) {
        this.method_37063(class_5676.method_32607(
            class_2561.method_43470("ON"), 
            class_2561.method_43470("OFF"))
            .method_32619(initial)
            .method_32617(x, y, BUTTON_WIDTH, BUTTON_HEIGHT, class_2561.method_43470(label), 
                (button, value) -> {
                    onChange.accept(value);
                    ModConfig.save();
                }));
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
     * Same effect as Back and Done: save, then show parent.
     */
    @Override
    public void method_25419() {
        ModConfig.save();
        this.field_22787.method_1507(parent);
    }
}
