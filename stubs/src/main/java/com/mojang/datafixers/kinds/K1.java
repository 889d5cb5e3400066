// Stand-in for Mojang's DataFixerUpper's K1 (com.mojang.datafixers.kinds): only the members the Polis mods call.
package com.mojang.datafixers.kinds;

import java.util.*;
import java.util.function.*;

public interface K1 {}
