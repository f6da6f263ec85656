/*
 * Holds a tooltip scroll offset that grows by 10 per scroll unit. tooltipShown marks the current
 * tick, and endTick zeroes the offset after any tick without that mark, then clears the mark.
 */
package com.solrimex.tooltipscaler.tooltip;

public class TooltipScrollManager {

    private static int offset = 0;

    private static boolean renderedThisTick = false;

    public static int getOffset() {
        return offset;
    }

    public static void scroll(int amount) {
        offset += amount * 10;
    }

    public static void reset() {
        offset = 0;
    }

    public static void tooltipShown() {
        renderedThisTick = true;
    }

    public static boolean isTooltipActive() {
        return renderedThisTick;
    }

    public static void endTick() {

        if (!renderedThisTick) {
            offset = 0;
        }

        renderedThisTick = false;
    }

}
