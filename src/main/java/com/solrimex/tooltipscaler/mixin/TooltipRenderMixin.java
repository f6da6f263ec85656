/*
 * Wraps GuiGraphics.renderTooltip so that, while CONFIG.enabled is true, the tooltip is drawn
 * scaled about the mouse and shifted down by the scroll offset. The start hook marks a tooltip as
 * shown, which lets the wheel reach it, and pushes the pose. The return hook pops it, so the two
 * must stay paired.
 */
package com.solrimex.tooltipscaler.mixin;

import static com.solrimex.tooltipscaler.config.TooltipConfigManager.CONFIG;

import com.solrimex.tooltipscaler.tooltip.TooltipScrollManager;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipPositioner;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix3x2fStack;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import java.util.List;

@Mixin(GuiGraphics.class)
public abstract class TooltipRenderMixin {

    @Shadow
    public abstract Matrix3x2fStack pose();

    /**
     * Scales the tooltip about the mouse and moves it by the scroll offset.
     */
    @Inject(method = "renderTooltip", at = @At("HEAD"))
    private void scaleTooltip(Font font, List<ClientTooltipComponent> components, int mouseX, int mouseY,
            ClientTooltipPositioner positioner, ResourceLocation background, CallbackInfo ci) {
        if (CONFIG.enabled) {
            TooltipScrollManager.tooltipShown();
            pose().pushMatrix();
            // JOML applies the last of these calls to a point first. With mouse (100, 50), offset
            // 10 and scale 1.5, point (110, 50) goes to (10, 0), then (15, 0), then (115, 60).
            pose().translate(mouseX, mouseY + TooltipScrollManager.getOffset());
            pose().scale(CONFIG.scale);
            pose().translate(-mouseX, -mouseY);
        }
    }

    /**
     * Undoes the scale once the tooltip is drawn.
     */
    @Inject(method = "renderTooltip", at = @At("RETURN"))
    private void restorePose(CallbackInfo ci) {
        if (CONFIG.enabled) {
            pose().popMatrix();
        }
    }
}
