package net.lordedex.arms.compat;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.lordedex.arms.ArmsConfig;
import net.lordedex.arms.PolisArms;
import net.lordedex.arms.data.Ballistics;
import net.lordedex.arms.rule.JamRule;
import net.lordedex.arms.rule.Tuning;

import top.ribs.scguns.common.Gun;
import top.ribs.scguns.entity.projectile.ProjectileEntity;
import top.ribs.scguns.event.GunFireEvent;
import top.ribs.scguns.event.GunProjectileHitEvent;
import top.ribs.scguns.init.ModSounds;
import top.ribs.scguns.item.GunItem;
import top.ribs.scguns.util.math.ExtendedEntityRayTraceResult;

/**
 * Scorched Guns support: which entity is a round and which gun fired it, where a round struck and
 * whether it was a headshot, the gun's own ballistics, and jamming worn guns.
 *
 * <p>This class names Scorched Guns types directly, so it must only be loaded when the mod is
 * installed.
 */
public final class ScorchedGuns {
    /** How many game ticks a recorded hit stays readable. */
    private static final int KEPT_TICKS = 4;

    /** The map is swept of stale hits when it grows past this. */
    private static final int SWEEP_AT = 256;

    /** The longest a jam stops a gun for, in ticks, however slow its rate. */
    private static final int JAM_MAX_TICKS = 30;

    /** A jam holds the gun for this many times its fire rate, up to {@link #JAM_MAX_TICKS}. */
    private static final int JAM_RATE_TIMES = 10;

    /**
     * Keyed by round and body entity ids packed into one long. Accessed only under its own lock.
     */
    private static final Map<Long, Struck> STRUCK = new HashMap<>();

    /** Where a round struck a body, whether it was the head, and the game tick it happened. */
    public record Struck(Vec3 at, boolean headshot, long tick) {
    }

    private ScorchedGuns() {
    }

    public static void install() {
        NeoForge.EVENT_BUS.addListener(ScorchedGuns::onHit);
        NeoForge.EVENT_BUS.addListener(ScorchedGuns::onFire);
    }

    public static boolean isRound(Entity entity) {
        return entity instanceof ProjectileEntity;
    }

    /** The round's gun: its own copy where it carries one, else whatever the shooter holds. */
    public static ItemStack gunOf(Entity round, Entity shooter) {
        if (round instanceof ProjectileEntity projectile && !projectile.getWeapon().isEmpty()) {
            return projectile.getWeapon();
        }
        return shooter instanceof LivingEntity living ? living.getMainHandItem() : ItemStack.EMPTY;
    }

    /** Ballistics taken from the gun's own numbers, falling back to the tuned bullet pen. */
    public static Ballistics fallback(ItemStack gun, Tuning tuning) {
        if (gun.getItem() instanceof GunItem item) {
            Gun modified = item.getModifiedGun(gun);
            float armourPen = modified.getProjectile().getArmorPen();
            // Only an armour pen strictly between 0 and 10 is used; anything else takes the tuned value.
            int pen = (armourPen > 0f && armourPen < 10f)
                    ? Math.round(armourPen * 10f) : tuning.pen().bullet();
            // A gun firing several projectiles gets a zero spread.
            Optional<Double> spread = modified.getGeneral().getProjectileAmount() > 1
                    ? Optional.of(0.0) : Optional.empty();
            return new Ballistics(pen, spread, Optional.empty());
        }
        return new Ballistics(tuning.pen().bullet(), Optional.empty(), Optional.empty());
    }

    /** The gun's projectile damage, or -1 when the item is not a gun. */
    public static double damageOf(ItemStack gun) {
        return gun.getItem() instanceof GunItem item
                ? item.getModifiedGun(gun).getProjectile().getDamage()
                : -1.0D;
    }

    /** Whether the gun fires more than one projectile per shot. */
    public static boolean pellets(ItemStack gun) {
        return gun.getItem() instanceof GunItem item
                && item.getModifiedGun(gun).getGeneral().getProjectileAmount() > 1;
    }

    public static void onHit(GunProjectileHitEvent event) {
        ProjectileEntity round = event.getProjectile();
        // Only server-side hits that are entity ray traces carry a location and a headshot flag.
        if (round.level().isClientSide()
                || !(event.getRayTrace() instanceof ExtendedEntityRayTraceResult hit)) {
            return;
        }
        synchronized (STRUCK) {
            long now = round.level().getGameTime();
            // Entries whose rounds are never read would otherwise stay. Sweeping only past 256
            // keeps the usual path cheap.
            if (STRUCK.size() > SWEEP_AT) {
                sweep(now);
            }
            STRUCK.put(key(round, hit.getEntity()),
                    new Struck(hit.getLocation(), hit.isHeadshot(), now));
        }
    }

    /** Takes the hit this round made on this body, or null when there is none recent enough. */
    public static Struck struck(Entity round, Entity body) {
        synchronized (STRUCK) {
            // Removed even when stale, so an old entry is never read twice.
            Struck struck = STRUCK.remove(key(round, body));
            if (struck != null && round.level().getGameTime() - struck.tick() <= KEPT_TICKS) {
                return struck;
            }
            return null;
        }
    }

    /**
     * On the server, a worn gun may jam when fired: the shot is cancelled, a click plays, the
     * player is told, and the gun is put on cooldown.
     */
    public static void onFire(GunFireEvent.Pre event) {
        Player player = event.getEntity();
        ItemStack gun = event.getStack();
        if (event.isClient() || player.level().isClientSide()
                || !gun.isDamageableItem() || gun.getMaxDamage() <= 0
                || !(gun.getItem() instanceof GunItem item)) {
            return;
        }
        // 150 damage of 600 makes 0.25 worn.
        double worn = (double) gun.getDamageValue() / gun.getMaxDamage();
        // The gun jams when the draw falls below the chance.
        if (player.getRandom().nextDouble() >= JamRule.chance(worn, ArmsConfig.tuning().jam())) {
            return;
        }

        player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                ModSounds.ITEM_PISTOL_COCK.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
        player.displayClientMessage(
                Component.translatable("message.scguns.gun_jammed").withStyle(ChatFormatting.YELLOW), true);
        // A rate of 2 holds the gun for 20 ticks. A rate of 5 would give 50, capped at 30.
        int held = Math.min(item.getModifiedGun(gun).getGeneral().getRate() * JAM_RATE_TIMES, JAM_MAX_TICKS);
        player.getCooldowns().addCooldown(gun.getItem(), held);
        // Cancelling stops the shot itself; the cooldown only delays the next one.
        event.setCanceled(true);
        PolisArms.LOGGER.debug("polis_arms: {}'s {} jammed at {}% worn",
                player.getGameProfile().getName(), gun.getItem(), Math.round(worn * 100));
    }

    private static long key(Entity round, Entity body) {
        // The round's id fills the high 32 bits and the body's the low. The mask stops a negative
        // body id from sign-extending over the round's bits.
        return ((long) round.getId()) << 32 | (body.getId() & 0xFFFFFFFFL);
    }

    private static void sweep(long now) {
        Iterator<Struck> each = STRUCK.values().iterator();
        while (each.hasNext()) {
            if (now - each.next().tick() > KEPT_TICKS) {
                each.remove();
            }
        }
    }
}
