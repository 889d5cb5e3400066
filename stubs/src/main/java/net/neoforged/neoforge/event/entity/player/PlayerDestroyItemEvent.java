// Stand-in for NeoForge's PlayerDestroyItemEvent (net.neoforged.neoforge.event.entity.player): only the members the Polis mods call.
package net.neoforged.neoforge.event.entity.player;

import java.util.*;
import java.util.function.*;

public class PlayerDestroyItemEvent extends net.neoforged.bus.api.Event { public net.minecraft.world.item.ItemStack getOriginal() { throw new UnsupportedOperationException(); }
public net.minecraft.world.entity.player.Player getEntity() { throw new UnsupportedOperationException(); } }
