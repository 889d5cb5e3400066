package net.lordedex.arms.legend;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.item.ItemExpireEvent;
import net.neoforged.neoforge.event.entity.player.ItemEntityPickupEvent;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;
import net.neoforged.neoforge.event.entity.player.PlayerContainerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerDestroyItemEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.server.ServerLifecycleHooks;
import net.lordedex.api.ArmSighting;
import net.lordedex.api.Armoury;
import net.lordedex.api.PolisApi;
import net.lordedex.arms.combat.ArmsHitEvent;
import net.lordedex.arms.make.Grade;
import net.lordedex.arms.make.Make;
import net.lordedex.arms.make.MakeRegistries;
import net.lordedex.arms.make.Stamps;
import net.lordedex.arms.rule.Outcome;

/**
 * The named arms: their items, serial component and commission recipe, and the events that keep the
 * records informed of where each numbered weapon is, who keeps it, and how it is lost.
 */
public final class Legends {

  /** How often, in ticks, to look for named arms being carried. Five seconds, or sooner after a
   *  named arm is picked up. */
  private static final int SCAN_TICKS = 100;

  private static final DeferredRegister.Items ITEMS =
      DeferredRegister.createItems("polis_arms");
  private static final DeferredRegister.DataComponents COMPONENTS =
      DeferredRegister.createDataComponents(Registries.DATA_COMPONENT_TYPE, "polis_arms");
  private static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS =
      DeferredRegister.create(Registries.RECIPE_SERIALIZER, "polis_arms");

  /** The serial a named arm carries, once the records have given it one. */
  public static final Supplier<DataComponentType<Serial>> SERIAL =
      COMPONENTS.registerComponentType("serial",
          b -> b.persistent(Serial.CODEC).networkSynchronized(Serial.STREAM_CODEC));

  /** The commission recipe. One serializer for every weapon commissioned — the weapon rides in the
   *  recipe's result. */
  public static final DeferredHolder<RecipeSerializer<?>,
      RecipeSerializer<CommissionRecipe>> COMMISSION =
      SERIALIZERS.register("commission", CommissionRecipe.Serializer::new);

  /**
   * One item per legend, registered under the legend's id; drop relies on every legend having an
   * entry.
   */
  private static final Map<Legend, DeferredItem<LegendItem>> BLADES =
      new EnumMap<>(Legend.class);
  static {
    for (Legend legend : Legend.values()) {
      BLADES.put(legend, ITEMS.register(legend.id(), () -> new LegendItem(legend)));
    }
  }

  /**
   * Set by a pickup and cleared by the next scan, so the scan runs on the following server tick.
   */
  private static boolean lookSoon;

  private Legends() {
  }

  public static void install(IEventBus modBus) {
    ITEMS.register(modBus);
    COMPONENTS.register(modBus);
    SERIALIZERS.register(modBus);

    // Makes the named weapons known to PolisApi through Shelf.
    PolisApi.armoury(new Shelf());

    NeoForge.EVENT_BUS.addListener(Legends::onServerTick);
    NeoForge.EVENT_BUS.addListener(Legends::onPickup);
    NeoForge.EVENT_BUS.addListener(Legends::onContainerClose);
    NeoForge.EVENT_BUS.addListener(EventPriority.LOWEST, Legends::onExpire);
    NeoForge.EVENT_BUS.addListener(Legends::onBroken);
    NeoForge.EVENT_BUS.addListener(EventPriority.HIGH, Legends::onCrafted);
    NeoForge.EVENT_BUS.addListener(Legends::onHit);
    // Tooltips exist only on the physical client, so the listener is registered only there.
    if (FMLEnvironment.dist == Dist.CLIENT) {
      NeoForge.EVENT_BUS.addListener(Legends::onTooltip);
    }
  }

  /** The legend an item stack is, or {@code null}. */
  public static Legend of(ItemStack stack) {
    // An empty stack is never a legend.
    return (!stack.isEmpty() && stack.getItem() instanceof LegendItem blade) ? blade.legend() : null;
  }

  /** The parry window of a stack in milliseconds: the legend's, else 0. */
  public static int parryMillis(ItemStack stack) {
    Legend legend = of(stack);
    return legend == null ? 0 : legend.parryMillis();
  }

  /** Whether the stack is hyper-grade through being a named weapon. */
  public static boolean hyper(ItemStack stack) {
    Legend legend = of(stack);
    return legend != null && legend.hyper();
  }

  /**
   * A stack has stopped existing while carrying a serial. Record how and where; nothing is recorded
   * when it had no serial or on the client.
   */
  static void lost(ItemStack stack, String how, Entity where) {
    Serial serial = stack.isEmpty() ? null : stack.get(SERIAL.get());
    if (serial == null || where.level().isClientSide()) {
      return;
    }
    PolisApi.records().namedArmLost(serial.number(), how,
        where.level().dimension().location().toString(), where.getBlockX(), where.getBlockZ());
  }

  /**
   * Give a named weapon the masterwork make, signed by the smith when there is one, and refresh its
   * stamps.
   */
  private static void masterwork(ItemStack stack, Player smith,
      net.lordedex.arms.make.Process process) {
    Optional<Make.Maker> maker = smith == null ? Optional.empty()
        : Optional.of(new Make.Maker(smith.getUUID(), smith.getGameProfile().getName()));
    // Without a smith, the seed comes from the stack's hash; otherwise it comes from the smith's
    // random source.
    long seed = smith == null ? stack.hashCode() : smith.getRandom().nextLong();
    stack.set(MakeRegistries.MAKE.get(), new Make(Grade.MASTERWORK, maker, "named", process,
        seed, Math.max(1, stack.getMaxDamage())));
    Stamps.refresh(stack);
  }

  /**
   * Every {@link #SCAN_TICKS}, or right after a pickup, reports every carried named arm to the records
   * and writes back the serial they answer with.
   */
  private static void onServerTick(ServerTickEvent.Post event) {
    MinecraftServer server = event.getServer();
    // The scan runs on ticks 0, 100, 200 and so on, or on the first tick after lookSoon is set.
    if (!lookSoon && server.getTickCount() % SCAN_TICKS != 0) {
      return;
    }
    lookSoon = false;

    // These four lists stay index-aligned: entry i of each belongs to the same carried arm, and
    // stamp i is matched to it below.
    List<ItemStack> stacks = new ArrayList<>();
    List<Consumer<ItemStack>> backs = new ArrayList<>();
    List<ServerPlayer> holders = new ArrayList<>();
    List<ArmSighting> sightings = new ArrayList<>();
    for (ServerPlayer player : server.getPlayerList().getPlayers()) {
      PolisApi.carried().each(player, (stack, back) -> {
        // A stack with no way to write it back is neither reported nor changed.
        if (back != null && of(stack) != null) {
          stacks.add(stack);
          backs.add(back);
          look(player, stack, holders, sightings);
        }
      });
    }
    if (sightings.isEmpty()) {
      return;
    }
    List<ArmSighting.Stamp> stamps = PolisApi.records().namedArmsSeen(sightings);
    // A null answer leaves every stack as it was.
    if (stamps == null) {
      return;
    }
    // Checking both sizes means a shorter answer leaves the remaining stacks untouched.
    for (int i = 0; i < stamps.size() && i < stacks.size(); i++) {
      ArmSighting.Stamp stamp = stamps.get(i);
      if (stamp == null) {
        continue;
      }
      ItemStack stack = stacks.get(i);
      // A genuine weapon keeps the part it already had; a forgery's part is cleared.
      Serial was = stack.get(SERIAL.get());
      stack.set(SERIAL.get(),
          new Serial(stamp.serial(), stamp.forged() || was == null ? 0 : was.part(), stamp.forged()));
      // Only a genuine weapon is made masterwork.
      if (!stamp.forged() && (Stamps.makeOf(stack) == null || !Stamps.makeOf(stack).material().equals("named"))) {
        masterwork(stack, holders.get(i), net.lordedex.arms.make.Process.QUENCH);
      }
      // The changed stack is handed back to where it is carried.
      backs.get(i).accept(stack);
    }
  }

  /** Records the carrier of a named arm and adds a sighting of it where the player stands. */
  private static void look(ServerPlayer player, ItemStack stack, List<ServerPlayer> holders,
      List<ArmSighting> sightings) {
    Legend legend = of(stack);
    Serial serial = stack.get(SERIAL.get());
    holders.add(player);
    // An unnumbered arm is reported with serial 0.
    sightings.add(new ArmSighting(legend.itemId(), serial == null ? 0 : serial.number(),
        player.getUUID(), player.getGameProfile().getName(),
        player.level().dimension().location().toString(), player.getBlockX(),
        player.getBlockZ(), Stamps.wornOut(stack)));
  }

  /**
   * When a player closes a container other than their own inventory, every numbered legend left in
   * its slots that the player no longer carries is recorded as kept there by that player.
   */
  private static void onContainerClose(PlayerContainerEvent.Close event) {
    // Closing the player's own inventory never records a keeping.
    if (!(event.getEntity() instanceof ServerPlayer player)
        || event.getContainer() == player.inventoryMenu) {
      return;
    }
    // A set, so a serial seen in several slots is recorded once, in slot order.
    Set<Integer> left = new LinkedHashSet<>();
    for (Slot slot : event.getContainer().slots) {
      ItemStack stack = slot.getItem();
      Serial serial = of(stack) == null ? null : stack.get(SERIAL.get());
      // The player's own inventory slots inside the menu are not counted as the container.
      if (slot.container != player.getInventory() && serial != null) {
        left.add(serial.number());
      }
    }
    if (left.isEmpty()) {
      return;
    }
    // Whatever the player still carries was taken, not left.
    PolisApi.carried().each(player, (stack, back) -> {
      Serial serial = of(stack) == null ? null : stack.get(SERIAL.get());
      if (serial != null) {
        left.remove(serial.number());
      }
    });
    for (int serial : left) {
      PolisApi.records().namedArmKept(serial, player.getUUID(),
          player.getGameProfile().getName(), player.level().dimension().location().toString(),
          player.getBlockX(), player.getBlockZ());
    }
  }

  private static void onPickup(ItemEntityPickupEvent.Post event) {
    if (of(event.getOriginalStack()) != null && !event.getPlayer().level().isClientSide()) {
      lookSoon = true;
    }
  }

  /**
   * A named arm left lying until it despawns. Only counted when no extra life was granted.
   */
  private static void onExpire(ItemExpireEvent event) {
    ItemEntity entity = event.getEntity();
    // Running at LOWEST priority means this sees the extra life set by every other listener; an
    // extended item is not lost.
    if (event.getExtraLife() <= 0 && of(entity.getItem()) != null) {
      lost(entity.getItem(), "despawned", entity);
    }
  }

  /** A named arm broken in a player's hands. */
  private static void onBroken(PlayerDestroyItemEvent event) {
    if (of(event.getOriginal()) != null) {
      lost(event.getOriginal(), "broken", event.getEntity());
    }
  }

  /**
   * A commissioned named weapon taken from a crafting grid gets its serial from the records and is
   * made masterwork by its smith.
   */
  private static void onCrafted(PlayerEvent.ItemCraftedEvent event) {
    Player smith = event.getEntity();
    ItemStack made = event.getCrafting();
    Legend legend = of(made);
    // Only an unnumbered weapon issued by commission is handled here.
    if (legend == null || smith.level().isClientSide()
        || made.get(SERIAL.get()) != null
        || !Legend.issuedBy("commission").contains(legend.itemId())) {
      return;
    }
    int serial = PolisApi.records().namedArmCommissioned(legend.itemId(), smith.getUUID(),
        smith.getGameProfile().getName(), smith.level().dimension().location().toString(),
        smith.getBlockX(), smith.getBlockZ());
    // A non-positive answer means no number was issued; the weapon stays unnumbered and is not
    // made masterwork.
    if (serial > 0) {
      made.set(SERIAL.get(), new Serial(serial, 0, false));
      masterwork(made, smith, net.lordedex.arms.make.Process.QUENCH);
    }
  }

  /**
   * Wear on a named blade from striking: {@link Legend#wearEvery} on every hit, plus
   * {@link Legend#wearHeld} when the strike was stopped. If that breaks the blade, the loss is recorded.
   */
  private static void onHit(ArmsHitEvent event) {
    if (!(event.getSource().getEntity() instanceof LivingEntity striker) || striker.level().isClientSide()) {
      return;
    }
    ItemStack blade = striker.getMainHandItem();
    Legend legend = of(blade);
    if (legend == null) {
      return;
    }
    // With wearEvery 1 and wearHeld 2, a stopped strike costs 3 durability and any other strike
    // costs 1.
    int damage = legend.wearEvery() + (event.getOutcome() == Outcome.STOPPED ? legend.wearHeld() : 0);
    if (damage > 0) {
      ItemStack before = blade.copy();
      blade.hurtAndBreak(damage, striker, EquipmentSlot.MAINHAND);
      if (blade.isEmpty()) {
        // The copy still carries the serial the broken stack no longer has.
        lost(before, "broken", striker);
      }
    }
  }

  /**
   * The legend's line and its number: unnumbered, forged, a part of a multi-part weapon, or whole.
   */
  private static void onTooltip(ItemTooltipEvent event) {
    ItemStack stack = event.getItemStack();
    Legend legend = of(stack);
    if (legend == null) {
      return;
    }
    List<Component> lines = event.getToolTip();
    lines.add(Component.translatable("polis_arms.legend." + legend.id())
        .withStyle(ChatFormatting.GRAY));
    Serial serial = stack.get(SERIAL.get());
    if (serial == null) {
      lines.add(Component.translatable("polis_arms.legend.unnumbered").withStyle(ChatFormatting.DARK_GRAY));
    } else if (serial.forged()) {
      lines.add(Component.translatable("polis_arms.legend.forged", serial.number())
          .withStyle(ChatFormatting.RED));
    } else if (serial.part() > 0) {
      lines.add(Component.translatable("polis_arms.legend.number_pair", serial.number(), serial.part(),
          legend.parts()).withStyle(ChatFormatting.GOLD));
    } else {
      lines.add(Component.translatable("polis_arms.legend.number", serial.number()).withStyle(ChatFormatting.GOLD));
    }
  }

  /** The armoury offered through {@link PolisApi}: what the named weapons are and how to place one. */
  private static final class Shelf implements Armoury {

    @Override
    public List<String> issuedBy(String trigger) {
      return Legend.issuedBy(trigger);
    }

    @Override
    public int parts(String weapon) {
      Legend legend = Legend.ofItem(weapon);
      // An unknown weapon counts as a single part.
      return legend == null ? 1 : legend.parts();
    }

    @Override
    public String nameKey(String weapon) {
      Legend legend = Legend.ofItem(weapon);
      // For an unknown weapon the id itself is returned as the key.
      return legend == null ? weapon : "item.polis_arms." + legend.id();
    }

    @Override
    public boolean drop(String weapon, int serial, int part, String dimension,
        double x, double y, double z) {
      return Legends.drop(weapon, serial, part, dimension, x, y, z);
    }

    @Override
    public int serialOf(ItemStack stack) {
      Serial serial = Legends.of(stack) == null ? null : stack.get(SERIAL.get());
      // Non-legends and unnumbered legends both answer 0.
      return serial == null ? 0 : serial.number();
    }
  }

  /**
   * Lay a numbered, masterwork named weapon in the world as an item entity that never despawns. Fails
   * when there is no server, the weapon is unknown, or the dimension or position is not loaded.
   */
  static boolean drop(String weapon, int serial, int part, String dimension,
      double x, double y, double z) {
    MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
    Legend legend = Legend.ofItem(weapon);
    if (server == null || legend == null) {
      return false;
    }
    // A malformed dimension id gives null here and the drop fails.
    ResourceLocation id = ResourceLocation.tryParse(dimension);
    ServerLevel level = id == null ? null
        : server.getLevel(ResourceKey.create(Registries.DIMENSION, id));
    if (level == null || !level.isLoaded(BlockPos.containing(x, y, z))) {
      return false;
    }
    ItemStack stack = new ItemStack(BLADES.get(legend).get());
    stack.set(SERIAL.get(), new Serial(serial, part, false));
    // Without a smith, the make has no maker; the process is FOUND.
    masterwork(stack, null, net.lordedex.arms.make.Process.FOUND);
    // The item is placed half a block above the given height.
    ItemEntity item = new ItemEntity(level, x, y + 0.5, z, stack);
    item.setUnlimitedLifetime();
    item.setDefaultPickUpDelay();
    // The result is whether the level accepted the entity.
    return level.addFreshEntity(item);
  }
}
