// Stand-in for NeoForge's RegisterGuiLayersEvent (net.neoforged.neoforge.client.event): only the members the Polis mods call.
package net.neoforged.neoforge.client.event;

import java.util.*;
import java.util.function.*;

public class RegisterGuiLayersEvent extends net.neoforged.bus.api.Event { public void registerAbove(net.minecraft.resources.ResourceLocation o, net.minecraft.resources.ResourceLocation id, net.minecraft.client.gui.LayeredDraw.Layer l) { throw new UnsupportedOperationException(); } }
