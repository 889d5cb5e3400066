// Stand-in for NeoForge FML's ModContainer (net.neoforged.fml): only the members the Polis mods call.
package net.neoforged.fml;

import java.util.*;
import java.util.function.*;

public abstract class ModContainer {
  public void registerConfig(net.neoforged.fml.config.ModConfig.Type t, net.neoforged.fml.config.IConfigSpec s) { throw new UnsupportedOperationException(); }
  public void registerConfig(net.neoforged.fml.config.ModConfig.Type t, net.neoforged.fml.config.IConfigSpec s, String f) { throw new UnsupportedOperationException(); }
}
