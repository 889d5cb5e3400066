package net.lordedex.client;

import org.lwjgl.glfw.GLFW;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.settings.KeyConflictContext;
import net.neoforged.neoforge.common.NeoForge;
import net.lordedex.client.screen.GuideScreen;

/** The core on a client: the key that opens the guide, and the names of the keys the guide cites. */
public final class PolisClient {
    /**
     * IN_GAME makes the binding apply only while no screen is open; G is the default, and the
     * player may rebind it.
     */
    private static final KeyMapping GUIDE = new KeyMapping("key.polis.guide", KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_G, "key.polis.category");

    private PolisClient() {}

    public static void install(IEventBus modBus) {
        // Key mappings are registered on the mod bus, while the tick listener goes on the game
        // bus.
        modBus.addListener((RegisterKeyMappingsEvent event) -> event.register(GUIDE));
        NeoForge.EVENT_BUS.addListener(PolisClient::onTick);
    }

    /** A press opens the guide on its list, unless another screen is up; every press is used up. */
    private static void onTick(ClientTickEvent.Post event) {
        Minecraft game = Minecraft.getInstance();
        // The loop drains every queued press in one tick, so presses neither pile up behind an
        // open screen nor open the guide on a later tick.
        while (GUIDE.consumeClick())
            if (game.screen == null) game.setScreen(new GuideScreen());
    }

    /** The key the HUD labels are shown with, by its name. */
    public static String labelsKeyName() { return Component.keybind("key.polis.labels").getString(); }

    /** The key a thing is inspected with, by its name. */
    public static String inspectKeyName() { return Component.keybind("key.polis.inspect").getString(); }

    /** Hunt areas have no view in this program. */
    public static boolean hasHuntView() { return false; }

    /** The key the hunt areas are shown and hidden with, by its name. */
    public static String huntKeyHint() { return Component.keybind("key.polis.hunt").getString(); }
}
