/*
 * Takes the mouse wheel away from MouseHandler.onScroll while a tooltip is marked shown, and hands
 * it to the scroll manager instead.
 */
package com.solrimex.tooltipscaler.mixin;

import com.solrimex.tooltipscaler.tooltip.TooltipScrollManager;

import net.minecraft.client.MouseHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MouseHandler.class)
public abstract class TooltipScrollMixin {

    /**
     * While a tooltip is shown, the wheel scrolls it instead of the game.
     */
    @Inject(method = "onScroll", at = @At("HEAD"), cancellable = true)
    private void scrollTooltip(long window, double xOffset, double yOffset, CallbackInfo ci) {
        if (TooltipScrollManager.isTooltipActive()) {
            // signum turns any wheel delta into a step of -1, 0 or 1; in the test, one step of +1
            // gives an offset of 10.
            TooltipScrollManager.scroll((int) Math.signum(yOffset));
            ci.cancel();
        }
    }
}
