package com.dorvatro.mixin.client;

import com.dorvatro.config.ModConfig;
import com.dorvatro.util.TranslationHelper;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_340;
import net.minecraft.class_640;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_340.class)
public abstract class DebugHudMixin {

    /**
     * Source of the player, world, window and network handler read below; renderPanel also takes
     * its drawing font from field_1772 here.
     */
    @Shadow @Final private class_310 field_2079;
    /**
     * Used only to measure line widths in renderPanel.
     */
    @Shadow @Final private class_327 field_2081;

    /**
     * Because the injection point is HEAD and it is cancellable, the ci.cancel() call below stops
     * the original method body from running at all.
     */
    @Inject(method = "render", at = @At("HEAD"), cancellable = true)
    private void renderDorvaTro(class_332 context, CallbackInfo ci) {
        // Replaces the vanilla debug screen with two panels
        // Left side: game info
        List<class_2561> leftLines = this.getImprovedLeftText();
        // The two panels are built and drawn independently, so either one can be empty while the
        // other still shows.
        this.renderPanel(context, leftLines, true);
        
        // Right side: system info
        List<class_2561> rightLines = this.getImprovedRightText();
        this.renderPanel(context, rightLines, false);
        
        // Without this call the original debug text would also be drawn after these panels.
        ci.cancel();
    }
    
    private void renderPanel(class_332 context, List<class_2561> lines, boolean isLeft) {
        // With every flag for a side turned off, no background box is drawn for that side either.
        if (lines.isEmpty()) return;
        
        int maxWidth = 0;
        class_327 tr = this.field_2079.field_1772;
        
        // Calculate max width
        for (class_2561 line : lines) {
            // The widest line decides the panel width, so one long biome or world name widens the
            // whole box.
            int width = this.field_2081.method_27525(line);
            if (width > maxWidth) {
                maxWidth = width;
            }
        }
        
        // Render background panel
        int padding = 4;
        // Fixed 9 pixel step per line. For example, 5 lines with a widest line of 120 give a panel
        // 128 wide and 53 tall.
        int lineHeight = 9;
        int panelWidth = maxWidth + padding * 2;
        int panelHeight = lines.size() * lineHeight + padding * 2;
        
        // The right panel ends 2 pixels before the width returned by method_4486. For example, a
        // width of 427 and a panel of 128 give x = 297.
        int x = isLeft ? 2 : this.field_2079.method_22683().method_4486() - panelWidth - 2;
        int y = 2;
        
        // Draw semi-transparent background
        if (ModConfig.getInstance().showBackground) {
            // The fill uses alpha 0x90 over black; when showBackground is off, the text is drawn
            // with no backing.
            context.method_25294(x, y, x + panelWidth, y + panelHeight, 0x90000000);
        }
        
        // Render text lines
        int currentY = y + padding;
        for (class_2561 line : lines) {
            // Each line is drawn at the panel's inner left edge, with -1 passed as the colour
            // argument.
            context.method_51439(tr, line, x + padding, currentY, -1, false);
            currentY += lineHeight;
        }
    }
    
    private List<class_2561> getImprovedLeftText() {
        List<class_2561> lines = new ArrayList<>();
        var config = ModConfig.getInstance();
        
        // Minecraft Version
        if (config.showMinecraftVersion) {
            // The label is followed by a trailing space and the version string is appended as a
            // differently coloured sibling.
            lines.add(class_2561.method_43470(TranslationHelper.translate("minecraft") + " ")
                .method_27692(class_124.field_1065)
                .method_10852(class_2561.method_43470(this.field_2079.method_1515()).method_27692(class_124.field_1068)));
        }
        
        // FPS
        if (config.showFPS) {
            int fps = this.field_2079.method_47599();
            // Colour bands: 60 or more uses field_1060, 30 to 59 uses field_1054 and anything
            // lower uses field_1061. For example, 45 fps picks field_1054.
            class_124 fpsColor = fps >= 60 ? class_124.field_1060 : 
                                  fps >= 30 ? class_124.field_1054 : class_124.field_1061;
            lines.add(class_2561.method_43470(fps + " " + TranslationHelper.translate("fps"))
                .method_27692(fpsColor));
        }
        
        // Player-dependent info
        if (this.field_2079.field_1724 != null) {
            double x = this.field_2079.field_1724.method_23317();
            double y = this.field_2079.field_1724.method_23318();
            double z = this.field_2079.field_1724.method_23321();
            
            // XYZ
            if (config.showCoordinates) {
                // Empty line used as a spacer before the coordinates; it still adds 9 pixels to
                // the panel height.
                lines.add(class_2561.method_43473());
                lines.add(class_2561.method_43470(TranslationHelper.translate("xyz"))
                    .method_27692(class_124.field_1075)
                    .method_10852(class_2561.method_43470(":").method_27692(class_124.field_1080)));
                // Position with three decimals, indented by two spaces under the label line.
                lines.add(class_2561.method_43470(String.format("  %.3f / %.3f / %.3f", x, y, z))
                    .method_27692(class_124.field_1060));
            }
            
            // Block XYZ
            if (config.showBlock) {
                // Math.floor is used rather than a plain cast because a cast truncates toward
                // zero: x = -0.5 gives block -1 with floor but 0 with a cast.
                int blockX = (int)Math.floor(x);
                int blockY = (int)Math.floor(y);
                int blockZ = (int)Math.floor(z);
                lines.add(class_2561.method_43470(TranslationHelper.translate("block"))
                    .method_27692(class_124.field_1075)
                    .method_10852(class_2561.method_43470(": ").method_27692(class_124.field_1080))
                    .method_10852(class_2561.method_43470(blockX + " " + blockY + " " + blockZ)
                    .method_27692(class_124.field_1068)));
            }
            
            // Chunk
            if (config.showChunk) {
                int blockX = (int)Math.floor(x);
                int blockZ = (int)Math.floor(z);
                // Arithmetic shift by 4 is floor division by 16, so negatives round down: block 37
                // gives chunk 2 and block -1 gives chunk -1.
                int chunkX = blockX >> 4;
                int chunkZ = blockZ >> 4;
                lines.add(class_2561.method_43470(TranslationHelper.translate("chunk"))
                    .method_27692(class_124.field_1075)
                    .method_10852(class_2561.method_43470(": ").method_27692(class_124.field_1080))
                    .method_10852(class_2561.method_43470(chunkX + " " + chunkZ)
                    .method_27692(class_124.field_1068)));
            }
            
            // Facing
            if (config.showFacing) {
                // The lowercased text of method_5735's result serves directly as the translation
                // key.
                String direction = this.field_2079.field_1724.method_5735().toString().toLowerCase();
                String translatedDirection = TranslationHelper.translate(direction);
                lines.add(class_2561.method_43470(TranslationHelper.translate("facing"))
                    .method_27692(class_124.field_1075)
                    .method_10852(class_2561.method_43470(": ").method_27692(class_124.field_1080))
                    .method_10852(class_2561.method_43470(translatedDirection)
                    .method_27692(class_124.field_1054)));
            }
            
            // Biome
            if (config.showBiome && this.field_2079.field_1687 != null) {
                // Biome at the player's block position; the string from method_55840 goes to
                // translateBiome rather than translate.
                String biome = this.field_2079.field_1687.method_23753(this.field_2079.field_1724.method_24515())
                    .method_55840();
                String translatedBiome = TranslationHelper.translateBiome(biome);
                lines.add(class_2561.method_43470(TranslationHelper.translate("biome"))
                    .method_27692(class_124.field_1075)
                    .method_10852(class_2561.method_43470(": ").method_27692(class_124.field_1080))
                    .method_10852(class_2561.method_43470(translatedBiome)
                    .method_27692(class_124.field_1054)));
            }
            
            // Light Level
            if (config.showLightLevel && this.field_2079.field_1687 != null) {
                int lightLevel = this.field_2079.field_1687.method_22339(this.field_2079.field_1724.method_24515());
                // Light bands: 8 or more uses field_1060, 4 to 7 uses field_1054 and below 4 uses
                // field_1061.
                class_124 lightColor = lightLevel >= 8 ? class_124.field_1060 : 
                                       lightLevel >= 4 ? class_124.field_1054 : class_124.field_1061;
                lines.add(class_2561.method_43470(TranslationHelper.translate("light"))
                    .method_27692(class_124.field_1075)
                    .method_10852(class_2561.method_43470(": ").method_27692(class_124.field_1080))
                    .method_10852(class_2561.method_43470(String.valueOf(lightLevel))
                    .method_27692(lightColor)));
            }
            
            // Time/Day
            if (config.showTime && this.field_2079.field_1687 != null) {
                // A day is 24000 ticks and an hour 1000, and the cycle starts at sunrise, 06:00.
                // Time 30500 gives day 1, remainder 6500, shown as 12:30.
                long time = this.field_2079.field_1687.method_8532();
                long day = time / 24000L;
                long timeOfDay = time % 24000L;
                // The 6 hour offset wraps through modulo 24. For example, a remainder of 18000
                // gives 18 + 6 = 24, which becomes 00:00.
                int hours = (int)((timeOfDay / 1000L + 6L) % 24L);
                // Each hour is 1000 ticks, so integer division truncates minutes: a remainder of
                // 999 within the hour gives 59, never 60.
                int minutes = (int)((timeOfDay % 1000L) * 60L / 1000L);
                String timeString = String.format("%02d:%02d", hours, minutes);
                
                lines.add(class_2561.method_43470(TranslationHelper.translate("time"))
                    .method_27692(class_124.field_1075)
                    .method_10852(class_2561.method_43470(": ").method_27692(class_124.field_1080))
                    .method_10852(class_2561.method_43470("Day " + day + " " + timeString)
                    .method_27692(class_124.field_1068)));
            }
            
            // Weather
            if (config.showWeather && this.field_2079.field_1687 != null) {
                // Clear is the default; when method_8419 is true, method_8546 chooses thunder over
                // rain.
                String weatherKey = "weather.clear";
                if (this.field_2079.field_1687.method_8419()) {
                    weatherKey = this.field_2079.field_1687.method_8546() ? "weather.thunder" : "weather.rain";
                }
                String weather = TranslationHelper.translate(weatherKey);
                // The colour is chosen by comparing the key strings, so these literals must match
                // the ones assigned above; thunder falls through to field_1064.
                class_124 weatherColor = weatherKey.equals("weather.clear") ? class_124.field_1060 :
                                        weatherKey.equals("weather.rain") ? class_124.field_1078 : class_124.field_1064;
                lines.add(class_2561.method_43470(TranslationHelper.translate("weather"))
                    .method_27692(class_124.field_1075)
                    .method_10852(class_2561.method_43470(": ").method_27692(class_124.field_1080))
                    .method_10852(class_2561.method_43470(weather)
                    .method_27692(weatherColor)));
            }
            
            // World Name
            if (config.showWorldName && this.field_2079.field_1687 != null) {
                // The whole identifier from method_29177 is shown as a string, not translated.
                String worldName = this.field_2079.field_1687.method_27983().method_29177().toString();
                lines.add(class_2561.method_43470(TranslationHelper.translate("world"))
                    .method_27692(class_124.field_1075)
                    .method_10852(class_2561.method_43470(": ").method_27692(class_124.field_1080))
                    .method_10852(class_2561.method_43470(worldName)
                    .method_27692(class_124.field_1068)));
            }
            
            // Difficulty
            if (config.showDifficulty && this.field_2079.field_1687 != null) {
                // The translation key is built from the lowercased enum constant name with a
                // "difficulty." prefix.
                String difficultyKey = "difficulty." + this.field_2079.field_1687.method_8407().name().toLowerCase();
                String difficulty = TranslationHelper.translate(difficultyKey);
                lines.add(class_2561.method_43470(TranslationHelper.translate("difficulty"))
                    .method_27692(class_124.field_1075)
                    .method_10852(class_2561.method_43470(": ").method_27692(class_124.field_1080))
                    .method_10852(class_2561.method_43470(difficulty)
                    .method_27692(class_124.field_1068)));
            }
        }
        
        return lines;
    }
    
    private List<class_2561> getImprovedRightText() {
        List<class_2561> lines = new ArrayList<>();
        var config = ModConfig.getInstance();
        
        // Java Version
        if (config.showJava) {
            lines.add(class_2561.method_43470(TranslationHelper.translate("java"))
                .method_27692(class_124.field_1075)
                .method_10852(class_2561.method_43470(": ").method_27692(class_124.field_1080))
                .method_10852(class_2561.method_43470(System.getProperty("java.version"))
                .method_27692(class_124.field_1068)));
        }
        
        // Memory
        Runtime runtime = Runtime.getRuntime();
        // Read even when showMemory is off, because the allocated line reuses totalMemory.
        long maxMemory = runtime.maxMemory();
        long totalMemory = runtime.totalMemory();
        long freeMemory = runtime.freeMemory();
        // Used memory is total minus free. Bytes are divided twice by 1024 with truncation, so
        // 1,572,864,000 bytes shows as 1500MB.
        long usedMemory = totalMemory - freeMemory;
        int usedMb = (int)(usedMemory / 1024L / 1024L);
        int maxMb = (int)(maxMemory / 1024L / 1024L);
        
        if (config.showMemory) {
            lines.add(class_2561.method_43470(TranslationHelper.translate("memory"))
                .method_27692(class_124.field_1075)
                .method_10852(class_2561.method_43470(": ").method_27692(class_124.field_1080))
                .method_10852(class_2561.method_43470(usedMb + "MB / " + maxMb + "MB")
                .method_27692(class_124.field_1076)));
        }
        
        // Allocated Memory
        if (config.showAllocated) {
            // Shows the heap currently reserved (totalMemory), which can be below the maxMb shown
            // on the memory line.
            int allocatedMb = (int)(totalMemory / 1024L / 1024L);
            lines.add(class_2561.method_43470(TranslationHelper.translate("allocated"))
                .method_27692(class_124.field_1075)
                .method_10852(class_2561.method_43470(": ").method_27692(class_124.field_1080))
                .method_10852(class_2561.method_43470(allocatedMb + "MB")
                .method_27692(class_124.field_1076)));
        }
        
        // CPU cores
        if (config.showCPU) {
            // Blank spacer line before the CPU line; it appears only when showCPU is on.
            lines.add(class_2561.method_43473());
            lines.add(class_2561.method_43470(TranslationHelper.translate("cpu"))
                .method_27692(class_124.field_1075)
                .method_10852(class_2561.method_43470(": ").method_27692(class_124.field_1080))
                .method_10852(class_2561.method_43470(Runtime.getRuntime().availableProcessors() + " " + TranslationHelper.translate("cores"))
                .method_27692(class_124.field_1068)));
        }
        
        // Display info
        if (config.showDisplay && this.field_2079.method_22683() != null) {
            // Size comes from method_4489 and method_4506, which are distinct from the method_4486
            // width used for panel placement.
            int width = this.field_2079.method_22683().method_4489();
            int height = this.field_2079.method_22683().method_4506();
            lines.add(class_2561.method_43470(TranslationHelper.translate("display"))
                .method_27692(class_124.field_1075)
                .method_10852(class_2561.method_43470(": ").method_27692(class_124.field_1080))
                .method_10852(class_2561.method_43470(width + "x" + height)
                .method_27692(class_124.field_1068)));
        }
        
        // Entity count
        if (config.showEntityCount && this.field_2079.field_1687 != null) {
            int entityCount = 0;
            // The loop only counts, and it walks the whole iterable on every render, so its cost
            // grows with the number of entities.
            for (class_1297 entity : this.field_2079.field_1687.method_18112()) {
                entityCount++;
            }
            lines.add(class_2561.method_43470(TranslationHelper.translate("entities"))
                .method_27692(class_124.field_1075)
                .method_10852(class_2561.method_43470(": ").method_27692(class_124.field_1080))
                .method_10852(class_2561.method_43470(String.valueOf(entityCount))
                .method_27692(class_124.field_1068)));
        }
        
        // Ping
        if (config.showPing && this.field_2079.method_1562() != null && this.field_2079.field_1724 != null) {
            // Looks up the player's own entry by method_5667; if there is no entry, no ping line
            // is added.
            class_640 playerListEntry = this.field_2079.method_1562().method_2871(this.field_2079.field_1724.method_5667());
            if (playerListEntry != null) {
                int ping = playerListEntry.method_2959();
                // Ping bands: below 50 uses field_1060, 50 to 149 uses field_1054 and 150 or more
                // uses field_1061.
                class_124 pingColor = ping < 50 ? class_124.field_1060 : 
                                      ping < 150 ? class_124.field_1054 : class_124.field_1061;
                lines.add(class_2561.method_43470(TranslationHelper.translate("ping"))
                    .method_27692(class_124.field_1075)
                    .method_10852(class_2561.method_43470(": ").method_27692(class_124.field_1080))
                    .method_10852(class_2561.method_43470(ping + "ms")
                    .method_27692(pingColor)));
            }
        }
        
        // TPS (Ticks Per Second)
        if (config.showTPS && this.field_2079.field_1687 != null) {
            // TPS is not measured, so it always shows N/A
            lines.add(class_2561.method_43470(TranslationHelper.translate("tps"))
                .method_27692(class_124.field_1075)
                .method_10852(class_2561.method_43470(": ").method_27692(class_124.field_1080))
                .method_10852(class_2561.method_43470("N/A")
                .method_27692(class_124.field_1080)));
        }
        
        // May return an empty list, and renderPanel then draws nothing for this side.
        return lines;
    }
}
