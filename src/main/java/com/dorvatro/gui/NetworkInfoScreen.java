/*
 * Settings screen for three ModConfig flags, entity count, ping and TPS, each an ON/OFF toggle in
 * a centered column, with Back at the bottom left and Done at the bottom center. addToggle writes
 * each change into the shared ModConfig instance and saves at once. Back, Done and method_25419
 * save again before switching back to the parent passed in.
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
public class NetworkInfoScreen extends class_437 {
    private final class_437 parent;
    private static final int BUTTON_WIDTH = 200;
    private static final int BUTTON_HEIGHT = 20;

    public NetworkInfoScreen(class_437 parent) {
        super(class_2561.method_43470("Network & Performance Settings"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // Toggles are 20 high and placed every 25 pixels from y 40, giving rows at 40, 65 and 90.
        int y = 40;
        int centerX = this.field_22789 / 2;

        // Entity Count Toggle
        addToggle(centerX - 100, y, "Entity Count", 
            ModConfig.getInstance().showEntityCount, 
            value -> ModConfig.getInstance().showEntityCount = value);

        y += 25;

        // Ping Toggle
        addToggle(centerX - 100, y, "Ping", 
            ModConfig.getInstance().showPing, 
            value -> ModConfig.getInstance().showPing = value);

        y += 25;

        // TPS Toggle
        addToggle(centerX - 100, y, "TPS", 
            ModConfig.getInstance().showTPS, 
            value -> ModConfig.getInstance().showTPS = value);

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
                // Back spans x 20 to 120 and Done starts at centerX - 100. The two stay apart only
                // while that start is at least 120, which needs a width of 440 or more.
                ModConfig.save();
                this.field_22787.method_1507(parent);
            })
            .method_46434(centerX - 100, this.field_22790 - 30, BUTTON_WIDTH, BUTTON_HEIGHT)
            .method_46431());
    }

    /**
     * initial sets the starting state from the current flag. On a click, onChange stores the value
     * before ModConfig.save runs, so the save includes it.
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
     * Leaving this way also saves and returns to parent, the same as Back and Done.
     */
    @Override
    public void method_25419() {
        ModConfig.save();
        this.field_22787.method_1507(parent);
    }
}
