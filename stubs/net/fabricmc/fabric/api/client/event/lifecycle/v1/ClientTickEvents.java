// Stand-in for Fabric API: the host calls each listener in order.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.minecraft.client.Minecraft;

import java.util.ArrayList;
import java.util.function.Consumer;

public class ClientTickEvents {

    public static final Event END_CLIENT_TICK = new Event();

    public static class Event extends ArrayList<Consumer<Minecraft>> {
        public void register(Consumer<Minecraft> listener) {
            add(listener);
        }
    }
}
