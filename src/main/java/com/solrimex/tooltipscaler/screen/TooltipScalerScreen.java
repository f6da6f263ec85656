/*
 * Settings screen with four stacked widgets: an enabled toggle, a scale slider, a keybind capture
 * button and a reset button, each writing to the shared config and saving it. Keybind capture
 * stores the current key in oldKeybind and sets waitingForKey. The next key press then commits a
 * new key, or Escape restores the old one, and closing the screen mid-capture also restores it.
 */
package com.solrimex.tooltipscaler.screen;

import com.solrimex.tooltipscaler.config.TooltipConfigManager;

import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;

import org.jspecify.annotations.Nullable;
import org.lwjgl.glfw.GLFW;

public class TooltipScalerScreen extends Screen {

    private final @Nullable Screen parent;
    private Button keybindButton;
    /**
     * True from clicking the keybind button until the next key press; while it is set, the global
     * key poller ignores presses of the bound key.
     */
    private boolean waitingForKey = false;
    private int oldKeybind;

    public TooltipScalerScreen(@Nullable Screen parent) {
        super(Component.literal("Tooltip Scaler"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        super.init();

        // Widgets are 200 pixels wide, centered horizontally, and spaced in 40-pixel steps from 70
        // above to 50 below mid-height.
        int centerX = width / 2;

        addRenderableWidget(
                Button.builder(Component.literal("Enabled: " + TooltipConfigManager.CONFIG.enabled), button -> {
                            TooltipConfigManager.CONFIG.enabled = !TooltipConfigManager.CONFIG.enabled;
                            button.setMessage(Component.literal("Enabled: " + TooltipConfigManager.CONFIG.enabled));
                            TooltipConfigManager.save();
                        }).bounds(centerX - 100, height / 2 - 70, 200, 20)
                        .build()
        );

        addRenderableWidget(
                new ScaleSlider(centerX - 100, height / 2 - 30, 200, 20, TooltipConfigManager.CONFIG.scale)
        );

        // Clicking again while waiting cancels the capture without restoring oldKeybind, because
        // the config key has not changed yet at that point, so only the label needs refreshing.
        keybindButton = Button.builder(getKeyName(), button -> {

            if (waitingForKey) {
                // cancel waiting
                waitingForKey = false;
                button.setMessage(getKeyName());
                return;
            }

            oldKeybind = TooltipConfigManager.CONFIG.keybind;
            waitingForKey = true;
            button.setMessage(Component.literal("Press a key... (ESC cancel)"));

        }).bounds(centerX - 100, height / 2 + 10, 200, 20).build();

        addRenderableWidget(keybindButton);

        addRenderableWidget(
                Button.builder(Component.literal("Reset Defaults"), button -> {
                            TooltipConfigManager.CONFIG.enabled = true;
                            TooltipConfigManager.CONFIG.scale = 0.5f;
                            TooltipConfigManager.CONFIG.keybind = GLFW.GLFW_KEY_RIGHT_SHIFT;
                            TooltipConfigManager.save();
                            // Reopening the screen rebuilds every widget so the labels and the
                            // slider show the defaults, while keeping the original parent.
                            minecraft.setScreen(new TooltipScalerScreen(parent));
                        }).bounds(centerX - 100, height / 2 + 50, 200, 20)
                        .build()
        );
    }

    private Component getKeyName() {
        // glfwGetKeyName returns null for keys without a printable name, so right shift gets a
        // fixed label and any other such key falls back to its numeric code.
        String name = GLFW.glfwGetKeyName(TooltipConfigManager.CONFIG.keybind, 0);
        if (name == null) {
            if (TooltipConfigManager.CONFIG.keybind == GLFW.GLFW_KEY_RIGHT_SHIFT) {
                name = "RIGHT SHIFT";
            } else {
                name = String.valueOf(TooltipConfigManager.CONFIG.keybind);
            }
        }
        return Component.literal("Key: " + name.toUpperCase());
    }

    public void handleKeybindToggle() {
        if (waitingForKey) {
            waitingForKey = false;
            TooltipConfigManager.CONFIG.keybind = oldKeybind;
            keybindButton.setMessage(getKeyName());
            return;
        }

        minecraft.setScreen(null);
    }

    @Override
    public boolean keyPressed(KeyEvent event) {

        if (waitingForKey) {

            int key = event.key();

            // Escape cancels the capture instead of being bound, and is consumed so the screen
            // does not close.
            if (key == GLFW.GLFW_KEY_ESCAPE) {
                TooltipConfigManager.CONFIG.keybind = oldKeybind;
                waitingForKey = false;
                keybindButton.setMessage(getKeyName());
                return true;
            }

            // Any other key, including one GLFW cannot name, becomes the new binding and is saved
            // immediately.
            TooltipConfigManager.CONFIG.keybind = key;
            TooltipConfigManager.save();
            waitingForKey = false;

            keybindButton.setMessage(getKeyName());

            return true;
        }

        return super.keyPressed(event);
    }

    @Override
    public void onClose() {

        // Closing mid-capture puts back the previous key without saving.
        if (waitingForKey) {
            TooltipConfigManager.CONFIG.keybind = oldKeybind;
            waitingForKey = false;
        }

        minecraft.setScreen(parent);
    }

    public boolean isWaitingForKey() {
        return waitingForKey;
    }

    private static class ScaleSlider extends AbstractSliderButton {

        public ScaleSlider(int x, int y, int width, int height, float scale) {
            super(x, y, width, height, Component.literal("Scale"),
                    (scale - 0.1f) / 2.9f);
            updateMessage();
        }

        @Override
        protected void updateMessage() {
            setMessage(Component.literal(String.format("Scale: %.2f", getScale())));
        }

        @Override
        protected void applyValue() {
            TooltipConfigManager.CONFIG.scale = getScale();
            TooltipConfigManager.save();
        }

        private float getScale() {
            // Inverse of the constructor's mapping: value 0 gives 0.1, value 1 gives 3.0, and
            // value 0.5 gives 1.55.
            return (float) (0.1 + value * 2.9);
        }
    }
}
