/*
 * Polls the configured key at the end of every client tick. On a fresh press it opens the settings
 * screen, or asks an already open one to close unless that screen is capturing a key. Two static
 * fields carry the previous tick's state.
 */
package com.solrimex.tooltipscaler.client;

import com.solrimex.tooltipscaler.config.TooltipConfigManager;
import com.solrimex.tooltipscaler.screen.TooltipScalerScreen;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.Minecraft;

import org.lwjgl.glfw.GLFW;

public class TooltipScalerKeybinds {

    private static boolean wasPressed = false;
    private static int lastKey;

    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {

            long window = client.getWindow().handle();
            int key = TooltipConfigManager.CONFIG.keybind;

            boolean pressed = GLFW.glfwGetKey(window, key) == GLFW.GLFW_PRESS;

            // Acts only on the press edge. The key == lastKey check skips the first tick after the
            // binding changes, so holding a newly bound key does not trigger it at once.
            if (pressed && !wasPressed && key == lastKey) {

                Minecraft minecraft = Minecraft.getInstance();

                if (minecraft.screen instanceof TooltipScalerScreen screen) {
                    if (!screen.isWaitingForKey()) {
                        screen.handleKeybindToggle();
                    }
                } else {
                    minecraft.setScreen(new TooltipScalerScreen(minecraft.screen));
                }
            }

            wasPressed = pressed;
            lastKey = key;
        });
    }
}
