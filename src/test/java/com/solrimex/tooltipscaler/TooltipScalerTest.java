/*
 * Runs the mod end to end through Main: one Minecraft with a real GLFW window serves all tests,
 * xdotool sends real keys and clicks, and the checks read the screen lines Main prints to captured
 * stdout and the saved config file. Mixin handlers are called directly by reflection. Each test
 * starts with default settings and no screen, but the JSON file carries over.
 */
package com.solrimex.tooltipscaler;

import static com.solrimex.tooltipscaler.config.TooltipConfigManager.CONFIG;
import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;

import com.solrimex.tooltipscaler.client.TooltipScalerModMenu;
import com.solrimex.tooltipscaler.config.*;
import com.solrimex.tooltipscaler.mixin.*;
import com.solrimex.tooltipscaler.screen.TooltipScalerScreen;
import com.solrimex.tooltipscaler.tooltip.TooltipScrollManager;
import java.io.*;
import java.lang.reflect.Method;
import java.nio.file.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.tooltip.DefaultTooltipPositioner;
import net.minecraft.client.main.Main;
import net.minecraft.network.chat.Component;
import org.joml.*;
import org.junit.jupiter.api.*;
import org.spongepowered.asm.mixin.injection.callback.*;

public class TooltipScalerTest {

    static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
    static Minecraft minecraft;
    final Screen parent = new Screen(Component.literal("Parent")) {};

    // The mod starts once, as Main starts it, over a saved toggle key of K.
    @BeforeAll
    static void start() throws Exception {
        Files.createDirectories(Path.of("config"));
        Files.writeString(Path.of("config/tooltipscaler.json"), "{\"keybind\": 75}");
        // Redirected before start, so lines printed during start also land in OUT.
        System.setOut(new PrintStream(OUT));
        minecraft = Main.start();
        assertTrue(OUT.toString().contains("HELLO MINECRAFT"));
        assertEquals(GLFW_KEY_K, CONFIG.keybind);
    }

    @BeforeEach
    void reset() {
        // Resets only the in-memory settings; tooltipscaler.json keeps what earlier tests saved.
        TooltipConfigManager.CONFIG = new TooltipConfig();
        minecraft.setScreen(null);
    }

    // A key code gets a leading zero: xdotool reads a lone digit (Escape is 9) as a key name.
    static void xdotool(String action, int key) throws Exception {
        // Ticks once before the command and five times after it, 20 ms apart, so pending events
        // are handled and the input reaches the screen and the tick listeners.
        Main.tick(minecraft);
        String command = "xdotool " + action.replace("KEY", "0" + glfwGetKeyScancode(key));
        assertEquals(0, new ProcessBuilder(command.split(" ")).start().waitFor());
        for (int i = 0; i < 5; i++) {
            Thread.sleep(20);
            Main.tick(minecraft);
        }
    }

    static void click(int y) throws Exception {
        // An x of 427 is the middle of the 854-wide window; y picks the widget row.
        glfwSetCursorPos(minecraft.getWindow().handle(), 427, y);
        xdotool("click 1", 0);
    }

    // Calls a mixin handler as Mixin would once it has merged the handler into its target.
    static void call(Object mixin, String handler, Object... args) throws Exception {
        // Looks in the superclass because callers pass an anonymous subclass, while the handlers
        // are private in the mixin class itself; every method with that name is invoked.
        for (Method method : mixin.getClass().getSuperclass().getDeclaredMethods()) {
            if (method.getName().equals(handler)) {
                method.setAccessible(true);
                method.invoke(mixin, args);
            }
        }
    }

    @Test
    void toggleKeyOpensOnceOverParentAndClosesToGame() throws Exception {
        minecraft.setScreen(parent);
        xdotool("keydown KEY", GLFW_KEY_RIGHT_SHIFT);
        // Kept to show that holding the key through the next tick does not open a second screen.
        Screen opened = minecraft.screen;
        Main.tick(minecraft);
        assertInstanceOf(TooltipScalerScreen.class, minecraft.screen);
        assertSame(opened, minecraft.screen);
        xdotool("keyup KEY", GLFW_KEY_RIGHT_SHIFT);
        xdotool("keydown KEY", GLFW_KEY_RIGHT_SHIFT);
        xdotool("keyup KEY", GLFW_KEY_RIGHT_SHIFT);
        // A second press closes the settings to the game, not back to the parent.
        assertNull(minecraft.screen);
        opened.onClose();
        assertSame(parent, minecraft.screen);
    }

    @Test
    void settingsScreenSavesEveryChange() throws Exception {
        minecraft.setScreen(new TooltipScalerScreen(parent));
        for (int y : new int[] {175, 215, 255}) {
            click(y);
        }
        xdotool("keydown KEY", GLFW_KEY_K);
        xdotool("keyup KEY", GLFW_KEY_K);
        click(255);
        // This Escape follows the second click on the key row, and the screen stays open with K
        // kept, so it did not close the screen.
        xdotool("keydown KEY keyup KEY", GLFW_KEY_ESCAPE);
        assertShown("Enabled: false | Scale: 1.55 | Key: K", "false 1.55 75");
        // The click at 295 restores the defaults: enabled, scale 0.5 and key 344, which is RIGHT
        // SHIFT.
        click(295);
        assertShown("Enabled: true | Scale: 0.50 | Key: RIGHT SHIFT", "true 0.5 344");
        xdotool("keydown KEY keyup KEY", GLFW_KEY_ESCAPE);
        assertSame(parent, minecraft.screen);
    }

    // Checks the screen line that Main printed last, and the saved settings.
    static void assertShown(String labels, String saved) {
        // Reloads from disk, so the check sees what was saved and not only the in-memory object.
        TooltipConfigManager.load();
        // Main prints only when the line changes, so the last line is the current screen.
        assertTrue(OUT.toString().endsWith("screen: Tooltip Scaler | " + labels + " | Reset Defaults\n"));
        assertEquals(saved, CONFIG.enabled + " " + CONFIG.scale + " " + CONFIG.keybind);
    }

    @Test
    void modMenuOpensSettingsOverItsScreen() throws Exception {
        minecraft.setScreen(new TooltipScalerModMenu().getModConfigScreenFactory().create(parent));
        assertInstanceOf(TooltipScalerScreen.class, minecraft.screen);
        xdotool("keydown KEY keyup KEY", GLFW_KEY_ESCAPE);
        assertSame(parent, minecraft.screen);
    }

    @Test
    void positionerKeepsTooltipsBelowTopEdge() throws Exception {
        for (int mouseY : new int[] {0, 20}) {
            Vector2ic placed = new DefaultTooltipPositioner().positionTooltip(854, 480, 100, mouseY, 50, 20);
            var cir = new CallbackInfoReturnable<>("", true, placed);
            // DefaultTooltipPositioner here puts the tooltip at (112, mouseY - 12). For mouseY 0
            // that is (112, -12), which the handler moves to (112, 4); for 20 it is (112, 8) and
            // stays.
            call(new TooltipPositionerMixin() {}, "clampTooltipTop", 854, 480, 100, mouseY, 50, 20, cir);
            assertEquals(mouseY == 0 ? new Vector2i(112, 4) : placed, cir.getReturnValue());
        }
    }

    @Test
    void shownTooltipIsScaledAndTakesTheWheel() throws Exception {
        Matrix3x2fStack pose = new Matrix3x2fStack(2);
        var render = new TooltipRenderMixin() {
            public Matrix3x2fStack pose() {
                return pose;
            }
        };
        CONFIG.scale = 1.5f;
        // On the disabled pass, neither handler touches the pose and the scroll is not taken. On
        // the enabled pass, the tooltip is marked shown and the scroll is cancelled.
        for (boolean enabled : new boolean[] {false, true}) {
            CONFIG.enabled = enabled;
            call(render, "scaleTooltip", null, null, 100, 50, null, null, null);
            call(render, "restorePose", (Object) null);
            CallbackInfo ci = new CallbackInfo("onScroll", true);
            call(new TooltipScrollMixin() {}, "scrollTooltip", 0L, 0.0, 1.0, ci);
            assertEquals(enabled, ci.isCancelled());
        }
        assertEquals(10, TooltipScrollManager.getOffset());
        call(render, "scaleTooltip", null, null, 100, 50, null, null, null);
        assertEquals(new Vector2f(115, 60), pose.transformPosition(new Vector2f(110, 50)));
        call(render, "restorePose", (Object) null);
        assertEquals(new Matrix3x2f(), pose);
        // Two ticks with no tooltip drawn bring the offset back to 0.
        Main.tick(minecraft);
        Main.tick(minecraft);
        assertEquals(0, TooltipScrollManager.getOffset());
    }
}
