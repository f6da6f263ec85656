/*
 * Keeps the shared settings object CONFIG and maps it to and from tooltipscaler.json in the config
 * folder with Gson. On any failure, load and save print to stderr and return, so a bad file leaves
 * CONFIG unchanged.
 */
package com.solrimex.tooltipscaler.config;

import com.google.gson.Gson;

import net.fabricmc.loader.api.FabricLoader;

import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Keeps {@link TooltipConfig} as JSON in the game's config folder.
 */
public class TooltipConfigManager {

    private static final Gson GSON = new Gson();
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("tooltipscaler.json");

    public static TooltipConfig CONFIG = new TooltipConfig();

    public static void load() {
        try {
            if (Files.exists(FILE)) {
                // Replaces the whole object, so references held to the old one miss loaded values.
                CONFIG = GSON.fromJson(Files.readString(FILE), TooltipConfig.class);
            }
        } catch (Exception e) {
            System.err.println("Tooltip Scaler keeps its defaults: " + e);
        }
    }

    public static void save() {
        try {
            Files.createDirectories(FILE.getParent());
            Files.writeString(FILE, GSON.toJson(CONFIG));
        } catch (Exception e) {
            System.err.println("Tooltip Scaler could not save: " + e);
        }
    }
}
