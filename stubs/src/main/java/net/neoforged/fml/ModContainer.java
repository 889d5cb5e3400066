// Stand-in for NeoForge FML's ModContainer: one loaded mod, its bus and the configs it registered.
package net.neoforged.fml;

import java.util.ArrayList;
import java.util.List;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.config.IConfigSpec;
import net.neoforged.fml.config.ModConfig;

public abstract class ModContainer {
  private final String modId;
  private final List<ModConfig> configs = new ArrayList<>();

  protected ModContainer(String modId) {
    this.modId = modId;
  }

  public String getModId() {
    return modId;
  }

  public abstract IEventBus getEventBus();

  public List<ModConfig> getConfigs() {
    return configs;
  }

  public void registerConfig(ModConfig.Type t, IConfigSpec s) {
    registerConfig(t, s, modId + "-" + t.name().toLowerCase() + ".toml");
  }

  public void registerConfig(ModConfig.Type t, IConfigSpec s, String f) {
    configs.add(new ModConfig(t, s, f));
  }
}
