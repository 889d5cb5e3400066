// Stand-in for NeoForge FML's IConfigSpec (net.neoforged.fml.config): only the members the Polis mods call.
package net.neoforged.fml.config;

import java.util.*;
import java.util.function.*;

public interface IConfigSpec {}
