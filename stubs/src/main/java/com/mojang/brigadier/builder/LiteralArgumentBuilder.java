// Stand-in for Mojang's Brigadier's LiteralArgumentBuilder (com.mojang.brigadier.builder): only the members the Polis mods call.
package com.mojang.brigadier.builder;

import java.util.*;
import java.util.function.*;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {}
