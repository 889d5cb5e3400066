package net.lordedex.arms.client.feel;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.List;

import net.bettercombat.api.client.BetterCombatClientEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.lordedex.arms.PolisArms;

/**
 * The part of the hit feel that needs Better Combat's animation: holding the swing still.
 *
 * <p>The attack animation's speed modifier keeps a list of gears; replacing it with one
 * gear that starts long ago at speed zero pins the swing in place. Nothing about Better
 * Combat is changed, only a field it keeps.
 *
 * <p>Better Combat is optional and its internals are not a promise, so every step of this
 * is reflective, checked, and gives up cleanly. Without it the view still holds.
 */
public final class BetterCombatFeel {

    /**
     * The gear starts far enough in the past to cover any animation time, and its speed of zero
     * freezes the swing where it is.
     */
    private static final float FOREVER_AGO = -1e9F;

    /** Set the first time anything about this cannot be done, so it is never tried again. */
    private static boolean broken;

    /* The live hit's animation stack, its gear list, and the shape of a gear. All on the game
       thread, all resolved once. */
    private static Field animation;
    private static Field speed;
    private static Field gears;
    private static Constructor<?> gear;

    /** While held, the modifier we overwrote, its gears, and the still ones put in their place. */
    private static Object heldModifier;
    private static Object savedGears;
    private static Object stillGears;

    private BetterCombatFeel() {
    }

    public static void install() {
        /* The landing, from Better Combat's own event. Any target at all is a blow that met
           something. */
        BetterCombatClientEvents.ATTACK_HIT.register((player, hand, targets, cursor) -> {
            if (targets != null && !targets.isEmpty()) {
                HitFeel.swung();
            }
        });
    }

    /**
     * Hold the attack still until {@link #release()}. Called when the blow is confirmed.
     */
    public static void hold(int millis) {
        // A second hold while one is active is ignored. Otherwise savedGears would be replaced by
        // the still gears and the swing could never be restored.
        if (broken || heldModifier != null || millis <= 0) {
            return;
        }

        LocalPlayer player = Minecraft.getInstance().player;

        if (player == null) {
            return;
        }

        try {
            // Resolved once, from the first player seen. If any step throws, broken is set and
            // nothing is tried again.
            if (animation == null) {
                animation = AbstractClientPlayer.class.getDeclaredField("attackAnimation");
                animation.setAccessible(true);

                Object stack = animation.get(player);

                speed = stack.getClass().getField("speed");

                Class<?> transmission = speed.getType();

                gears = transmission.getField("gears");

                Class<?> gearClass =
                    Class.forName(transmission.getName() + "$Gear");

                gear = gearClass.getConstructor(float.class, float.class);
            }

            Object modifier = speed.get(animation.get(player));
            Object current = gears.get(modifier);

            // A missing or empty gear list is left alone. Nothing is saved, so release does
            // nothing.
            if (!(current instanceof List<?> list) || list.isEmpty()) {
                return;
            }

            stillGears = List.of(gear.newInstance(FOREVER_AGO, 0.0F));
            // Both are saved before heldModifier is set, so release never sees a held modifier
            // without its gears.
            savedGears = current;

            gears.set(modifier, stillGears);
            heldModifier = modifier;
        } catch (ReflectiveOperationException | RuntimeException | LinkageError fault) {
            broken = true;
            PolisArms.LOGGER.warn("polis_arms: Better Combat's swing cannot be held still for a hitstop ({}); the view still holds",
                fault.toString());
        }
    }

    /** The hold is over: put the swing back, unless somebody else has. */
    public static void release() {
        if (heldModifier == null) {
            return;
        }

        try {
            /* Only put this back if it is still ours, so gears someone else set on this
               modifier are left alone. */
            if (gears.get(heldModifier) == stillGears) {
                gears.set(heldModifier, savedGears);
            }
        } catch (ReflectiveOperationException | RuntimeException fault) {
            // A failed restore turns off later holds. The finally still clears the state, so the
            // next release returns at once.
            broken = true;
        } finally {
            heldModifier = null;
            savedGears = null;
            stillGears = null;
        }
    }
}
