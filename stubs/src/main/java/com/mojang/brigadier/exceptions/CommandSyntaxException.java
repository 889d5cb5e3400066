// Stand-in for Mojang's Brigadier CommandSyntaxException: a command that could not be read or run, with the key of what went wrong.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
  public CommandSyntaxException(String key) {
    super(key);
  }
}
