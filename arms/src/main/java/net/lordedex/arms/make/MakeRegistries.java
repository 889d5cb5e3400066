/*
 * Declares the make system's registry entries under the polis_arms namespace: the make and process
 * data components, the two field repair kits, the workshop and tool repair recipe serializers and
 * the found-gear loot modifier codec. Each public field is a deferred handle that resolves only
 * after register has attached its DeferredRegister to the mod bus and the registry events have
 * run, so none may be read before then.
 */
package net.lordedex.arms.make;

import com.mojang.serialization.MapCodec;

import java.util.function.Supplier;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SimpleCraftingRecipeSerializer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/** the make system's registries: the components, the kits, the repair recipes and the loot modifier. */
public final class MakeRegistries {
    private MakeRegistries() {}

    /** how many uses a whetstone and an armourer's kit each last. */
    public static final int WHETSTONE_USES = 16;
    /**
     * both kits take these as item durability, and each repair spends one point of it.
     */
    public static final int KIT_USES = 8;

    private static final DeferredRegister.DataComponents COMPONENTS =
            DeferredRegister.createDataComponents(Registries.DATA_COMPONENT_TYPE, "polis_arms");
    private static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems("polis_arms");
    private static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS =
            DeferredRegister.create(Registries.RECIPE_SERIALIZER, "polis_arms");
    private static final DeferredRegister<MapCodec<? extends IGlobalLootModifier>> LOOT =
            DeferredRegister.create(NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "polis_arms");

    /**
     * persistent keeps the make through saves, and network sync sends it to clients, where the
     * tooltip reads it.
     */
    public static final Supplier<DataComponentType<Make>> MAKE = COMPONENTS.registerComponentType("make",
            builder -> builder.persistent(Make.CODEC).networkSynchronized(Make.STREAM_CODEC));

    /**
     * the process that set a piece's quality, saved and synced the same way.
     */
    public static final Supplier<DataComponentType<Process>> PROCESS = COMPONENTS.registerComponentType("process",
            builder -> builder.persistent(Make.PROCESS_CODEC).networkSynchronized(Make.PROCESS_STREAM));

    /** the field kit for weapons. */
    public static final DeferredItem<RepairKitItem> WHETSTONE = ITEMS.registerItem("whetstone",
            props -> new RepairKitItem(props, Gear.Kind.WEAPON), new Item.Properties().durability(WHETSTONE_USES));

    /**
     * the armourer's kit mends armour and, in RepairKitItem, guns too.
     */
    public static final DeferredItem<RepairKitItem> ARMOURER_KIT = ITEMS.registerItem("armourer_kit",
            props -> new RepairKitItem(props, Gear.Kind.ARMOUR), new Item.Properties().durability(KIT_USES));

    /**
     * a special crafting recipe whose matching lives in WorkshopRepairRecipe, so the serializer
     * only needs to build it from its crafting category.
     */
    public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<WorkshopRepairRecipe>> WORKSHOP_REPAIR =
            SERIALIZERS.register("workshop_repair",
                    () -> new SimpleCraftingRecipeSerializer<>(WorkshopRepairRecipe::new));

    /** the repair recipe for tools - see {@link ToolRepairRecipe}. */
    public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<ToolRepairRecipe>> TOOL_REPAIR =
            SERIALIZERS.register("tool_repair",
                    () -> new SimpleCraftingRecipeSerializer<>(ToolRepairRecipe::new));

    // the loot modifier for found gear
    static {
        // this runs when the class loads, which is before register attaches LOOT to the bus.
        LOOT.register("found", () -> FoundLoot.CODEC);
    }

    /**
     * must be called once while the mod is being constructed, before the registry events fire.
     */
    static void register(IEventBus modBus) {
        COMPONENTS.register(modBus);
        ITEMS.register(modBus);
        SERIALIZERS.register(modBus);
        LOOT.register(modBus);
    }
}
