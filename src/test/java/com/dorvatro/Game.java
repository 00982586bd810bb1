/*
 * Runs the game as a separate JVM and collects everything it prints, so each test sees the game's
 * real start-up and drawing. `run` feeds it a script of commands, and the two config helpers set
 * up or inspect the JSON file in the same game folder. Tests write a config before `run` to change
 * the start state, and read it after `run` to see what the game saved.
 */
package com.dorvatro;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

/**
 * Starts the game as its users do, in its own JVM, types the commands and gives back all it
 * printed, log lines included.
 */
public final class Game {
    public static String run(Path gameDir, String... commands) throws IOException, InterruptedException {
        // The child uses the same java binary and class path as the test JVM, so it gets the same
        // classes; file.encoding is UTF-8 to match how the output is decoded below, which keeps
        // non-Latin labels intact.
        Process game = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
            "-Dfile.encoding=UTF-8", "-cp", System.getProperty("java.class.path"),
            "net.fabricmc.loader.launch.Launcher", "--gameDir", gameDir.toString())
            .redirectErrorStream(true).start();
        // Closing the writer closes the child's stdin after the appended "quit", so the game never
        // waits for more input.
        try (Writer in = new OutputStreamWriter(game.getOutputStream(), StandardCharsets.UTF_8)) {
            in.write(String.join("\n", commands) + "\nquit\n");
        }
        // readAllBytes blocks until the child closes its output, so the 60-second wait only bounds
        // the exit after that; a timeout fails with the whole output as the message.
        String out = new String(game.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(game.waitFor(60, TimeUnit.SECONDS), out);
        return out;
    }

    /**
     * createDirectories is needed because Files.writeString does not create a missing config
     * folder.
     */
    public static void writeConfig(Path gameDir, String json) throws IOException {
        Files.createDirectories(gameDir.resolve("config"));
        Files.writeString(gameDir.resolve("config/dorvatro.json"), json);
    }

    public static String readConfig(Path gameDir) throws IOException {
        return Files.readString(gameDir.resolve("config/dorvatro.json"));
    }
}
