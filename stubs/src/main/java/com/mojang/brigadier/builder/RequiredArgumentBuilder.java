// Stand-in for Mojang's Brigadier's RequiredArgumentBuilder (com.mojang.brigadier.builder): only the members the Polis mods call.
package com.mojang.brigadier.builder;

import java.util.*;
import java.util.function.*;

public class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {}
