/*
 * Drives the settings screens inside the game process by clicking buttons by their labels, then
 * checks the printed presses and the JSON the game saved. Every run starts with "key B" and
 * "tick", because the screen only opens after a tick. The game has exited by the time the config
 * is read, so the file shows exactly what the screens saved.
 */
package com.dorvatro.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorvatro.Game;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

class SettingsScreensTest {
    @TempDir
    Path gameDir;

    /**
     * Each row holds a category button, its toggle labels in click order, and the config field of
     * each toggle at the same index.
     */
    static Stream<Arguments> categories() {
        return Stream.of(
            Arguments.of("Basic Info", List.of("Minecraft Version", "FPS", "Coordinates", "Block Position", "Chunk",
                "Facing"), List.of("showMinecraftVersion", "showFPS", "showCoordinates", "showBlock", "showChunk",
                "showFacing")),
            Arguments.of("World Info", List.of("Biome", "Light Level", "Time", "Weather", "World Name", "Difficulty"),
                List.of("showBiome", "showLightLevel", "showTime", "showWeather", "showWorldName", "showDifficulty")),
            Arguments.of("System Info", List.of("Java Version", "Memory", "Allocated", "CPU", "Display"),
                List.of("showJava", "showMemory", "showAllocated", "showCPU", "showDisplay")),
            Arguments.of("Network & Performance", List.of("Entity Count", "Ping", "TPS"),
                List.of("showEntityCount", "showPing", "showTPS")),
            Arguments.of("Visual Settings", List.of("Show Background"), List.of("showBackground")));
    }

    @ParameterizedTest
    @MethodSource("categories")
    void eachToggleOfACategoryScreenFlipsItsFieldAndSavesAtOnce(String category, List<String> toggles,
            List<String> fields) throws Exception {
        List<String> commands = new ArrayList<>(List.of("key B", "tick", "click " + category));
        toggles.forEach(toggle -> commands.add("click " + toggle));
        String out = Game.run(gameDir, commands.toArray(String[]::new));
        JsonObject saved = JsonParser.parseString(Game.readConfig(gameDir)).getAsJsonObject();
        for (int i = 0; i < toggles.size(); i++) {
            // Every flag starts on, so one click on each toggle must report OFF.
            assertTrue(out.contains("pressed: " + toggles.get(i) + ": OFF\n"), out);
            assertFalse(saved.get(fields.get(i)).getAsBoolean(), fields.get(i));
        }
        // Counts JSON values whose text is false; language is a string, so it never counts.
        // Matching the toggle count proves no other flag changed, e.g. System Info gives exactly
        // 5.
        long off = saved.entrySet().stream().filter(entry -> entry.getValue().toString().equals("false")).count();
        assertEquals(toggles.size(), off);
    }

    @Test
    void backDoneAndEscSaveAndGoBackToTheParent() throws Exception {
        // Each way out runs in its own subfolder, so the file found there can only have been saved
        // by that run.
        for (String leave : List.of("click Back", "click Done", "esc")) {
            Path dir = Files.createDirectories(gameDir.resolve(leave.replace(' ', '_')));
            String out = Game.run(dir, "key B", "tick", "click World Info", leave);
            int back = out.lastIndexOf("screen: Improved F3 Settings");
            // The last screen report must be the main settings screen and come after the World
            // Information one, so leaving goes up one level rather than closing.
            assertTrue(back > out.indexOf("screen: World Information Settings") && back == out.lastIndexOf("screen: "), out);
            assertTrue(Files.exists(dir.resolve("config/dorvatro.json")), leave);
        }
        // Done on the main screen closes the settings altogether.
        String out = Game.run(gameDir, "key B", "tick", "click Done");
        assertTrue(out.contains("screen: none\n"), out);
        assertTrue(Files.exists(gameDir.resolve("config/dorvatro.json")));
    }

    @Test
    void languageButtonCyclesTheNineLanguagesAndTheOverlayFollows() throws Exception {
        List<String> commands = new ArrayList<>(List.of("key B", "tick", "click Language Settings"));
        // Ten presses over nine languages starting from English run through all of them and wrap
        // to Deutsch again.
        for (int i = 0; i < 10; i++) commands.add("click Language:");
        commands.addAll(List.of("esc", "esc", "key F3", "frame"));
        String out = Game.run(gameDir, commands.toArray(String[]::new));
        int at = 0;
        for (String name : List.of("Deutsch", "Polski", "\u0423\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0430",
                "\u0420\u0443\u0441\u0441\u043a\u0438\u0439", "T\u00fcrk\u00e7e", "\u0939\u093f\u0928\u094d\u0926\u0940",
                "\u4e2d\u6587", "Espa\u00f1ol", "English", "Deutsch")) {
            // Searching from the last match forces the names to appear in this exact order.
            at = out.indexOf("pressed: Language: " + name + "\n", at);
            assertTrue(at >= 0, name + " out of turn in\n" + out);
        }
        assertTrue(Game.readConfig(gameDir).contains("\"language\": \"de_de\""));
        // After both screens close, the overlay uses German labels, "Richtung" and "Norden", so
        // the change took effect within the same run.
        assertTrue(out.contains("aqua:\"Richtung\" gray:\": \" yellow:\"Norden\""), out);
    }

    @Test
    void unknownLanguageInTheFileMovesToGermanOnTheFirstPress() throws Exception {
        Game.writeConfig(gameDir, "{\"language\": \"xx_xx\"}");
        // The frame before the press shows what the button reads for an unknown code.
        String out = Game.run(gameDir, "key B", "tick", "click Language Settings", "frame", "click Language:");
        // An unknown code displays as English, and the first press moves on as if from English.
        assertTrue(out.contains("\"Language: English\"\n"), out);
        assertTrue(out.contains("pressed: Language: Deutsch\n"), out);
        assertTrue(Game.readConfig(gameDir).contains("\"language\": \"de_de\""));
    }
}
