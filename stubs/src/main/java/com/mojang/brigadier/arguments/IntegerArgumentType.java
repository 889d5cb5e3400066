// Stand-in for Mojang's Brigadier IntegerArgumentType: a whole number within bounds.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class IntegerArgumentType implements ArgumentType<Integer> {
  private final int minimum;
  private final int maximum;

  private IntegerArgumentType(int minimum, int maximum) {
    this.minimum = minimum;
    this.maximum = maximum;
  }

  public static IntegerArgumentType integer(int a, int b) {
    return new IntegerArgumentType(a, b);
  }

  public static int getInteger(CommandContext<?> c, String n) {
    return c.getArgument(n, Integer.class);
  }

  /**
   * Takes one whole word, unlike Brigadier, whose parse reads from a StringReader.
   */
  public Integer parse(String word) throws CommandSyntaxException {
    int value;
    try {
      value = Integer.parseInt(word);
    } catch (NumberFormatException e) {
      throw new CommandSyntaxException("parsing.int.invalid");
    }
    if (value < minimum) throw new CommandSyntaxException("argument.integer.low");
    if (value > maximum) throw new CommandSyntaxException("argument.integer.big");
    return value;
  }
}
