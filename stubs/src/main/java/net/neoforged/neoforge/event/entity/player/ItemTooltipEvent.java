// Stand-in for NeoForge's ItemTooltipEvent (net.neoforged.neoforge.event.entity.player): only the members the Polis mods call.
package net.neoforged.neoforge.event.entity.player;

import java.util.*;
import java.util.function.*;

public class ItemTooltipEvent extends net.neoforged.bus.api.Event { public net.minecraft.world.item.ItemStack getItemStack() { throw new UnsupportedOperationException(); }
public List<net.minecraft.network.chat.Component> getToolTip() { throw new UnsupportedOperationException(); } }
