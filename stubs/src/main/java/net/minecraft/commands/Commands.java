// Stand-in for Minecraft's Commands (net.minecraft.commands): only the members the Polis mods call.
package net.minecraft.commands;

import java.util.*;
import java.util.function.*;
import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.arguments.ArgumentType;

public class Commands {
  public static LiteralArgumentBuilder<CommandSourceStack> literal(String n) { throw new UnsupportedOperationException(); }
  public static <T> RequiredArgumentBuilder<CommandSourceStack, T> argument(String n, ArgumentType<T> t) { throw new UnsupportedOperationException(); }
}
