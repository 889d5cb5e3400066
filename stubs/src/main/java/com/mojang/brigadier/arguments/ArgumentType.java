// Stand-in for Mojang's Brigadier's ArgumentType (com.mojang.brigadier.arguments): only the members the Polis mods call.
package com.mojang.brigadier.arguments;

import java.util.*;
import java.util.function.*;

public interface ArgumentType<T> {}
