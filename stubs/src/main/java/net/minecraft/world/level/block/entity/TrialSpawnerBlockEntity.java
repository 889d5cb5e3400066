// Stand-in for Minecraft's TrialSpawnerBlockEntity: a trial spawner's normal and ominous spawns by weight and its pending spawn, saved as the game saves them.
package net.minecraft.world.level.block.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.level.block.state.BlockState;

public class TrialSpawnerBlockEntity extends BlockEntity {
  private final Map<String, Integer> normal = new LinkedHashMap<>();
  private final Map<String, Integer> ominous = new LinkedHashMap<>();
  /** The mob chosen for the next spawn, empty when none is pending. */
  private String pending = "";

  public TrialSpawnerBlockEntity(BlockPos pos, BlockState state) {
    super(pos, state);
  }

  /**
   * Only each config's spawn potentials and the pending spawn are saved in this stub; Minecraft's
   * trial spawner also saves its configs' ranges and counts, its cooldowns and the players it has
   * tracked.
   */
  @Override
  protected void saveAdditional(CompoundTag t, HolderLookup.Provider r) {
    t.put("normal_config", config(normal));
    t.put("ominous_config", config(ominous));
    if (!pending.isEmpty()) t.put("spawn_data", entity(pending));
  }

  @Override
  protected void loadAdditional(CompoundTag t, HolderLookup.Provider r) {
    read(t.getCompound("normal_config"), normal);
    read(t.getCompound("ominous_config"), ominous);
    pending = t.getCompound("spawn_data").getCompound("entity").getString("id");
  }

  private static CompoundTag config(Map<String, Integer> potentials) {
    ListTag list = new ListTag();
    potentials.forEach((id, weight) -> {
      CompoundTag entry = new CompoundTag();
      entry.putInt("weight", weight);
      entry.put("data", entity(id));
      list.add(entry);
    });
    CompoundTag config = new CompoundTag();
    config.put("spawn_potentials", list);
    return config;
  }

  private static void read(CompoundTag config, Map<String, Integer> potentials) {
    potentials.clear();
    ListTag list = config.getList("spawn_potentials", CompoundTag.TAG_COMPOUND);
    for (int i = 0; i < list.size(); i++) {
      CompoundTag entry = list.getCompound(i);
      potentials.put(entry.getCompound("data").getCompound("entity").getString("id"), entry.getInt("weight"));
    }
  }

  private static CompoundTag entity(String id) {
    CompoundTag entity = new CompoundTag();
    entity.putString("id", id);
    CompoundTag data = new CompoundTag();
    data.put("entity", entity);
    return data;
  }
}
