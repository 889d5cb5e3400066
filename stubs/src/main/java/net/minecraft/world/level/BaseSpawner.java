// Stand-in for Minecraft's BaseSpawner: what a cage spawns next and what it may spawn, by weight, saved as the game saves them.
package net.minecraft.world.level;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;

public class BaseSpawner {
  /** The entity of the next spawn, empty when none is set. */
  private String nextId = "";
  /** Entity ids the cage draws its spawns from, with their weights. */
  private final Map<String, Integer> potentials = new LinkedHashMap<>();

  /** Sets the one mob the cage spawns. */
  public void setEntityId(EntityType<?> type, Level l, RandomSource r, BlockPos p) {
    nextId = BuiltInRegistries.ENTITY_TYPE.getKey(type).toString();
    potentials.clear();
  }

  /**
   * Writes only entity ids and weights, while Minecraft also saves whole entity tags, Delay, the
   * spawn delays, count and ranges.
   */
  public CompoundTag save(CompoundTag t) {
    if (!nextId.isEmpty()) t.put("SpawnData", spawnData(nextId));
    ListTag list = new ListTag();
    potentials.forEach((id, weight) -> {
      CompoundTag entry = new CompoundTag();
      entry.putInt("weight", weight);
      entry.put("data", spawnData(id));
      list.add(entry);
    });
    t.put("SpawnPotentials", list);
    return t;
  }

  /** Reads the spawn potentials and the next spawn; a cage with no potentials spawns its next spawn alone. */
  public void load(Level l, BlockPos p, CompoundTag t) {
    nextId = t.getCompound("SpawnData").getCompound("entity").getString("id");
    potentials.clear();
    ListTag list = t.getList("SpawnPotentials", CompoundTag.TAG_COMPOUND);
    for (int i = 0; i < list.size(); i++) {
      CompoundTag entry = list.getCompound(i);
      potentials.put(entry.getCompound("data").getCompound("entity").getString("id"), entry.getInt("weight"));
    }
    if (potentials.isEmpty() && !nextId.isEmpty()) potentials.put(nextId, 1);
    if (nextId.isEmpty() && !potentials.isEmpty()) nextId = potentials.keySet().iterator().next();
  }

  private static CompoundTag spawnData(String id) {
    CompoundTag entity = new CompoundTag();
    entity.putString("id", id);
    CompoundTag data = new CompoundTag();
    data.put("entity", entity);
    return data;
  }
}
