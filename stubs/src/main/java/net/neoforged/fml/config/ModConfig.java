// Stand-in for NeoForge FML's ModConfig (net.neoforged.fml.config): only the members the Polis mods call.
package net.neoforged.fml.config;

import java.util.*;
import java.util.function.*;

public class ModConfig { public enum Type { CLIENT, SERVER }
public IConfigSpec getSpec() { throw new UnsupportedOperationException(); } }
