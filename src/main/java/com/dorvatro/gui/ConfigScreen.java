/*
 * Top-level settings screen, opened by the key binding, with a Show Background toggle, a section
 * header, a centered two-column grid of six buttons and a Done button. Each grid button opens a
 * category screen with this screen as its parent, and those screens switch back here when they
 * close. Done or method_25419 save ModConfig and return to the parent passed in.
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
public class ConfigScreen extends class_437 {
    private final class_437 parent;
    private static final int BUTTON_WIDTH = 200;
    private static final int BUTTON_HEIGHT = 20;

    public ConfigScreen(class_437 parent) {
        super(class_2561.method_43470("Improved F3 Settings"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // The toggle takes y 40 to 60; adding 25 for its row and 10 for the separator brings y to
        // 75, the top of the grid.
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
                    // This is the same showBackground flag that VisualSettingsScreen toggles, so
                    // either screen changes one shared value and saves it at once.
                    ModConfig.getInstance().showBackground = value;
                    ModConfig.save();
                }));

        y += 25;

        // Add a separator
        y += 10;

        // Create buttons for each category
        int buttonWidth = 180;
        int buttonHeight = 30;
        int screenPadding = 40; // Padding from screen edges
        
        // Calculate grid layout (2 columns, 3 rows)
        int cols = 2;
        
        // Calculate spacing between buttons
        int horizontalSpacing = 20;
        // The grid is 2 * 180 + 20 = 400 wide, so on a width of 480 startX is (480 - 400) / 2 =
        // 40. On narrower screens Math.max holds the left column at screenPadding, 40, instead of
        // centering it.
        int verticalSpacing = 15;
        
        // Calculate total width needed for the grid
        int totalButtonWidth = (cols * buttonWidth) + ((cols - 1) * horizontalSpacing);
        
        // Calculate starting position to center the grid
        int startX = Math.max(screenPadding, (this.field_22789 - totalButtonWidth) / 2);
        // Rows are 30 high with 15 between them, so they start at 75, 120 and 165.
        int startY = y;
        
        // Row 1
        this.method_37063(class_4185.method_46430(
            class_2561.method_43470("\ud83c\udfae Basic Info"),
            button -> this.field_22787.method_1507(new BasicInfoScreen(this)))
            .method_46434(startX, startY, buttonWidth, buttonHeight)
            .method_46431());
        
        // The right column starts at startX + 180 + 20 = startX + 200 and ends at startX + 380,
        // keeping a 20 pixel gap between the columns.
        this.method_37063(class_4185.method_46430(
            class_2561.method_43470("\ud83c\udf0d World Info"),
            button -> this.field_22787.method_1507(new WorldInfoScreen(this)))
            .method_46434(startX + buttonWidth + horizontalSpacing, startY, buttonWidth, buttonHeight)
            .method_46431());
        
        // Row 2
        startY += buttonHeight + verticalSpacing;
        this.method_37063(class_4185.method_46430(
            class_2561.method_43470("\u2699\ufe0f System Info"),
            button -> this.field_22787.method_1507(new SystemInfoScreen(this)))
            .method_46434(startX, startY, buttonWidth, buttonHeight)
            .method_46431());
        
        this.method_37063(class_4185.method_46430(
            class_2561.method_43470("\ud83c\udf10 Network & Performance"),
            button -> this.field_22787.method_1507(new NetworkInfoScreen(this)))
            .method_46434(startX + buttonWidth + horizontalSpacing, startY, buttonWidth, buttonHeight)
            .method_46431());
        
        // Row 3
        startY += buttonHeight + verticalSpacing;
        this.method_37063(class_4185.method_46430(
            class_2561.method_43470("\ud83c\udfa8 Visual Settings"),
            button -> this.field_22787.method_1507(new VisualSettingsScreen(this)))
            .method_46434(startX, startY, buttonWidth, buttonHeight)
            .method_46431());
            
        // After two steps of 45 this last row spans y 165 to 195, and both of its buttons share
        // that startY.
        this.method_37063(class_4185.method_46430(
            class_2561.method_43470("\ud83c\udf10 Language Settings"),
            button -> this.field_22787.method_1507(new LanguageSettingsScreen(this)))
            .method_46434(startX + buttonWidth + horizontalSpacing, startY, buttonWidth, buttonHeight)
            .method_46431());
            
        // No back button; ESC closes the screen

        // Done Button
        this.method_37063(class_4185.method_46430(
            class_5244.field_24334,
            button -> {
                // Saves again even though the toggle already saved, so leaving by Done always
                // writes the current ModConfig state.
                ModConfig.save();
                this.field_22787.method_1507(parent);
            })
            .method_46434(centerX - 100, this.field_22790 - 30, BUTTON_WIDTH, BUTTON_HEIGHT)
            .method_46431());
    }

    /**
     * Draw order is background, then the title at y 15, then the header at y 63 between the toggle
     * (40 to 60) and the first grid row at 75. The widgets go last through super.method_25394 so
     * they paint on top.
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

        // Draw category section header
        context.method_27534(
            this.field_22793,
            class_2561.method_43470("Choose a category to configure:"),
            this.field_22789 / 2,
            63,
            0xAAAAAA
        );

        // Render buttons
        super.method_25394(context, mouseX, mouseY, delta);
    }

    /**
     * Closing by this route saves and returns to parent, matching Done.
     */
    @Override
    public void method_25419() {
        ModConfig.save();
        this.field_22787.method_1507(parent);
    }
}
