// Stand-in for Minecraft: a screen with a title and widgets; Escape closes it.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;

import org.lwjgl.glfw.GLFW;

import java.util.ArrayList;
import java.util.List;

public class Screen {

    public final Component title;
    protected Minecraft minecraft;
    public int width = 854, height = 480;
    public final List<Button> widgets = new ArrayList<>();

    protected Screen(Component title) {
        this.title = title;
    }

    public final void init(Minecraft minecraft) {
        this.minecraft = minecraft;
        widgets.clear();
        init();
    }

    protected void init() {
    }

    protected void addRenderableWidget(Button widget) {
        widgets.add(widget);
    }

    public boolean keyPressed(KeyEvent event) {
        // Always closes on Escape; Minecraft checks shouldCloseOnEsc() first and also handles Tab
        // and arrow navigation.
        boolean escape = event.key() == GLFW.GLFW_KEY_ESCAPE;
        if (escape) {
            onClose();
        }
        return escape;
    }

    public void onClose() {
        minecraft.setScreen(null);
    }
}
