// Stand-in for NeoForge's DamageContainer (net.neoforged.neoforge.common.damagesource): only the members the Polis mods call.
package net.neoforged.neoforge.common.damagesource;

import java.util.*;
import java.util.function.*;

public class DamageContainer { public enum Reduction { ARMOR }
public float getNewDamage() { throw new UnsupportedOperationException(); } }
