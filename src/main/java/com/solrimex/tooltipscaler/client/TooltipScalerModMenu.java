/*
 * Hands Mod Menu a factory that builds the settings screen, passing Mod Menu's current screen as
 * its parent.
 */
package com.solrimex.tooltipscaler.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;
import com.solrimex.tooltipscaler.screen.TooltipScalerScreen;

public class TooltipScalerModMenu implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return TooltipScalerScreen::new;
    }
}
