package net.lordedex.arms;

import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.lordedex.server.Polis;

/** Starts the game with the core and Polis Arms through the stand-in's loader, as the tests need it. */
public final class Boot {

    private Boot() {}

    public static ModLoader client(String... otherMods) {
        return ModLoader.load(Dist.CLIENT, Set.of(otherMods), Polis.class, PolisArms.class);
    }

    public static ModLoader server(String... otherMods) {
        return ModLoader.load(Dist.DEDICATED_SERVER, Set.of(otherMods), Polis.class, PolisArms.class);
    }

    /** A stack of the registered item by its id ("minecraft:iron_sword"). */
    public static ItemStack item(String id) {
        return new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(id)));
    }

    /** Sets an arms server setting by its path in the file ("combat.logBlows") and has the mods read it again. */
    public static <T> void set(ModLoader game, String path, T value) {
        ArmsConfig.SPEC.<T>getValue(path).set(value);
        game.reloadConfigs();
    }
}
