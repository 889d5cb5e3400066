// Stand-in for NeoForge's ItemAbilities (net.neoforged.neoforge.common): only the members the Polis mods call.
package net.neoforged.neoforge.common;

import java.util.*;
import java.util.function.*;

public class ItemAbilities { public static final ItemAbility SHIELD_BLOCK = null; }
