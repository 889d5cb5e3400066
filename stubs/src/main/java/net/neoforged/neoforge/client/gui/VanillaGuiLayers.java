// Stand-in for NeoForge's VanillaGuiLayers (net.neoforged.neoforge.client.gui): only the members the Polis mods call.
package net.neoforged.neoforge.client.gui;

import java.util.*;
import java.util.function.*;

public final class VanillaGuiLayers { public static final net.minecraft.resources.ResourceLocation CROSSHAIR = null; }
