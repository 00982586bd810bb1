/*
 * Sets the game state through "set" commands, opens F3, draws a frame and compares the printed
 * fill and text lines. The left panel carries the basic and world lines; the right panel, found by
 * its fill ending at x 958, carries the system and network lines. Configs written before a run
 * show how the flags, the background and the language change what is drawn.
 */
package com.dorvatro.mixin.client;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorvatro.Game;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DebugHudMixinTest {
    @TempDir
    Path gameDir;

    /**
     * The appended newline means each expected string must end a printed line, so "green:\"12\""
     * cannot match "green:\"120\"".
     */
    private static void assertDrawn(String out, String... lines) {
        for (String line : lines) {
            assertTrue(out.contains(line + "\n"), line + " missing from\n" + out);
        }
    }

    @Test
    void bothPanelsShowTheGameState() throws Exception {
        String out = Game.run(gameDir, "set position 100.5 65 -20.25", "set facing east", "set biome dark_forest",
            "set light 12", "set time 6000", "set difficulty hard", "set dimension the_nether", "set entities 5",
            "set ping 80", "set fps 144", "set window 1920 1080 2", "key F3", "frame");
        // Block is the floor of the position, 100.5 to 100 and -20.25 to -21, and chunk is that
        // block divided by 16 rounding down: 100 gives 6, -21 gives -2. The time strings fit day =
        // time / 24000 and hour = (time / 1000 + 6) mod 24, so 6000 gives Day 0 12:00.
        assertDrawn(out,
            "fill (2,2)-(178,136) #90000000",
            "text (6,6) gold:\"Minecraft \" white:\"1.21\"",
            "text (6,15) green:\"144 fps\"",
            "text (6,33) aqua:\"XYZ\" gray:\":\"",
            "text (6,42) green:\"  100.500 / 65.000 / -20.250\"",
            "text (6,51) aqua:\"Block\" gray:\": \" white:\"100 65 -21\"",
            "text (6,60) aqua:\"Chunk\" gray:\": \" white:\"6 -2\"",
            "text (6,69) aqua:\"Facing\" gray:\": \" yellow:\"East\"",
            "text (6,78) aqua:\"Biome\" gray:\": \" yellow:\"dark forest\"",
            "text (6,87) aqua:\"Light\" gray:\": \" green:\"12\"",
            "text (6,96) aqua:\"Time\" gray:\": \" white:\"Day 0 12:00\"",
            "text (6,105) aqua:\"Weather\" gray:\": \" green:\"Clear\"",
            "text (6,114) aqua:\"World\" gray:\": \" white:\"minecraft:the_nether\"",
            "text (6,123) aqua:\"Difficulty\" gray:\": \" white:\"Hard\"");
        // The right panel ends 2 pixels before the scaled width of 960.
        assertTrue(out.matches("(?s).*fill \\(\\d+,2\\)-\\(958,91\\) #90000000\n.*"), out);
        // Only the text after the right panel's fill is searched, so these lines must be in that
        // panel.
        String right = out.substring(out.indexOf("-(958,91)"));
        // The child runs on the same java binary and machine, so its Java version and core count
        // equal the test JVM's.
        assertTrue(right.contains("aqua:\"Java\" gray:\": \" white:\"" + System.getProperty("java.version") + "\""), out);
        assertTrue(right.contains("aqua:\"CPU\" gray:\": \" white:\""
            + Runtime.getRuntime().availableProcessors() + " cores\""), out);
        assertTrue(right.contains("aqua:\"Display\" gray:\": \" white:\"1920x1080\"\n"), out);
        assertTrue(right.contains("aqua:\"Entities\" gray:\": \" white:\"5\"\n"), out);
        assertTrue(right.contains("aqua:\"Ping\" gray:\": \" yellow:\"80ms\"\n"), out);
        assertTrue(right.contains("aqua:\"TPS\" gray:\": \" gray:\"N/A\"\n"), out);
        // Memory figures vary between runs, so only their shape is matched.
        assertTrue(right.matches("(?s).*light_purple:\"\\d+MB / \\d+MB\".*light_purple:\"\\d+MB\".*"), out);
    }

    @Test
    void fpsLightAndPingColoursChangeAtTheirThresholds() throws Exception {
        // Each pair of values sits on either side of a boundary: fps 60 green, 59 and 30 yellow,
        // 29 red; light 8 green, 7 and 4 yellow, 3 red; ping 49 green, 50 and 149 yellow, 150 red.
        String out = Game.run(gameDir, "key F3",
            "set fps 60", "set light 8", "set ping 49", "frame",
            "set fps 59", "set light 7", "set ping 50", "frame",
            "set fps 30", "set light 4", "set ping 149", "frame",
            "set fps 29", "set light 3", "set ping 150", "frame");
        assertDrawn(out, "green:\"60 fps\"", "yellow:\"59 fps\"", "yellow:\"30 fps\"", "red:\"29 fps\"");
        assertTrue(out.contains("\"Light\" gray:\": \" green:\"8\"") && out.contains("\"Light\" gray:\": \" yellow:\"7\"")
            && out.contains("\"Light\" gray:\": \" yellow:\"4\"") && out.contains("\"Light\" gray:\": \" red:\"3\""), out);
        assertDrawn(out, "green:\"49ms\"", "yellow:\"50ms\"", "yellow:\"149ms\"", "red:\"150ms\"");
    }

    @Test
    void negativePositionRoundsDownToBlockAndChunkAndTimeGivesDayAndClock() throws Exception {
        // -0.5 floors to block -1 and chunk -1; -17 is block -17 and chunk -2. Time 30500 is Day 1
        // 12:30 and 42500 is Day 1 00:30, as (42 + 6) mod 24 is 0.
        String out = Game.run(gameDir, "set position -0.5 70 -17", "set time 30500", "key F3", "frame",
            "set time 42500", "frame");
        assertDrawn(out, "aqua:\"Block\" gray:\": \" white:\"-1 70 -17\"", "aqua:\"Chunk\" gray:\": \" white:\"-1 -2\"",
            "aqua:\"Time\" gray:\": \" white:\"Day 1 12:30\"", "aqua:\"Time\" gray:\": \" white:\"Day 1 00:30\"");
    }

    @Test
    void weatherWordAndColourFollowRainAndThunder() throws Exception {
        String out = Game.run(gameDir, "key F3", "set weather clear", "frame", "set weather rain", "frame",
            "set weather thunder", "frame");
        assertDrawn(out, "gray:\": \" green:\"Clear\"", "gray:\": \" blue:\"Rain\"", "gray:\": \" dark_purple:\"Thunder\"");
    }

    @Test
    void flagsHideTheirLinesAndTheBackground() throws Exception {
        Game.writeConfig(gameDir, "{\"showFPS\": false, \"showBackground\": false}");
        String out = Game.run(gameDir, "key F3", "frame");
        // With showFPS off, the second line is still drawn but as empty white text at y 15, and no
        // fill is drawn at all.
        assertTrue(out.contains("text (6,6) gold:\"Minecraft \" white:\"1.21\"\ntext (6,15) #ffffff:\"\"\n"), out);
        assertFalse(out.contains("fps\"") || out.contains("fill"), out);
    }

    @Test
    void everyFlagOffLeavesBothPanelsUndrawn() throws Exception {
        Game.writeConfig(gameDir, "{\"showMinecraftVersion\": false, \"showFPS\": false, \"showCoordinates\": false,"
            + " \"showBlock\": false, \"showChunk\": false, \"showFacing\": false, \"showBiome\": false,"
            + " \"showLightLevel\": false, \"showTime\": false, \"showWeather\": false, \"showWorldName\": false,"
            + " \"showDifficulty\": false, \"showJava\": false, \"showMemory\": false, \"showAllocated\": false,"
            + " \"showCPU\": false, \"showDisplay\": false, \"showEntityCount\": false, \"showPing\": false,"
            + " \"showTPS\": false}");
        String out = Game.run(gameDir, "key F3", "frame");
        // With every show flag off, nothing is printed after the F3 toggle, so neither panel nor
        // its background is drawn.
        assertTrue(out.endsWith("debug hud: on\n"), out);
    }

    @Test
    void noPingLineWithoutThePlayersEntry() throws Exception {
        // "set ping none" leaves no ping line, while the TPS line in the same panel still appears.
        String out = Game.run(gameDir, "set ping none", "key F3", "frame");
        assertFalse(out.contains("\"Ping\""), out);
        assertTrue(out.contains("aqua:\"TPS\""), out);
    }

    @Test
    void labelsFollowTheLanguageInTheConfigFile() throws Exception {
        Game.writeConfig(gameDir, "{\"language\": \"pl_pl\"}");
        String out = Game.run(gameDir, "set weather rain", "key F3", "frame");
        // The default position gives block 0 64 0, and both the labels and the weather word come
        // out in Polish.
        assertDrawn(out, "aqua:\"Blok\" gray:\": \" white:\"0 64 0\"", "aqua:\"Pogoda\" gray:\": \" blue:\"Deszcz\"");
    }
}
