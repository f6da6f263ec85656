package com.solrimex.tooltipscaler;

import static com.solrimex.tooltipscaler.config.TooltipConfigManager.CONFIG;
import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;

import com.solrimex.tooltipscaler.config.TooltipConfig;
import com.solrimex.tooltipscaler.config.TooltipConfigManager;
import com.solrimex.tooltipscaler.screen.TooltipScalerScreen;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.main.Main;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

public class TooltipScalerTest {

    static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
    static final Minecraft MINECRAFT;
    static final int KEY_AFTER_START;

    // The mod starts once per JVM, as Main starts it, over a saved toggle key of K.
    static {
        PrintStream out = System.out;
        try {
            Files.createDirectories(Path.of("config"));
            Files.writeString(Path.of("config/tooltipscaler.json"), "{\"keybind\": 75}");
            System.setOut(new PrintStream(OUT));
            MINECRAFT = Main.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            System.setOut(out);
        }
        KEY_AFTER_START = CONFIG.keybind;
    }

    final Screen parent = new Screen(Component.literal("Parent")) {
    };

    static void xdotool(String command) throws Exception {
        assertEquals(0, new ProcessBuilder(("xdotool " + command).split(" ")).start().waitFor());
        for (int i = 0; i < 5; i++) {
            Thread.sleep(20);
            glfwPollEvents();
        }
        Main.tick(MINECRAFT);
    }

    // xdotool reads a lone digit (Escape's code is 9) as a key name, hence the leading zero.
    static String code(int key) {
        return "0" + glfwGetKeyScancode(key);
    }

    static void press(int key) throws Exception {
        xdotool("keydown " + code(key) + " keyup " + code(key));
    }

    static void click(int y) throws Exception {
        glfwSetCursorPos(MINECRAFT.getWindow().handle(), 427, y);
        xdotool("click 1");
    }

    static String shown() {
        return MINECRAFT.screen.widgets.stream().map(w -> w.getMessage().getString()).toList() + " " + CONFIG.enabled
                + " " + CONFIG.scale + " " + CONFIG.keybind;
    }

    @BeforeEach
    void reset() {
        TooltipConfigManager.CONFIG = new TooltipConfig();
        MINECRAFT.setScreen(null);
    }

    @Test
    void startRunsEntrypointsAndLoadsSavedKey() {
        assertTrue(OUT.toString().contains("HELLO MINECRAFT"));
        assertEquals(GLFW_KEY_K, KEY_AFTER_START);
    }

    @Test
    void toggleKeyOpensOnceOverParentAndClosesToGame() throws Exception {
        MINECRAFT.setScreen(parent);
        xdotool("keydown " + code(GLFW_KEY_RIGHT_SHIFT));
        Screen opened = MINECRAFT.screen;
        Main.tick(MINECRAFT);
        assertInstanceOf(TooltipScalerScreen.class, MINECRAFT.screen);
        assertSame(opened, MINECRAFT.screen);
        xdotool("keyup " + code(GLFW_KEY_RIGHT_SHIFT));
        xdotool("keydown " + code(GLFW_KEY_RIGHT_SHIFT));
        assertNull(MINECRAFT.screen);
        xdotool("keyup " + code(GLFW_KEY_RIGHT_SHIFT));
        opened.onClose();
        assertSame(parent, MINECRAFT.screen);
    }

    @Test
    void settingsScreenSavesEveryChange() throws Exception {
        MINECRAFT.setScreen(new TooltipScalerScreen(parent));
        click(175);
        click(215);
        click(255);
        press(GLFW_KEY_K);
        click(255);
        press(GLFW_KEY_ESCAPE);
        TooltipConfigManager.load();
        assertEquals("[Enabled: false, Scale: 1.55, Key: K, Reset Defaults] false 1.55 75", shown());
        click(295);
        TooltipConfigManager.load();
        assertEquals("[Enabled: true, Scale: 0.50, Key: RIGHT SHIFT, Reset Defaults] true 0.5 344", shown());
        press(GLFW_KEY_ESCAPE);
        assertSame(parent, MINECRAFT.screen);
    }

    @Test
    void modMenuOpensSettingsOverItsScreen() throws Exception {
        ModMenuApi api = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
        MINECRAFT.setScreen(api.getModConfigScreenFactory().create(parent));
        assertInstanceOf(TooltipScalerScreen.class, MINECRAFT.screen);
        press(GLFW_KEY_ESCAPE);
        assertSame(parent, MINECRAFT.screen);
    }
}
