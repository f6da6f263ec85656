// Stand-in for Minecraft's start: window, entrypoints, 20 ticks a second; it prints the screen's labels.
package net.minecraft.client.main;

import com.solrimex.tooltipscaler.TooltipScaler;
import com.solrimex.tooltipscaler.client.TooltipScalerClient;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.input.KeyEvent;

import static org.lwjgl.glfw.GLFW.*;

public class Main {

    private static String shown;

    public static void main(String[] args) throws InterruptedException {
        Minecraft minecraft = start();
        while (!glfwWindowShouldClose(minecraft.getWindow().handle())) {
            tick(minecraft);
            Thread.sleep(50);
        }
    }

    public static Minecraft start() {
        Minecraft minecraft = new Minecraft();
        long window = minecraft.getWindow().handle();
        glfwSetKeyCallback(window, (handle, key, scancode, action, mods) -> {
            // Key repeats are dropped here, while Minecraft also passes repeats to keyPressed.
            if (action == GLFW_PRESS && minecraft.screen != null) {
                minecraft.screen.keyPressed(new KeyEvent(key, scancode, mods));
            }
        });
        glfwSetMouseButtonCallback(window, (handle, button, action, mods) -> {
            double[] x = new double[1], y = new double[1];
            glfwGetCursorPos(handle, x, y);
            // Any mouse button clicks every widget under the cursor; Minecraft's buttons take only
            // the left button, and only the top widget.
            if (action == GLFW_PRESS && minecraft.screen != null) {
                minecraft.screen.widgets.stream().filter(widget -> widget.isMouseOver(x[0], y[0]))
                        .forEach(widget -> widget.onClick(x[0]));
            }
        });
        new TooltipScaler().onInitialize();
        new TooltipScalerClient().onInitializeClient();
        return minecraft;
    }

    public static void tick(Minecraft minecraft) {
        glfwPollEvents();
        ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.accept(minecraft));
        String line = "screen: none";
        if (minecraft.screen != null) {
            line = "screen: " + minecraft.screen.title.getString() + minecraft.screen.widgets.stream()
                    .map(widget -> " | " + widget.getMessage().getString()).reduce("", String::concat);
        }
        if (!line.equals(shown)) {
            System.out.println(shown = line);
        }
    }
}
