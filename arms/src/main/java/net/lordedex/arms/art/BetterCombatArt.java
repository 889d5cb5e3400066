package net.lordedex.arms.art;

import net.bettercombat.api.WeaponAttributes;
import net.bettercombat.logic.PlayerAttackHelper;
import net.bettercombat.logic.WeaponRegistry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.PacketDistributor;
import net.lordedex.arms.PolisArms;

/**
 * Calls into Better Combat. Only used once Better Combat is known to be
 * loaded; a failure reading the reach or sending an animation is swallowed, so
 * it costs an animation and never the technique.
 */
public final class BetterCombatArt {

    /** Whether a send failure has already been logged; it is logged once. */
    private static boolean warned;

    /**
     * Static calls only; never instantiated.
     */
    private BetterCombatArt() {
    }

    /**
     * Better Combat's reach for the weapon.
     *
     * @param player the wielder
     * @param weapon the weapon read for
     * @return the reach in blocks, or a negative number if it could not be read
     */
    public static double reach(final Player player, final ItemStack weapon) {
        try {
            return PlayerAttackHelper.getRangeForItem(player, weapon);
        } catch (final RuntimeException failure) {
            // A negative value marks a failed read, so callers check the sign instead of catching;
            // the failure itself is not logged.
            return -1.0;
        }
    }

    /**
     * Whether Better Combat treats the weapon as two-handed.
     *
     * @param weapon the weapon read for
     * @return true if its attributes mark it two-handed
     */
    public static boolean twoHanded(final ItemStack weapon) {
        WeaponAttributes attributes = WeaponRegistry.getAttributes(weapon);
        // A weapon Better Combat has no attributes for counts as one-handed.
        return attributes != null && attributes.isTwoHanded();
    }

    /**
     * Sends an attack animation to the player and those tracking them.
     *
     * @param player      the swinger
     * @param animation   the animation to play
     * @param twoHanded   whether it plays on both hands
     * @param lengthTicks the length of the animation in ticks
     * @param upswing     the share of the length before the hit, in [0,1]
     * @param reach       the reach sent with the animation
     */
    public static void animate(final ServerPlayer player, final String animation,
                               final boolean twoHanded, final float lengthTicks,
                               final float upswing, final double reach) {
        net.bettercombat.logic.AnimatedHand hand = twoHanded
                ? net.bettercombat.logic.AnimatedHand.TWO_HANDED : net.bettercombat.logic.AnimatedHand.MAIN_HAND;
        // The hit tick is the length scaled by the upswing share and rounded: 20 ticks at 0.4
        // lands on tick 8.
        send(player, new net.bettercombat.network.Packets.AttackAnimation(player.getId(),
                hand, animation, lengthTicks, upswing, (float) reach,
                Math.round(lengthTicks * upswing), net.bettercombat.network.Packets.SwingParticles.EMPTY));
    }

    /**
     * Stops a player's running attack animation. Other bodies are left alone.
     *
     * @param body the body whose animation is stopped
     */
    public static void interrupt(final LivingEntity body) {
        // Only a ServerPlayer can be sent a packet; any other body is skipped without effect.
        if (body instanceof ServerPlayer player) {
            send(player, net.bettercombat.network.Packets.AttackAnimation.stop(player.getId(), 2));
        }
    }

    /**
     * The swing sound of the weapon's first attack.
     *
     * @param weapon the weapon read for
     * @return the sound, or null if the weapon has none
     */
    public static SoundEvent swingSound(final ItemStack weapon) {
        WeaponAttributes attributes = WeaponRegistry.getAttributes(weapon);
        // Only the first attack is read; a missing, empty or soundless attack list yields no
        // sound.
        if (attributes == null || attributes.attacks() == null
                || attributes.attacks().length == 0
                || attributes.attacks()[0].swingSound() == null) {
            return null;
        }
        String sound = attributes.attacks()[0].swingSound().id();
        // tryParse gives null for a malformed id, so a bad id yields no sound instead of throwing.
        ResourceLocation id = sound == null ? null : ResourceLocation.tryParse(sound);
        return id == null ? null : SoundEvent.createVariableRangeEvent(id);
    }

    /**
     * Plays a swing sound at the player for everyone nearby.
     *
     * @param player the swinger
     * @param sound  the sound to play
     */
    public static void playSwing(final ServerPlayer player, final SoundEvent sound) {
        // A null player plays to everyone nearby, the swinger included; pitch varies from 0.85 to
        // 0.95.
        player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                sound, SoundSource.PLAYERS, 1.0F, 0.85F + player.getRandom().nextFloat() * 0.1F);
    }

    /**
     * Sends one packet to the player and those tracking them, logging the first
     * failure only.
     *
     * @param player the swinger
     * @param packet the packet to send
     */
    private static void send(final ServerPlayer player,
                             final net.bettercombat.network.Packets.AttackAnimation packet) {
        try {
            // Any runtime failure stops here, so a missing animation never aborts the technique
            // that sent it.
            PacketDistributor.sendToPlayersTrackingEntityAndSelf(player, packet);
        } catch (final RuntimeException failure) {
            // The flag is static, so after the first warning every later failure in the process is
            // dropped silently.
            if (!warned) {
                warned = true;
                PolisArms.LOGGER.warn("polis_arms: could not send a technique's animation: {}",
                        failure.toString());
            }
        }
    }
}
