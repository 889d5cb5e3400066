// Stand-in for NeoForge FML's FMLEnvironment (net.neoforged.fml.loading): only the members the Polis mods call.
package net.neoforged.fml.loading;

import java.util.*;
import java.util.function.*;

public class FMLEnvironment { public static net.neoforged.api.distmarker.Dist dist; }
