// Stand-in for NeoForge FML's mod loading: plays the game's part in starting the mods, on a chosen side.
package net.neoforged.fml;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import com.google.gson.JsonParser;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.ViewportEvent;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.neoforged.neoforge.registries.datamaps.DataMapType;
import net.neoforged.neoforge.registries.datamaps.RegisterDataMapTypesEvent;

public final class ModLoader {
  private static ModLoader current;

  private final Dist dist;
  private final List<ModContainer> mods = new ArrayList<>();
  private final List<DataMapType<?, ?>> dataMapTypes = new ArrayList<>();
  private final List<KeyMapping> keyMappings = new ArrayList<>();
  private final LinkedHashMap<ResourceLocation, LayeredDraw.Layer> guiLayers = new LinkedHashMap<>();
  private final net.minecraft.commands.Commands commands = new net.minecraft.commands.Commands();
  private final List<Class<?>> sources = new ArrayList<>(List.of(net.minecraft.server.Bootstrap.class));
  private net.minecraft.server.ReloadableServerResources data;
  private ViewportEvent.ComputeCameraAngles camera;

  private ModLoader(Dist dist) {
    this.dist = dist;
  }

  /**
   * Starts the game on one side with the given {@code @Mod} classes, telling {@link ModList} that
   * those mods and the other mod ids named are present. Every mod is constructed with its own bus and
   * container; then come the registrations, the data map types, the payloads, on a client the key
   * mappings and GUI layers, then the data the game and the mods ship (tags, data maps), and last the
   * loading of every registered config at its defaults. The language is read from Minecraft's and the
   * mods' {@code assets/<namespace>/lang/en_us.json}; a client gets its {@link Minecraft}.
   */
  public static ModLoader load(Dist dist, Set<String> otherMods, Class<?>... modClasses) {
    var loader = new ModLoader(dist);
    current = loader;
    FMLEnvironment.dist = dist;
    net.minecraft.server.Bootstrap.bootStrap();
    if (dist == Dist.CLIENT) net.minecraft.client.Minecraft.start();
    NeoForge.EVENT_BUS = BusBuilder.builder().build();
    PayloadRegistrar.registered().clear();

    var present = new HashSet<>(otherMods);
    for (Class<?> modClass : modClasses) present.add(modClass.getAnnotation(Mod.class).value());
    ModList.set(new ModList(present));
    // The other mods' stand-ins that open a channel of their own.
    if (present.contains("bettercombat")) net.bettercombat.network.Packets.register();

    for (Class<?> modClass : modClasses) loader.construct(modClass);
    loader.loadLanguage();
    loader.registerAll();
    loader.data = net.minecraft.server.ReloadableServerResources.load(loader.sources, loader.dataMapTypes);
    loader.loadConfigs();
    // Posted once here for the whole game; NeoForge posts it each time a server builds its
    // commands.
    NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.RegisterCommandsEvent(loader.commands.getDispatcher()));
    return loader;
  }

  /** Starts a server for this game on a new world in a fresh folder, its overworld drawn from the seed. */
  public net.minecraft.server.MinecraftServer startServer(long seed) {
    try {
      return startServer(seed, java.nio.file.Files.createTempDirectory("world"));
    } catch (IOException e) {
      throw new java.io.UncheckedIOException(e);
    }
  }

  /**
   * Starts a server for this game on the world saved in that folder (a new one when it holds none),
   * its overworld drawn from the seed; it is the running server from now on, and ServerStartingEvent
   * tells the mods.
   */
  public net.minecraft.server.MinecraftServer startServer(long seed, java.nio.file.Path worldFolder) {
    var server = new net.minecraft.server.MinecraftServer(seed, worldFolder);
    net.neoforged.neoforge.server.ServerLifecycleHooks.setCurrentServer(server);
    NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.server.ServerStartingEvent(server));
    return server;
  }

  /** The game the loader last started. */
  public static ModLoader current() {
    return current;
  }

  public List<ModContainer> mods() {
    return mods;
  }

  public ModContainer container(String modId) {
    return mods.stream().filter(m -> m.getModId().equals(modId)).findFirst().orElse(null);
  }

  public List<DataMapType<?, ?>> dataMapTypes() {
    return dataMapTypes;
  }

  /** The data read from the game's and the mods' resources. */
  public net.minecraft.server.ReloadableServerResources data() {
    return data;
  }

  public List<KeyMapping> keyMappings() {
    return keyMappings;
  }

  public LinkedHashMap<ResourceLocation, LayeredDraw.Layer> guiLayers() {
    return guiLayers;
  }

  /** The commands the mods registered, to run as the server would. */
  public net.minecraft.commands.Commands commands() {
    return commands;
  }

  private void construct(Class<?> modClass) {
    String id = modClass.getAnnotation(Mod.class).value();
    IEventBus bus = BusBuilder.builder().build();
    var container = new ModContainer(id) {
      public IEventBus getEventBus() {
        return bus;
      }
    };
    mods.add(container);
    sources.add(modClass);
    try {
      // Only a constructor taking (IEventBus, ModContainer) is found here; NeoForge also accepts
      // others, such as one taking Dist, or none.
      modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(bus, container);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Could not construct mod " + id, e.getCause() != null ? e.getCause() : e);
    }
  }

  /** Every loaded namespace's en_us translations, Minecraft's first, in use from now on. */
  private void loadLanguage() {
    var translations = new HashMap<String, String>();
    var namespaces = new ArrayList<String>(List.of("minecraft"));
    for (ModContainer mod : mods) namespaces.add(mod.getModId());
    try {
      for (String namespace : namespaces) {
        String path = "assets/" + namespace + "/lang/en_us.json";
        for (URL file : Collections.list(ModLoader.class.getClassLoader().getResources(path))) {
          try (Reader in = new InputStreamReader(file.openStream(), StandardCharsets.UTF_8)) {
            for (var entry : JsonParser.parseReader(in).getAsJsonObject().entrySet()) translations.put(entry.getKey(), entry.getValue().getAsString());
          }
        }
      }
    } catch (IOException e) {
      throw new IllegalStateException("Could not read the language", e);
    }
    Language.inject(translations);
  }

  /** One client tick: what the server sent arrives, then {@link ClientTickEvent.Pre} and {@link ClientTickEvent.Post}. */
  public void clientTick() {
    Minecraft.getInstance().receive();
    NeoForge.EVENT_BUS.post(new ClientTickEvent.Pre());
    NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
  }

  /**
   * One client frame with the mouse at (mouseX, mouseY): over a level being played, the camera
   * angles from the local player's look (see {@link #camera()}) and the GUI layers; then the screen
   * shown. Answers what was drawn.
   */
  public GuiGraphics frame(int mouseX, int mouseY) {
    var game = Minecraft.getInstance();
    var graphics = new GuiGraphics(game.getWindow().getGuiScaledWidth(), game.getWindow().getGuiScaledHeight());
    var delta = new DeltaTracker() {};
    if (game.level != null && game.player != null) {
      camera = new ViewportEvent.ComputeCameraAngles(game.player.getYRot(), game.player.getXRot(), 0);
      NeoForge.EVENT_BUS.post(camera);
    }
    if (game.level != null) for (var layer : guiLayers.values()) layer.render(graphics, delta);
    if (game.screen != null) game.screen.render(graphics, mouseX, mouseY, 0);
    return graphics;
  }

  /** The camera angles the last frame drew the level at, as the listeners left them; null before any. */
  public ViewportEvent.ComputeCameraAngles camera() {
    return camera;
  }

  private void registerAll() {
    // Blocks first, then what is made from them, as the game orders its registries.
    var keys = new ArrayList<ResourceKey<? extends Registry<?>>>(List.of(Registries.DATA_COMPONENT_TYPE));
    for (var key : BuiltInRegistries.keys()) {
      if (!keys.contains(key)) keys.add(key);
    }
    keys.sort((a, b) -> Boolean.compare(!a.location().getPath().equals("block"), !b.location().getPath().equals("block")));
    for (var key : keys) postAll(new RegisterEvent(key));
    postAll(new RegisterDataMapTypesEvent(dataMapTypes));
    postAll(new RegisterPayloadHandlersEvent());
    if (dist == Dist.CLIENT) {
      postAll(new RegisterKeyMappingsEvent(keyMappings));
      postAll(new RegisterGuiLayersEvent(guiLayers));
    }
  }

  private void loadConfigs() {
    for (ModContainer mod : mods) {
      for (ModConfig config : mod.getConfigs()) {
        // Server configs load here with the rest; NeoForge loads them only when a server starts.
        if (config.getType() == ModConfig.Type.CLIENT && dist != Dist.CLIENT) continue;
        ((ModConfigSpec) config.getSpec()).load();
        mod.getEventBus().post(new ModConfigEvent.Loading(config));
      }
    }
  }

  /** Tells each mod that a config was edited: its values are read again. */
  public void reloadConfigs() {
    for (ModContainer mod : mods) {
      for (ModConfig config : mod.getConfigs()) {
        if (((ModConfigSpec) config.getSpec()).isLoaded()) mod.getEventBus().post(new ModConfigEvent.Reloading(config));
      }
    }
  }

  private void postAll(net.neoforged.bus.api.Event event) {
    for (ModContainer mod : mods) mod.getEventBus().post(event);
  }

  @Override
  public String toString() {
    return "ModLoader" + Arrays.toString(mods.stream().map(ModContainer::getModId).toArray()) + " on " + dist;
  }
}
