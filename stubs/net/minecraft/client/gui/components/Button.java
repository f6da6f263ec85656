// Stand-in for Minecraft's button: bounds, a label, and a left click that runs its action.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button {

    protected int x, y, width, height;
    private Component message;
    private final OnPress onPress;

    protected Button(Component message, OnPress onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public static Builder builder(Component message, OnPress onPress) {
        return new Builder(new Button(message, onPress));
    }

    public Component getMessage() {
        return message;
    }

    public void setMessage(Component message) {
        this.message = message;
    }

    public boolean isMouseOver(double mouseX, double mouseY) {
        // No active or visible check, unlike Minecraft's widgets, which ignore the mouse when
        // inactive or hidden.
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    public void onClick(double mouseX) {
        onPress.onPress(this);
    }

    public interface OnPress {
        void onPress(Button button);
    }

    public record Builder(Button build) {

        public Builder bounds(int x, int y, int width, int height) {
            build.x = x;
            build.y = y;
            build.width = width;
            build.height = height;
            return this;
        }
    }
}
