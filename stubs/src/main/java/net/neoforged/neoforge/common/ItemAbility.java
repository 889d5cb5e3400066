// Stand-in for NeoForge's ItemAbility (net.neoforged.neoforge.common): only the members the Polis mods call.
package net.neoforged.neoforge.common;

import java.util.*;
import java.util.function.*;

public final class ItemAbility {}
