// Stand-in for Minecraft's slider: a click sets its value, 0 to 1, from the cursor's x.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractSliderButton extends Button {

    protected double value;

    public AbstractSliderButton(int x, int y, int width, int height, Component message, double value) {
        super(message, null);
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.value = value;
    }

    @Override
    public void onClick(double mouseX) {
        // Uses the full width; Minecraft's slider leaves a 4-pixel inset on each side.
        value = Math.max(0, Math.min(1, (mouseX - x) / width));
        applyValue();
        updateMessage();
    }

    protected abstract void updateMessage();

    protected abstract void applyValue();
}
