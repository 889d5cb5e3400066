package net.lordedex.atmos;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.lordedex.server.Polis;

/**
 * Starts a server with the core and Polis Atmos through the stand-in's loader, in a world that also holds a few
 * of the other mods' monsters the casts name.
 */
public final class Boot {

    /** Ash's night walker, caged nowhere; its own rule asks only for ground, on any difficulty. */
    public static final EntityType<Zombie> FIRELIGHT = Boot.monster("born_in_chaos_v1:firelight", Mob::checkMobSpawnRules);

    /** In Ash's cage and night. */
    public static final EntityType<Zombie> SEARED_SPIRIT = Boot.monster("born_in_chaos_v1:seared_spirit", Monster::checkMonsterSpawnRules);

    /** In Rose's cage only. */
    public static final EntityType<Zombie> BARREL_ZOMBIE = Boot.monster("born_in_chaos_v1:barrel_zombie", Monster::checkMonsterSpawnRules);

    private Boot() {}

    public static ModLoader game() {
        return ModLoader.load(Dist.DEDICATED_SERVER, Set.of(), Polis.class, PolisAtmos.class);
    }

    public static MinecraftServer server(ModLoader game) {
        return game.startServer(42);
    }

    /** The middle of a layer's ring on the east axis, at the default zone settings. */
    public static int east(int layer) {
        // Layers are rings 1000 wide, starting 2000 from the origin. For example, east(2) = 2000 +
        // 2000 + 500 = 4500, the middle of Ash.
        return 2000 + layer * 1000 + 500;
    }

    /** The first open block on the ground at that column, its chunk loaded. */
    public static BlockPos ground(ServerLevel level, int x, int z) {
        // Creates the chunk if needed, so the heightmap below is filled in. x >> 4 floors, so -1
        // gives chunk -1.
        level.getChunkSource().getChunk(x >> 4, z >> 4, true);
        // The motion-blocking height is one above the top blocking block, so this is the first
        // open block over the ground.
        return new BlockPos(x, level.getHeight(Heightmap.Types.MOTION_BLOCKING, x, z), z);
    }

    /**
     * A sealed stone room on the ground: three blocks wide and high, running {@code length} blocks east from the
     * place, with a glowstone in the roof over its far end when asked.
     */
    public static void room(ServerLevel level, BlockPos at, int length, boolean lamp) {
        // The shell runs from -1 to length in x, -1 to 3 in y and ±2 in z. That leaves an inside
        // of length × 3 × 3 blocks; length 1 gives 9.
        for (int dx = -1; dx <= length; dx++) {
            for (int dy = -1; dy <= 3; dy++) {
                for (int dz = -2; dz <= 2; dz++) {
                    // Only the shell is written; the inside keeps whatever blocks it held.
                    if (dx == -1 || dx == length || dy == -1 || dy == 3 || Math.abs(dz) == 2) {
                        level.setBlock(at.offset(dx, dy, dz), Blocks.STONE.defaultBlockState(), 3);
                    }
                }
            }
        }
        // This replaces a roof block over the far end of the inside. With length 1 it sits
        // straight above the place.
        if (lamp) level.setBlock(at.offset(length - 1, 3, 0), Blocks.GLOWSTONE.defaultBlockState(), 3);
    }

    private static EntityType<Zombie> monster(String id, SpawnPlacements.SpawnPredicate<Zombie> rule) {
        // Each monster is a plain Zombie under another mod's id, so the casts naming that id find
        // a type.
        EntityType<Zombie> type = new EntityType<>(Zombie::new, MobCategory.MONSTER, 0.6, 1.95, 1.74);
        BuiltInRegistries.ENTITY_TYPE.register(ResourceLocation.parse(id), type);
        // checkSpawnRules for these types runs the given rule on ground placement.
        SpawnPlacements.register(type, SpawnPlacementTypes.ON_GROUND, rule);
        return type;
    }
}
