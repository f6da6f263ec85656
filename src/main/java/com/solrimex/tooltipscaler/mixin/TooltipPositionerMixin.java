/*
 * Adjusts vanilla's default tooltip placement after it is computed, pushing the tooltip down so
 * its top sits at least 4 pixels below the screen's top edge, with x left unchanged.
 */
package com.solrimex.tooltipscaler.mixin;

import net.minecraft.client.gui.screens.inventory.tooltip.DefaultTooltipPositioner;

import org.joml.Vector2i;
import org.joml.Vector2ic;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(DefaultTooltipPositioner.class)
public abstract class TooltipPositionerMixin {

    @Inject(method = "positionTooltip", at = @At("RETURN"), cancellable = true)
    private void clampTooltipTop(
            int screenWidth,
            int screenHeight,
            int mouseX,
            int mouseY,
            int tooltipWidth,
            int tooltipHeight,
            CallbackInfoReturnable<Vector2ic> cir) {

        Vector2ic original = cir.getReturnValue();

        // keep tooltip from going above the top edge of the screen
        int fixedY = Math.max(4, original.y());

        // The result is replaced only when clamping moved it: y = -12 becomes 4, while y = 20
        // leaves the vanilla vector untouched.
        if (fixedY != original.y()) {
            cir.setReturnValue(new Vector2i(original.x(), fixedY));
        }
    }
}
