/*
 * Checks TranslationHelper in the test JVM, which reads the language from the shared ModConfig
 * instance. Each test sets that field directly, and the AfterEach reset to en_us keeps a chosen
 * language from leaking into later tests.
 */
package com.dorvatro.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dorvatro.config.ModConfig;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class TranslationHelperTest {
    @AfterEach
    void backToEnglish() {
        ModConfig.getInstance().language = "en_us";
    }

    @Test
    void givesTheLabelInTheChosenLanguage() {
        ModConfig.getInstance().language = "de_de";
        assertEquals("Richtung", TranslationHelper.translate("facing"));
        ModConfig.getInstance().language = "tr_tr";
        // Both "facing" and "BLOCK" resolve, so key lookup does not depend on case.
        assertEquals("Blok", TranslationHelper.translate("BLOCK"));
    }

    @Test
    void unknownLanguageFallsBackToEnglishAndMissingKeyComesBackAsGiven() {
        ModConfig.getInstance().language = "xx_yy";
        // An unknown language falls back to English labels.
        assertEquals("Thunder", TranslationHelper.translate("weather.thunder"));
        // A key with no label comes back unchanged, with its case kept.
        assertEquals("No.Such_Key", TranslationHelper.translate("No.Such_Key"));
    }

    @Test
    void biomeWithoutLabelShowsItsPathReadably() {
        ModConfig.getInstance().language = "pl_pl";
        // A biome with no label drops its namespace and turns underscores into spaces, whatever
        // the language; a bare path works as well.
        assertEquals("dark forest", TranslationHelper.translateBiome("minecraft:dark_forest"));
        assertEquals("deep cold ocean", TranslationHelper.translateBiome("deep_cold_ocean"));
    }
}
