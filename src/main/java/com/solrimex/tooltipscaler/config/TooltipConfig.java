package com.solrimex.tooltipscaler.config;

public class TooltipConfig {

    public boolean enabled = true;
    /**
     * Default tooltip scale; the settings slider covers 0.1 to 3.0.
     */
    public float scale = 0.5f;
//    RIGHT_SHIFT
    public int keybind = 344;
}
