// Stand-in for Mojang's DataFixerUpper's Applicative (com.mojang.datafixers.kinds): only the members the Polis mods call.
package com.mojang.datafixers.kinds;

import java.util.*;
import java.util.function.*;

public interface Applicative<F extends K1, Mu extends Applicative.Mu> extends App<Mu, F> { interface Mu extends K1 {} }
