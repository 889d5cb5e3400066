// Stand-in for NeoForge's Dist (net.neoforged.api.distmarker): only the members the Polis mods call.
package net.neoforged.api.distmarker;

import java.util.*;
import java.util.function.*;

public enum Dist { CLIENT, DEDICATED_SERVER }
