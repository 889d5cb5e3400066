// Stand-in for Mojang's Brigadier LiteralArgumentBuilder: a fixed word of a command.
package com.mojang.brigadier.builder;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
  private final String literal;

  protected LiteralArgumentBuilder(String literal) {
    this.literal = literal;
  }

  public static <S> LiteralArgumentBuilder<S> literal(String name) {
    return new LiteralArgumentBuilder<>(name);
  }

  protected LiteralArgumentBuilder<S> getThis() {
    return this;
  }

  public String getName() {
    return literal;
  }

  /**
   * Not in Brigadier: exact match gives the word, else null.
   */
  public Object read(String word) {
    return word.equals(literal) ? word : null;
  }
}
