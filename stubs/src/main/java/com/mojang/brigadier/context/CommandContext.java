// Stand-in for Mojang's Brigadier's CommandContext (com.mojang.brigadier.context): only the members the Polis mods call.
package com.mojang.brigadier.context;

import java.util.*;
import java.util.function.*;

public class CommandContext<S> { public S getSource() { throw new UnsupportedOperationException(); } }
