// Stand-in for NeoForge's ItemExpireEvent (net.neoforged.neoforge.event.entity.item): only the members the Polis mods call.
package net.neoforged.neoforge.event.entity.item;

import java.util.*;
import java.util.function.*;

public class ItemExpireEvent extends net.neoforged.bus.api.Event { public net.minecraft.world.entity.item.ItemEntity getEntity() { throw new UnsupportedOperationException(); }
public int getExtraLife() { throw new UnsupportedOperationException(); } }
