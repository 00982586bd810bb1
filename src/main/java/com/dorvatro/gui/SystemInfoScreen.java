/*
 * Settings screen for five ModConfig flags covering Java version, memory, the Allocated flag, CPU
 * and display, each an ON/OFF toggle in a centered column, with Back and Done buttons along the
 * bottom. Each toggle change goes through addToggle, which stores the flag on the shared ModConfig
 * instance and saves it straight away. Back, Done and method_25419 save again and switch
 * field_22787 back to the parent given to the constructor.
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
public class SystemInfoScreen extends class_437 {
    private final class_437 parent;
    private static final int BUTTON_WIDTH = 200;
    private static final int BUTTON_HEIGHT = 20;

    public SystemInfoScreen(class_437 parent) {
        super(class_2561.method_43470("System Information Settings"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // Starting at y 40 and stepping by 25, the five toggles take rows at 40, 65, 90, 115 and
        // 140, each 20 high and 200 wide from centerX - 100.
        int y = 40;
        int centerX = this.field_22789 / 2;

        // Java Version Toggle
        addToggle(centerX - 100, y, "Java Version", 
            ModConfig.getInstance().showJava, 
            value -> ModConfig.getInstance().showJava = value);

        y += 25;

        // Memory Toggle
        addToggle(centerX - 100, y, "Memory", 
            ModConfig.getInstance().showMemory, 
            value -> ModConfig.getInstance().showMemory = value);

        y += 25;

        // Allocated Toggle
        addToggle(centerX - 100, y, "Allocated", 
            ModConfig.getInstance().showAllocated, 
            value -> ModConfig.getInstance().showAllocated = value);

        y += 25;

        // CPU Toggle
        addToggle(centerX - 100, y, "CPU", 
            ModConfig.getInstance().showCPU, 
            value -> ModConfig.getInstance().showCPU = value);

        y += 25;

        // Display Toggle
        addToggle(centerX - 100, y, "Display", 
            ModConfig.getInstance().showDisplay, 
            value -> ModConfig.getInstance().showDisplay = value);

        // Back Button
        this.method_37063(class_4185.method_46430(
            class_2561.method_43470("\u2190 Back"),
            button -> {
                // Back and Done both save and return to parent. With a height of 240 they sit at y
                // 210, well below the last toggle, which ends at 160.
                ModConfig.save();
                this.field_22787.method_1507(parent);
            })
            .method_46434(20, this.field_22790 - 30, 100, BUTTON_HEIGHT)
            .method_46431());

        // Done Button
        this.method_37063(class_4185.method_46430(
            class_5244.field_24334,
            button -> {
                ModConfig.save();
                this.field_22787.method_1507(parent);
            })
            .method_46434(centerX - 100, this.field_22790 - 30, BUTTON_WIDTH, BUTTON_HEIGHT)
            .method_46431());
    }

    /**
     * Shared by every row: the toggle starts at initial, and on each click it passes the new value
     * to onChange and then calls ModConfig.save, in that order so the save sees the value.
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

    /**
     * The gradient goes first, the white title at y 15 next, and super.method_25394 last so the
     * widgets draw over both.
     */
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

    @Override
    public void method_25419() {
        ModConfig.save();
        this.field_22787.method_1507(parent);
    }
}
