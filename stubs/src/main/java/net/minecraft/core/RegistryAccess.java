// Stand-in for Minecraft's RegistryAccess (net.minecraft.core): only the members the Polis mods call.
package net.minecraft.core;

import java.util.*;
import java.util.function.*;

public interface RegistryAccess extends HolderLookup.Provider {}
