// Stand-in for Minecraft: the client's start. It calls the mods' entrypoints, starts a client with
// a player in a world, then runs typed commands from standard input, one a line, and prints what
// each does.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.Difficulty;
import net.minecraft.Direction;
import net.minecraft.Identifier;
import net.minecraft.RegistryKey;
import net.minecraft.class_1297;
import net.minecraft.class_310;
import net.minecraft.class_640;

import org.lwjgl.glfw.GLFW;

public class Main {
    /**
     * Unlike Minecraft's main, this ignores args and opens no window; it runs commands read from
     * standard input instead.
     */
    public static void main(String[] args) throws IOException {
        for (ModInitializer mod : FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class)) {
            mod.onInitialize();
        }
        class_310 client = new class_310();
        for (ClientModInitializer mod : FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)) {
            mod.onInitializeClient();
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("quit")) {
            try {
                run(client, line.trim());
            } catch (RuntimeException e) {
                System.out.println("error: " + e.getMessage());
            }
            System.out.flush();
        }
    }

    private static void run(class_310 client, String line) {
        String[] words = line.split("\\s+", 2);
        String rest = words.length > 1 ? words[1] : "";
        switch (words[0]) {
            case "" -> { }
            case "key" -> client.onKey(keyCode(rest));
            case "esc" -> client.onKey(GLFW.GLFW_KEY_ESCAPE);
            case "tick" -> client.tick();
            case "frame" -> client.render();
            case "click" -> {
                if (client.field_1755 == null || !client.field_1755.click(rest)) {
                    System.out.println("no widget: " + rest);
                }
            }
            case "set" -> set(client, rest.split("\\s+"));
            default -> System.out.println("unknown command: " + line);
        }
    }

    /** GLFW's codes of letters and digits are their ASCII codes. */
    private static int keyCode(String name) {
        String key = name.toUpperCase(Locale.ROOT);
        if (key.equals("ESC") || key.equals("ESCAPE")) return GLFW.GLFW_KEY_ESCAPE;
        if (key.matches("F([1-9]|1[0-2])")) return GLFW.GLFW_KEY_F1 + Integer.parseInt(key.substring(1)) - 1;
        if (key.matches("[A-Z0-9]")) return key.charAt(0);
        throw new IllegalArgumentException("unknown key " + name);
    }

    private static void set(class_310 client, String[] words) {
        class_1297 player = client.field_1724;
        String value = words.length > 1 ? words[1] : "";
        switch (words[0]) {
            case "position" -> {
                player.x = Double.parseDouble(words[1]);
                player.y = Double.parseDouble(words[2]);
                player.z = Double.parseDouble(words[3]);
            }
            case "facing" -> player.facing = Direction.valueOf(value.toUpperCase(Locale.ROOT));
            case "biome" -> client.field_1687.biome = new RegistryKey(Identifier.of(value));
            case "light" -> client.field_1687.light = Integer.parseInt(value);
            case "time" -> client.field_1687.time = Long.parseLong(value);
            case "weather" -> {
                client.field_1687.raining = !value.equals("clear");
                client.field_1687.thundering = value.equals("thunder");
            }
            case "difficulty" -> client.field_1687.difficulty = Difficulty.valueOf(value.toUpperCase(Locale.ROOT));
            case "dimension" -> client.field_1687.dimension = new RegistryKey(Identifier.of(value));
            case "entities" -> {
                client.field_1687.entities.clear();
                for (int i = 0; i < Integer.parseInt(value); i++) {
                    client.field_1687.entities.add(i == 0 ? player : new class_1297());
                }
            }
            case "ping" -> {
                if (value.equals("none")) {
                    client.method_1562().entries.remove(player.method_5667());
                } else {
                    client.method_1562().entries.computeIfAbsent(player.method_5667(), id -> new class_640()).latency =
                        Integer.parseInt(value);
                }
            }
            case "fps" -> client.fps = Integer.parseInt(value);
            case "window" -> {
                client.method_22683().width = Integer.parseInt(words[1]);
                client.method_22683().height = Integer.parseInt(words[2]);
                client.method_22683().scale = Integer.parseInt(words[3]);
            }
            default -> throw new IllegalArgumentException("unknown state " + words[0]);
        }
        System.out.println("set " + String.join(" ", words));
    }
}
