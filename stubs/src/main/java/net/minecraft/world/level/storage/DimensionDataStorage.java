// Stand-in for Minecraft's DimensionDataStorage: a level's saved data by name, one file each in its data folder.
package net.minecraft.world.level.storage;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
  private final Map<String, SavedData> cache = new HashMap<>();
  private final Path folder;
  private final HolderLookup.Provider registries;

  public DimensionDataStorage(Path folder, HolderLookup.Provider registries) {
    this.folder = folder;
    this.registries = registries;
  }

  /** The data under that name: already held, read from its file, or made fresh. */
  @SuppressWarnings("unchecked")
  public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
    return (T) cache.computeIfAbsent(name, n -> {
      Path file = file(n);
      if (!Files.exists(file)) return factory.constructor().get();
      try {
        return factory.deserializer().apply(NbtIo.read(file), registries);
      } catch (IOException e) {
        // A file that cannot be read throws here; Minecraft logs the error and starts the data
        // fresh instead.
        throw new UncheckedIOException(e);
      }
    });
  }

  /** Writes every piece of data marked dirty to its file. */
  public void save() {
    cache.forEach((name, data) -> {
      if (!data.isDirty()) return;
      try {
        NbtIo.write(data.save(new CompoundTag(), registries), file(name));
      } catch (IOException e) {
        throw new UncheckedIOException(e);
      }
      data.setDirty(false);
    });
  }

  private Path file(String name) {
    return folder.resolve(name + ".dat");
  }
}
