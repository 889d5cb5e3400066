// Stand-in for Mojang's Brigadier RequiredArgumentBuilder: a word of a command read as a value of its type.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {
  private final String name;
  private final ArgumentType<T> type;

  private RequiredArgumentBuilder(String name, ArgumentType<T> type) {
    this.name = name;
    this.type = type;
  }

  public static <S, T> RequiredArgumentBuilder<S, T> argument(String name, ArgumentType<T> type) {
    return new RequiredArgumentBuilder<>(name, type);
  }

  protected RequiredArgumentBuilder<S, T> getThis() {
    return this;
  }

  public String getName() {
    return name;
  }

  public Object read(String word) throws CommandSyntaxException {
    return type.parse(word);
  }
}
