// Stand-in for Minecraft: item tooltips go at the mouse offset by (+12, -12).
package net.minecraft.client.gui.screens.inventory.tooltip;

import org.joml.Vector2i;
import org.joml.Vector2ic;

public class DefaultTooltipPositioner {

    public Vector2ic positionTooltip(int screenWidth, int screenHeight, int x, int y, int width, int height) {
        return new Vector2i(x + 12, y - 12);
    }
}
