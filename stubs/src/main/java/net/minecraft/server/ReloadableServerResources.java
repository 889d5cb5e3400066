// Stand-in for Minecraft's ReloadableServerResources: reads the data the game and the loaded mods ship on the classpath (tags, data maps, recipes, global loot modifiers).
package net.minecraft.server;

import java.io.IOException;
import java.io.Reader;
import java.net.URISyntaxException;
import java.nio.file.*;
import java.util.*;
import java.util.function.Function;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import net.minecraft.core.Holder;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.datamaps.DataMapType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ReloadableServerResources {
  private static final Logger LOGGER = LoggerFactory.getLogger("data");

  /** Every data file found, by its path under data/ ("polis_arms/tags/item/padding.json"), in the order of the roots. */
  private final List<Map.Entry<String, JsonElement>> files = new ArrayList<>();
  private net.minecraft.world.item.crafting.RecipeManager recipes;
  private List<IGlobalLootModifier> lootModifiers = List.of();

  private ReloadableServerResources() {}

  /**
   * Reads the data/ folder of each class's code source (a directory or a jar), the game's first, then
   * applies the tags and the data maps of the given types, and decodes the recipes and the global loot
   * modifiers. What cannot be read or decoded is reported and skipped.
   */
  public static ReloadableServerResources load(List<Class<?>> sources, List<DataMapType<?, ?>> dataMapTypes) {
    var data = new ReloadableServerResources();
    for (var source : sources) data.read(source);
    data.applyTags();
    for (var type : dataMapTypes) data.applyDataMap(type);
    // Recipe files are decoded as they stand with no neoforge:conditions check, unlike NeoForge,
    // which skips a recipe whose conditions fail.
    data.recipes = new net.minecraft.world.item.crafting.RecipeManager(List.copyOf(
        data.typed(data.files("recipe"), Registries.RECIPE_SERIALIZER, serializer -> serializer.codec()).values()));
    data.loadLootModifiers();
    return data;
  }

  public net.minecraft.world.item.crafting.RecipeManager getRecipeManager() {
    return recipes;
  }

  /** The global loot modifiers, in the order the lists name them. */
  public List<IGlobalLootModifier> lootModifiers() {
    return lootModifiers;
  }

  /** The files under data/&lt;namespace&gt;/&lt;folder&gt;/, by id (namespace:path without .json), in load order. */
  public Map<ResourceLocation, JsonElement> files(String folder) {
    var found = new LinkedHashMap<ResourceLocation, JsonElement>();
    for (var file : files) {
      String[] parts = file.getKey().split("/", 2);
      if (parts.length == 2 && parts[1].startsWith(folder + "/")) {
        String path = parts[1].substring(folder.length() + 1);
        found.put(ResourceLocation.fromNamespaceAndPath(parts[0], path.substring(0, path.length() - ".json".length())), file.getValue());
      }
    }
    return found;
  }

  private void report(String what) {
    LOGGER.error(what);
  }

  private void read(Class<?> source) {
    Path root;
    try {
      // Data is read as JSON straight from each code source's directory or jar, unlike Minecraft,
      // which gathers it from packs through a resource manager.
      root = Path.of(source.getProtectionDomain().getCodeSource().getLocation().toURI());
    } catch (URISyntaxException e) {
      report("Cannot locate the code of " + source.getName() + ": " + e.getMessage());
      return;
    }
    try {
      if (!Files.isDirectory(root)) {
        try (FileSystem jar = FileSystems.newFileSystem(root, (ClassLoader) null)) {
          walk(jar.getPath("/data"));
        }
      } else {
        walk(root.resolve("data"));
      }
    } catch (IOException e) {
      report("Cannot read the data of " + root + ": " + e.getMessage());
    }
  }

  private void walk(Path data) throws IOException {
    if (!Files.isDirectory(data)) return;
    try (Stream<Path> paths = Files.walk(data)) {
      for (Path file : paths.filter(p -> p.toString().endsWith(".json")).sorted().toList()) {
        String name = data.relativize(file).toString().replace('\\', '/');
        try (Reader reader = Files.newBufferedReader(file)) {
          files.add(Map.entry(name, JsonParser.parseReader(reader)));
        } catch (RuntimeException e) {
          report("Skipped data/" + name + ": " + e.getMessage());
        }
      }
    }
  }

  /** Each registry's tags, merged across files ("replace" starts a tag anew), then set on every holder. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void applyTags() {
    var byRegistry = new LinkedHashMap<String, Map<ResourceLocation, List<String>>>();
    for (var file : files("tags").entrySet()) {
      String[] parts = file.getKey().getPath().split("/", 2);
      var tags = byRegistry.computeIfAbsent(parts[0], k -> new LinkedHashMap<>());
      var tag = ResourceLocation.fromNamespaceAndPath(file.getKey().getNamespace(), parts[1]);
      try {
        JsonObject json = file.getValue().getAsJsonObject();
        var read = new ArrayList<String>();
        for (JsonElement value : json.getAsJsonArray("values")) {
          // An object entry gives only its id here and its "required" flag is ignored, whereas
          // Minecraft lets an entry marked not required be missing without error.
          read.add(value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString());
        }
        if (json.has("replace") && json.get("replace").getAsBoolean()) tags.remove(tag);
        tags.computeIfAbsent(tag, k -> new ArrayList<>()).addAll(read);
      } catch (RuntimeException e) {
        report("Tag file for " + tag + " skipped: " + e.getMessage());
      }
    }
    for (var key : BuiltInRegistries.keys()) {
      MappedRegistry registry = BuiltInRegistries.registry((net.minecraft.resources.ResourceKey) key);
      var tags = byRegistry.getOrDefault(key.location().getPath(), Map.of());
      var members = new HashMap<Holder.Reference<?>, Set<TagKey<?>>>();
      for (var tag : tags.keySet()) {
        for (var holder : resolve(registry, tags, tag, new HashSet<>())) {
          members.computeIfAbsent(holder, h -> new HashSet<>()).add(TagKey.create((net.minecraft.resources.ResourceKey) key, tag));
        }
      }
      for (Object holder : registry.holders()) {
        ((Holder.Reference) holder).setTags(members.getOrDefault(holder, Set.of()));
      }
    }
  }

  /** The holders a tag names, through the tags it names ("#ns:tag"); unknown ids are reported and left out. */
  private List<Holder.Reference<?>> resolve(MappedRegistry<?> registry, Map<ResourceLocation, List<String>> tags, ResourceLocation tag, Set<ResourceLocation> seen) {
    var found = new ArrayList<Holder.Reference<?>>();
    if (!seen.add(tag)) return found;
    for (String entry : tags.getOrDefault(tag, List.of())) {
      if (entry.startsWith("#")) {
        found.addAll(resolve(registry, tags, ResourceLocation.parse(entry.substring(1)), seen));
      } else {
        // An unknown id leaves out only that entry here, while Minecraft leaves out the whole tag
        // when a required entry is missing.
        var holder = registry.getHolder(ResourceLocation.parse(entry));
        if (holder.isPresent()) found.add(holder.get());
        else report("Tag " + tag + " names " + entry + ", which is not registered");
      }
    }
    return found;
  }

  /** Each file decoded by the codec its "type" names in the registry of types, by id; what fails is reported and skipped. */
  private <S, T> Map<ResourceLocation, T> typed(Map<ResourceLocation, JsonElement> found, ResourceKey<? extends Registry<S>> types, Function<S, MapCodec<? extends T>> codecOf) {
    var decoded = new LinkedHashMap<ResourceLocation, T>();
    MappedRegistry<S> registry = BuiltInRegistries.registry(types);
    for (var file : found.entrySet()) {
      try {
        JsonObject json = file.getValue().getAsJsonObject();
        DataResult<? extends T> read = registry.byNameCodec().fieldOf("type").parse(json).flatMap(type -> codecOf.apply(type).parse(json).map(t -> t));
        if (read.error().isPresent()) report(file.getKey() + " skipped: " + read.error().get());
        else decoded.put(file.getKey(), read.getOrThrow());
      } catch (RuntimeException e) {
        report(file.getKey() + " skipped: " + e.getMessage());
      }
    }
    return decoded;
  }

  /** The ids the neoforge:global_loot_modifiers lists name ("replace" starts anew), each decoded from its loot_modifiers file. */
  private void loadLootModifiers() {
    var named = new ArrayList<ResourceLocation>();
    for (var file : files) {
      if (!file.getKey().equals("neoforge/loot_modifiers/global_loot_modifiers.json")) continue;
      try {
        JsonObject json = file.getValue().getAsJsonObject();
        if (json.has("replace") && json.get("replace").getAsBoolean()) named.clear();
        for (JsonElement entry : json.getAsJsonArray("entries")) {
          var id = ResourceLocation.parse(entry.getAsString());
          if (!named.contains(id)) named.add(id);
        }
      } catch (RuntimeException e) {
        report("A global loot modifier list skipped: " + e.getMessage());
      }
    }
    var all = files("loot_modifiers");
    var listed = new LinkedHashMap<ResourceLocation, JsonElement>();
    for (var id : named) {
      if (all.containsKey(id)) listed.put(id, all.get(id));
      else report("Global loot modifier " + id + " has no file");
    }
    lootModifiers = List.copyOf(typed(listed, NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, codec -> codec).values());
  }

  /** Sets each entry of the data map's files on its holder; the rest of the registry has none. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private <R, T> void applyDataMap(DataMapType<R, T> type) {
    MappedRegistry<R> registry = BuiltInRegistries.registry(type.registryKey());
    var entries = new HashMap<Holder.Reference<R>, T>();
    String folder = "data_maps/" + type.registryKey().location().getPath();
    for (var file : files(folder).entrySet()) {
      if (!file.getKey().equals(type.id())) continue;
      JsonObject json;
      try {
        json = file.getValue().getAsJsonObject();
        json.getAsJsonObject("values").size();
      } catch (RuntimeException e) {
        report("Data map file for " + type.id() + " skipped: " + e.getMessage());
        continue;
      }
      if (json.has("replace") && json.get("replace").getAsBoolean()) entries.clear();
      for (var value : json.getAsJsonObject("values").entrySet()) {
        // Keys are read only as plain registry ids here; NeoForge data maps also accept "#tag"
        // keys and a remove list.
        var holder = registry.getHolder(ResourceLocation.parse(value.getKey()));
        if (holder.isEmpty()) {
          report("Data map " + type.id() + " names " + value.getKey() + ", which is not registered");
          continue;
        }
        var decoded = type.codec().parse(value.getValue());
        if (decoded.error().isPresent()) report("Data map " + type.id() + " entry " + value.getKey() + " skipped: " + decoded.error().get());
        else entries.put(holder.get(), decoded.result().orElseThrow());
      }
    }
    for (var holder : registry.holders()) holder.setData(type, entries.get(holder));
  }
}
