/*
 * Language settings screen whose one button steps ModConfig.language through nine language codes,
 * relabels itself and saves after each step. Back and Done buttons save and return to the parent.
 * The first label comes from getLanguageName on the stored code; after a click the label comes
 * from the languages array at the new index.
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

@Environment(EnvType.CLIENT)
public class LanguageSettingsScreen extends class_437 {
    private final class_437 parent;
    private static final int BUTTON_WIDTH = 200;
    private static final int BUTTON_HEIGHT = 20;

    public LanguageSettingsScreen(class_437 parent) {
        super(class_2561.method_43470("Language Settings"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        int y = 40;
        int centerX = this.field_22789 / 2;

        // Available languages
        String[] languages = {"English", "Deutsch", "Polski",
            "\u0423\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0430",
            "\u0420\u0443\u0441\u0441\u043a\u0438\u0439", "T\u00fcrk\u00e7e",
            "\u0939\u093f\u0928\u094d\u0926\u0940", "\u4e2d\u6587", "Espa\u00f1ol"};
        // languages and languageCodes are parallel: entry i of one is the name for entry i of the
        // other. Both need the same order and the same length of nine, and getLanguageName must
        // give the same pairs.
        String[] languageCodes = {"en_us", "de_de", "pl_pl", "uk_ua", "ru_ru", "tr_tr", "hi_in", "zh_cn", "es_es"};
        
        // Language Selector Button
        this.method_37063(class_4185.method_46430(
            class_2561.method_43470("Language: " + getLanguageName(ModConfig.getInstance().language)),
            button -> {
                // Cycle through languages
                int currentIndex = 0;
                // Linear search for the stored code. If the code is not in the list, currentIndex
                // stays 0, so the click selects de_de just as it would from en_us.
                for (int i = 0; i < languageCodes.length; i++) {
                    if (languageCodes[i].equals(ModConfig.getInstance().language)) {
                        currentIndex = i;
                        break;
                    }
                }
                // The modulo wraps past the end: from es_es at index 8, (8 + 1) % 9 = 0 selects
                // en_us.
                currentIndex = (currentIndex + 1) % languageCodes.length;
                ModConfig.getInstance().language = languageCodes[currentIndex];
                // The clicked button is relabelled in place, so the new name shows without
                // building the screen again.
                button.method_25355(class_2561.method_43470("Language: " + languages[currentIndex]));
                ModConfig.save();
            })
            .method_46434(centerX - 100, y, BUTTON_WIDTH, BUTTON_HEIGHT)
            .method_46431());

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
                // The click handler has already saved, so Back, Done and method_25419 write the
                // same state again before returning to parent.
                ModConfig.save();
                this.field_22787.method_1507(parent);
            })
            .method_46434(centerX - 100, this.field_22790 - 30, BUTTON_WIDTH, BUTTON_HEIGHT)
            .method_46431());
    }

    /**
     * Any code not listed, en_us included, falls to the default and shows English, so an unknown
     * stored value still gets a label.
     */
    private String getLanguageName(String code) {
        return switch (code) {
            case "de_de" -> "Deutsch";
            case "pl_pl" -> "Polski";
            case "uk_ua" -> "\u0423\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0430";
            case "ru_ru" -> "\u0420\u0443\u0441\u0441\u043a\u0438\u0439";
            case "tr_tr" -> "T\u00fcrk\u00e7e";
            case "hi_in" -> "\u0939\u093f\u0928\u094d\u0926\u0940";
            case "zh_cn" -> "\u4e2d\u6587";
            case "es_es" -> "Espa\u00f1ol";
            default -> "English";
        };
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

    @Override
    public void method_25419() {
        ModConfig.save();
        this.field_22787.method_1507(parent);
    }
}
