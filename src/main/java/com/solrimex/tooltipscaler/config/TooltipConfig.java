/*
 * Mutable settings: enabled flag, tooltip scale, and the menu-opening GLFW key.
 */
package com.solrimex.tooltipscaler.config;

import org.lwjgl.glfw.GLFW;

public class TooltipConfig {

    public boolean enabled = true;
    public float scale = 0.5f;
    public int keybind = GLFW.GLFW_KEY_RIGHT_SHIFT;
}
