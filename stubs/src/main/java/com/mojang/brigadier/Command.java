// Stand-in for Mojang's Brigadier's Command (com.mojang.brigadier): only the members the Polis mods call.
package com.mojang.brigadier;

import java.util.*;
import java.util.function.*;

public interface Command<S> { int run(com.mojang.brigadier.context.CommandContext<S> c) throws Exception; }
