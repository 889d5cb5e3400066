// Stand-in for Mojang's DataFixerUpper's App (com.mojang.datafixers.kinds): only the members the Polis mods call.
package com.mojang.datafixers.kinds;

import java.util.*;
import java.util.function.*;

public interface App<F extends K1, A> {}
