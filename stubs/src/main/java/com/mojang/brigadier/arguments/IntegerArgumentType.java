// Stand-in for Mojang's Brigadier's IntegerArgumentType (com.mojang.brigadier.arguments): only the members the Polis mods call.
package com.mojang.brigadier.arguments;

import java.util.*;
import java.util.function.*;

public class IntegerArgumentType implements ArgumentType<Integer> {
  public static IntegerArgumentType integer(int a, int b) { throw new UnsupportedOperationException(); }
  public static int getInteger(com.mojang.brigadier.context.CommandContext<?> c, String n) { throw new UnsupportedOperationException(); }
}
