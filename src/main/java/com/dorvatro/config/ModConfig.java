package com.dorvatro.config;

import com.dorvatro.ImprovedF3Mod;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

/**
 * Every option of the overlay, kept as JSON in dorvatro.json in the loader's config folder. Every
 * flag starts on and the language starts as "en_us", so a missing or broken file shows the full
 * English overlay.
 */
@Environment(EnvType.CLIENT)
public class ModConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static ModConfig instance;

    public String language = "en_us";
    public boolean showBackground = true;

    // Basic info
    public boolean showMinecraftVersion = true;
    public boolean showFPS = true;
    public boolean showCoordinates = true;
    public boolean showBlock = true;
    public boolean showChunk = true;
    public boolean showFacing = true;

    // World info
    public boolean showBiome = true;
    public boolean showLightLevel = true;
    public boolean showTime = true;
    public boolean showWeather = true;
    public boolean showWorldName = true;
    public boolean showDifficulty = true;

    // System info
    public boolean showJava = true;
    public boolean showMemory = true;
    public boolean showAllocated = true;
    public boolean showCPU = true;
    public boolean showDisplay = true;

    // Network & performance
    public boolean showEntityCount = true;
    public boolean showPing = true;
    public boolean showTPS = true;

    /**
     * Before the first load this is the defaults, so it is never null.
     */
    public static ModConfig getInstance() {
        if (instance == null) {
            instance = new ModConfig();
        }
        return instance;
    }

    /**
     * Replaces the instance with the file's values. Keys the file lacks keep their defaults, since
     * Gson fills a new ModConfig.
     */
    public static void load() {
        instance = new ModConfig();
        Path file = getConfigFile();
        if (!Files.exists(file)) return;
        try (Reader reader = Files.newBufferedReader(file)) {
            ModConfig loaded = GSON.fromJson(reader, ModConfig.class);
            if (loaded != null) {
                instance = loaded;
            }
        } catch (IOException | JsonParseException e) {
            ImprovedF3Mod.LOGGER.error("Could not read " + file + ", using the defaults", e);
        }
    }

    public static void save() {
        Path file = getConfigFile();
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(getInstance()));
        } catch (IOException e) {
            ImprovedF3Mod.LOGGER.error("Could not write " + file, e);
        }
    }

    private static Path getConfigFile() {
        return FabricLoader.getInstance().getConfigDir().resolve(ImprovedF3Mod.MOD_ID + ".json");
    }
}
