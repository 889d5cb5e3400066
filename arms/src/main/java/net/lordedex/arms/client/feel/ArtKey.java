package net.lordedex.arms.client.feel;

import com.mojang.blaze3d.platform.InputConstants;

import org.lwjgl.glfw.GLFW;

import net.minecraft.Util;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.settings.KeyConflictContext;
import net.neoforged.neoforge.network.PacketDistributor;
import net.lordedex.arms.art.Art;
import net.lordedex.arms.art.ArtConfig;
import net.lordedex.arms.art.ArtService;
import net.lordedex.arms.net.ArmsPayloads;

/**
 * The Technique key: held past the charge time for the charged form, tapped for the
 * quick one.
 *
 * <p>The attack button is silenced for as long as a performed technique commits the
 * player, so a player holding it cannot also swing during that commitment. The movement
 * keys are never touched.
 */
public final class ArtKey {

    public static final KeyMapping KEY =
        new KeyMapping("key.polis_arms.technique", KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_Y, "key.categories.gameplay");

    private static final int PIPS = 4;
    private static final int PIP = 2;
    private static final int PIP_GAP = 2;
    private static final int PIPS_BELOW = 9;
    private static final int EMPTY = 0x60F2F2F2;
    private static final int FULL = 0xD0F2F2F2;

    /**
     * Twenty ticks a second, so a committed duration of 10 ticks silences attack for 500 ms of
     * wall clock.
     */
    private static final long MILLIS_PER_TICK = 50;

    /** When this key went down, or -1. */
    private static long downSince = -1;

    /** The wall-clock moment until which the attack button is silenced. */
    private static long committedUntil;

    private ArtKey() {
    }

    public static void onTick(ClientTickEvent.Pre event) {
        Minecraft game = Minecraft.getInstance();
        long now = Util.getMillis();

        if (game.player == null || game.screen != null || game.getConnection() == null) {
            /* A charge that can no longer be released normally is ended here instead of
               being kept. */
            if (downSince >= 0) {
                // CANCEL carries no held time, so the server gets 0 for a charge that was cut
                // short.
                send(ArtService.CANCEL, 0);
                downSince = -1;
            }

            return;
        }

        /* A tap is a tap even when it fits inside one tick, so every click is consumed. */
        while (KEY.consumeClick()) {
            /* Intentional: only the state below matters. */
        }

        boolean down = KEY.isDown();

        // downSince >= 0 marks a charge in progress, so BEGIN goes out once per press and not
        // every tick while held.
        if (down && downSince < 0) {
            downSince = now;
            send(ArtService.BEGIN, 0);
        } else if (!down && downSince >= 0) {
            long held = now - downSince;
            downSince = -1;

            boolean charged = held >= ArtConfig.tuning().chargeMillis();
            // The clamp keeps a very long hold from wrapping negative when narrowed to int.
            send(charged ? ArtService.RELEASE : ArtService.CANCEL,
                (int) Math.min(Integer.MAX_VALUE, held));
        }

        if (now < committedUntil) {
            KeyMapping attack = game.options.keyAttack;

            while (attack.consumeClick()) {
                /* Swallow whatever the attack button accrued; not swinging is the point. */
            }

            // setDown(false) also makes the check below read false, so HitFeel.swung is not called
            // while committed.
            attack.setDown(false);
        }

        if (game.options.keyAttack.isDown()) {
            HitFeel.swung();
        }
    }

    /** A technique was performed: silence the attack button for its duration. */
    public static void performed(int art, int ticks) {
        // An unknown ordinal leaves committedUntil and the hit feel untouched.
        if (Art.ofOrdinal(art) == null) {
            return;
        }

        // The result is a long because MILLIS_PER_TICK is long, so a large tick count cannot
        // overflow int here.
        committedUntil = Util.getMillis() + ticks * MILLIS_PER_TICK;
        HitFeel.expectArt(committedUntil);
    }

    public static void render(GuiGraphics graphics, DeltaTracker delta) {
        Minecraft game = Minecraft.getInstance();

        if (downSince < 0 || game.options.hideGui || game.player == null) {
            return;
        }

        // The floor of 1 keeps a zero charge time from dividing by zero.
        int charge = Math.max(1, ArtConfig.tuning().chargeMillis());
        double held = Math.min(1.0, (double) (Util.getMillis() - downSince) / charge);
        // Half the charge time held lights 0.5 * 4 = 2 pips. All 4 light only once the charge time
        // is reached.
        int lit = (int) Math.floor(held * PIPS);

        // 4 * 2 + 3 * 2 = 14 pixels wide, so the row starts 7 pixels left of the centre.
        int width = PIPS * PIP + (PIPS - 1) * PIP_GAP;
        int x = graphics.guiWidth() / 2 - width / 2;
        int y = graphics.guiHeight() / 2 + PIPS_BELOW;

        for (int pip = 0; pip < PIPS; pip++) {
            int left = x + pip * (PIP + PIP_GAP);
            graphics.fill(left, y, left + PIP, y + PIP, pip < lit ? FULL : EMPTY);
        }
    }

    private static void send(int phase, int heldMillis) {
        ArmsPayloads.ArtRequest request = new ArmsPayloads.ArtRequest(phase, heldMillis);

        if (Minecraft.getInstance().getConnection() != null
                && Minecraft.getInstance().getConnection().hasChannel(request)) {
            PacketDistributor.sendToServer(request);
        }
    }
}
