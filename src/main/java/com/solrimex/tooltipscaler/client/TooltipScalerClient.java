/*
 * Client entry point that loads the configuration, registers the keybind tick listener, and hooks
 * the end of each client tick so the scroll manager can reset its offset when no tooltip was
 * shown.
 */
package com.solrimex.tooltipscaler.client;

import com.solrimex.tooltipscaler.config.TooltipConfigManager;
import com.solrimex.tooltipscaler.tooltip.TooltipScrollManager;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class TooltipScalerClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        TooltipConfigManager.load();
        TooltipScalerKeybinds.register();
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            TooltipScrollManager.endTick();
        });
    }
}
