/*
 * Registers this mod's server config, its two blocks (the cot and the sulphurbloom) and their
 * block items, then hooks each gameplay handler onto the game bus. Static initialisation comes
 * first: the block holders are created, and the static block queues the items that point at them.
 * The constructor runs when the loader builds the mod. It then attaches both registers and the
 * config listener to the mod bus, so the queued entries are filled in during registration. The
 * game-bus listeners are added in the same pass; only the daylight check is given a priority.
 */
package net.lordedex.atmos;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.lordedex.atmos.cast.CastDealer;
import net.lordedex.atmos.cast.NightCensus;
import net.lordedex.atmos.cast.NightSpawns;
import net.lordedex.atmos.create.CotBlock;
import net.lordedex.atmos.life.Daylight;
import net.lordedex.atmos.life.Growth;
import net.lordedex.atmos.life.SulphurbloomBlock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The start of the dark layers: the config, the cot and the sulphurbloom,
 * and every game-bus handler of the casts, the nights, the daylight, the
 * growth and the cot.
 */
@Mod(PolisAtmos.MOD_ID)
public final class PolisAtmos {

    /**
     * Serves as the annotation value and as the namespace of both registers, so the registered ids
     * come out as polis_atmos:cot and polis_atmos:sulphurbloom.
     */
    public static final String MOD_ID = "polis_atmos";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Entries here are only queued; none reaches the block registry until BLOCKS.register(modBus)
     * runs in the constructor.
     */
    private static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(Registries.BLOCK, MOD_ID);

    private static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MOD_ID);

    /** A bed for one sleeper. */
    public static final DeferredHolder<Block, CotBlock> COT = BLOCKS.register("cot",
            () -> new CotBlock(BlockBehaviour.Properties.of()));

    /** The crop that grows in the foul air of the layers. */
    public static final DeferredHolder<Block, SulphurbloomBlock> SULPHURBLOOM = BLOCKS.register("sulphurbloom",
            () -> new SulphurbloomBlock(BlockBehaviour.Properties.of().noCollission()));

    static {
        // COT.get() sits inside the supplier, so it is not called while the class loads and the
        // holder is still unbound.
        ITEMS.register("cot", () -> new BlockItem(COT.get(), new Item.Properties()));
        ITEMS.register("sulphurbloom", () -> new BlockItem(SULPHURBLOOM.get(), new Item.Properties()));
    }

    public PolisAtmos(IEventBus modBus, ModContainer container) {
        // A SERVER config is loaded with the world rather than at start-up; AtmosConfig.onConfig
        // on the mod bus sees it load.
        container.registerConfig(ModConfig.Type.SERVER, AtmosConfig.SPEC);
        modBus.addListener(AtmosConfig::onConfig);
        // If either register is left off the mod bus, its holders are never bound and the item
        // suppliers above have no block to wrap.
        BLOCKS.register(modBus);
        ITEMS.register(modBus);

        // Each addListener takes a method reference and reads the event type from that method's
        // single parameter, so a handler whose parameter type changes listens to a different
        // event.
        NeoForge.EVENT_BUS.addListener(CastDealer::onChunkLoad);
        NeoForge.EVENT_BUS.addListener(CastDealer::onServerStopped);
        NeoForge.EVENT_BUS.addListener(CastDealer::onServerTick);
        NeoForge.EVENT_BUS.addListener(NightSpawns::onPotentialSpawns);
        NeoForge.EVENT_BUS.addListener(NightSpawns::onPlacementCheck);
        NeoForge.EVENT_BUS.addListener(NightCensus::register);
        NeoForge.EVENT_BUS.addListener(CotBlock::onContinueSleeping);
        NeoForge.EVENT_BUS.addListener(CotBlock::onSleepFinished);
        // After the night's own decision, which leaves its result behind.
        NeoForge.EVENT_BUS.addListener(EventPriority.LOW, Daylight::onPlacementCheck);
        // Crop growth, bonemeal and feature growth (such as saplings) each go through a separate
        // handler in Growth.
        NeoForge.EVENT_BUS.addListener(Growth::onCropGrow);
        NeoForge.EVENT_BUS.addListener(Growth::onBonemeal);
        NeoForge.EVENT_BUS.addListener(Growth::onFeatureGrow);
    }
}
