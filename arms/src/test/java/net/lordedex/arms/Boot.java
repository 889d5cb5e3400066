package net.lordedex.arms;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Set;

import net.minecraft.client.KeyMapping;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.neoforge.common.ItemAbilities;
import net.neoforged.neoforge.common.ItemAbility;
import net.neoforged.fml.ModLoader;
import net.lordedex.server.Polis;

/** Starts the game with the core and Polis Arms through the stand-in's loader, as the tests need it. */
public final class Boot {

    private Boot() {}

    /**
     * Loads a client with the core and Polis Arms plus the named mods. Set.of throws on a repeated
     * name, so pass each mod once.
     */
    public static ModLoader client(String... otherMods) {
        return ModLoader.load(Dist.CLIENT, Set.of(otherMods), Polis.class, PolisArms.class);
    }

    /**
     * The same mods, loaded on a dedicated server rather than a client.
     */
    public static ModLoader server(String... otherMods) {
        return ModLoader.load(Dist.DEDICATED_SERVER, Set.of(otherMods), Polis.class, PolisArms.class);
    }

    /** A stack of the registered item by its id ("minecraft:iron_sword"). */
    public static ItemStack item(String id) {
        return new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(id)));
    }

    /** Sets an arms server setting by its path in the file ("combat.logBlows") and has the mods read it again. */
    public static <T> void set(ModLoader game, String path, T value) {
        // The new value takes effect only once the configs are read again, so both steps are
        // needed.
        ArmsConfig.SPEC.<T>getValue(path).set(value);
        game.reloadConfigs();
    }

    /** The client's key mapping of that name. */
    public static KeyMapping key(ModLoader game, String name) {
        // orElseThrow makes a misspelt key name fail at once instead of yielding null.
        return game.keyMappings().stream().filter(k -> k.getName().equals(name)).findFirst().orElseThrow();
    }

    /** Stands the striker at (x, z) looking at the body's mid-line at the given share of its height. */
    public static void aim(LivingEntity striker, double x, double z, LivingEntity body, double height) {
        // Yaw and pitch are set to 0 here, and lookAt then turns the striker to the target.
        striker.moveTo(x, 64, z, 0, 0);
        var box = body.getBoundingBox();
        // With a box from y 64 to 66 and a height of 0.6, the aim point is at y 65.2.
        striker.lookAt(new Vec3(body.getX(), box.minY + height * (box.maxY - box.minY), body.getZ()));
    }

    /** A shield, as the world's content: the stand-in holds none, since the mods name none. */
    public static ItemStack shield() {
        return new ItemStack(new Item(new Item.Properties().durability(336)) {
            @Override
            public boolean canPerformAction(ItemStack stack, ItemAbility ability) {
                // Only the shield block ability is granted, so the item guards and does nothing
                // else.
                return ability == ItemAbilities.SHIELD_BLOCK;
            }
        });
    }

    /** What the server log shows while the blows are struck. */
    public static String logged(Runnable blows) {
        // System.err is restored in finally, so a blow that throws cannot leave later output
        // captured. The stream flushes on every println.
        PrintStream was = System.err;
        var out = new ByteArrayOutputStream();
        System.setErr(new PrintStream(out, true));
        try {
            blows.run();
        } finally {
            System.setErr(was);
        }
        return out.toString();
    }
}
