/*
 * Exercises ModConfig's load and save inside the test JVM, with the stub FabricLoader pointed at a
 * fresh temp folder for each test. ModConfig keeps one static instance that every test shares, so
 * each test calls load first to replace whatever an earlier test left.
 */
package com.dorvatro.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ModConfigTest {
    @TempDir
    Path gameDir;

    @BeforeEach
    void useGameDir() throws Exception {
        // This sets the folder getConfigDir resolves against, so every test starts with no config
        // file.
        FabricLoader.getInstance().load(gameDir);
    }

    private static void assertDefaults() throws IllegalAccessException {
        ModConfig config = ModConfig.getInstance();
        assertEquals("en_us", config.language);
        // getFields sees only public fields, which covers every show flag, so a newly added flag
        // is checked too and must default to true.
        for (Field field : ModConfig.class.getFields()) {
            if (field.getType() == boolean.class) assertTrue(field.getBoolean(config), field.getName());
        }
    }

    @Test
    void noFileGivesTheDefaults() throws Exception {
        ModConfig.load();
        assertDefaults();
    }

    @Test
    void saveWritesWhatLoadReadsBack() throws Exception {
        ModConfig.load();
        ModConfig.getInstance().showPing = false;
        ModConfig.getInstance().language = "uk_ua";
        ModConfig.save();
        assertTrue(Files.exists(gameDir.resolve("config/dorvatro.json")));

        // Setting the flag back before load shows that load takes the value from the file, not
        // from memory.
        ModConfig.getInstance().showPing = true;
        ModConfig.load();
        assertFalse(ModConfig.getInstance().showPing);
        assertEquals("uk_ua", ModConfig.getInstance().language);
        assertTrue(ModConfig.getInstance().showTPS);
    }

    @Test
    void brokenFileGivesTheDefaults() throws Exception {
        Files.createDirectories(gameDir.resolve("config"));
        // The JSON stops mid-value, so Gson throws and load keeps the fresh defaults it made
        // first; the showPing false read before the break must not survive.
        Files.writeString(gameDir.resolve("config/dorvatro.json"), "{\"showPing\": false, \"language\": ");
        ModConfig.load();
        assertDefaults();
    }
}
