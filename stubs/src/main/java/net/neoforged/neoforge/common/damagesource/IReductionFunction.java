// Stand-in for NeoForge's IReductionFunction (net.neoforged.neoforge.common.damagesource): only the members the Polis mods call.
package net.neoforged.neoforge.common.damagesource;

import java.util.*;
import java.util.function.*;

@FunctionalInterface public interface IReductionFunction { float modify(DamageContainer c, float r); }
