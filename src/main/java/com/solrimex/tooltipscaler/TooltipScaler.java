/*
 * Prints a greeting to standard output when the mod initializes.
 */
package com.solrimex.tooltipscaler;

import net.fabricmc.api.ModInitializer;

public class TooltipScaler implements ModInitializer {
	@Override
	public void onInitialize() {
		System.out.println("HELLO MINECRAFT");
	}
}
