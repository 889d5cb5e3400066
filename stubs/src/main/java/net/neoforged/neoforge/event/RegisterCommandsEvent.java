// Stand-in for NeoForge's RegisterCommandsEvent (net.neoforged.neoforge.event): only the members the Polis mods call.
package net.neoforged.neoforge.event;

import java.util.*;
import java.util.function.*;

public class RegisterCommandsEvent extends net.neoforged.bus.api.Event { public com.mojang.brigadier.CommandDispatcher<net.minecraft.commands.CommandSourceStack> getDispatcher() { throw new UnsupportedOperationException(); } }
