// Stand-in for NeoForge FML's Mod (net.neoforged.fml.common): only the members the Polis mods call.
package net.neoforged.fml.common;

import java.util.*;
import java.util.function.*;
import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE) public @interface Mod { String value(); }
