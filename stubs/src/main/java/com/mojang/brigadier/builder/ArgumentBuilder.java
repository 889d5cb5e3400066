// Stand-in for Mojang's Brigadier ArgumentBuilder: one word of a command, who may use it, what follows, and what it runs.
package com.mojang.brigadier.builder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
  private final List<ArgumentBuilder<S, ?>> arguments = new ArrayList<>();
  private Predicate<S> requirement = s -> true;
  private Command<S> command;

  protected abstract T getThis();

  /** The name the word's value is kept under. */
  public abstract String getName();

  /** The word's value, or null when the word is not this one's; throws when it is, but reads wrong. */
  public abstract Object read(String word) throws CommandSyntaxException;

  public T then(ArgumentBuilder<S, ?> a) {
    arguments.add(a);
    return getThis();
  }

  public T requires(Predicate<S> p) {
    requirement = p;
    return getThis();
  }

  public T executes(Command<S> c) {
    command = c;
    return getThis();
  }

  public List<ArgumentBuilder<S, ?>> getArguments() {
    return arguments;
  }

  public Predicate<S> getRequirement() {
    return requirement;
  }

  public Command<S> getCommand() {
    return command;
  }
}
