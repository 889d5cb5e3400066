// Stand-in for Mojang's Brigadier's CommandDispatcher (com.mojang.brigadier): only the members the Polis mods call.
package com.mojang.brigadier;

import java.util.*;
import java.util.function.*;

public class CommandDispatcher<S> { public Object register(com.mojang.brigadier.builder.LiteralArgumentBuilder<S> b) { throw new UnsupportedOperationException(); } }
