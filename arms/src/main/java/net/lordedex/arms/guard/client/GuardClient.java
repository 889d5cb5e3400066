/*
 * Registers the guard key and, after each client tick, works out whether a guard should be up now.
 * Only when that answer differs from the last one sent does it send a GuardHeld payload carrying
 * the answer and the client's wall-clock milliseconds. sentUp is the only state; it is cleared on
 * logging out, so the next connection starts from a lowered guard.
 */
package net.lordedex.arms.guard.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.settings.IKeyConflictContext;
import net.neoforged.neoforge.client.settings.KeyConflictContext;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.PacketDistributor;
import net.lordedex.arms.ArmsConfig;
import net.lordedex.arms.combat.Attacks;
import net.lordedex.arms.guard.GuardConfig;
import net.lordedex.arms.guard.ParryRule;
import net.lordedex.arms.net.ArmsPayloads;

/**
 * The guard binding and the hold it names, sent only when the answer changes.
 */
public final class GuardClient {

    /**
     * Active in game and never conflicting, so the guard can share its key with
     * another binding.
     */
    private static final IKeyConflictContext SHARED = new IKeyConflictContext() {
        // Active only while the in-game context is active.
        @Override
        public boolean isActive() {
            return KeyConflictContext.IN_GAME.isActive();
        }

        @Override
        public boolean conflicts(IKeyConflictContext other) {
            // Always false, so the controls screen never flags the guard as clashing, even when it
            // shares its key with another binding.
            return false;
        }
    };

    private static final KeyMapping GUARD = new KeyMapping(
            "key.polis_arms.guard", SHARED, InputConstants.Type.MOUSE, 1, "key.polis_arms.category");

    /**
     * The last state sent. Starting false means nothing is sent until the guard first goes up.
     */
    private static boolean sentUp;

    private GuardClient() {
    }

    public static void install(IEventBus modBus) {
        modBus.addListener((RegisterKeyMappingsEvent event) -> event.register(GUARD));
        NeoForge.EVENT_BUS.addListener(GuardClient::onTick);
        // Nothing is held after leaving a server.
        NeoForge.EVENT_BUS.addListener((ClientPlayerNetworkEvent.LoggingOut event) -> sentUp = false);
    }

    private static void onTick(ClientTickEvent.Post event) {
        // Runs every tick, but a payload goes out only on a change. Holding the key for 100 ticks
        // sends one "up" and then one "down".
        boolean up = wanted();
        if (up == sentUp) {
            return;
        }
        sentUp = up;
        // The stamp is the client's wall clock in milliseconds, not a game tick count.
        send(new ArmsPayloads.GuardHeld(up, System.currentTimeMillis()));
    }

    /**
     * Whether a press would raise a guard now.
     */
    private static boolean wanted() {
        Minecraft game = Minecraft.getInstance();
        LocalPlayer player = game.player;
        // Opening a screen while the key is held makes this false, so a release is sent.
        if (player == null || game.screen != null || !player.isAlive()
                || player.isSpectator() || !GUARD.isDown()) {
            return false;
        }
        // A guard needs the off hand empty.
        if (!player.getOffhandItem().isEmpty()) {
            return false;
        }
        // Using an item is not standing guard.
        if (player.isUsingItem()) {
            return false;
        }
        // weaponOf may give null for an item that is no weapon, which keeps the guard down. guards
        // is true only for a kind whose configured share is above zero. With the default sword
        // share of 0.6 a sword guards, and setting that share to 0 stops swords from guarding.
        var weapon = Attacks.weaponOf(player.getMainHandItem(), ArmsConfig.tuning());
        return weapon != null && ParryRule.guards(GuardConfig.tuning(), weapon.kind());
    }

    private static void send(ArmsPayloads.GuardHeld held) {
        Minecraft game = Minecraft.getInstance();
        // The payload is sent only when the connection has its channel.
        if (game.getConnection() != null && game.getConnection().hasChannel(held)) {
            PacketDistributor.sendToServer(held);
        }
    }
}
