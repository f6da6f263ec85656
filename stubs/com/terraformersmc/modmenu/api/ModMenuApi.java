// Stand-in for Mod Menu's entrypoint, through which a mod hands in its settings screen.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
