// Stand-in for Mojang's K1 (DataFixerUpper): the marker for a type constructor, used in App's first parameter.
package com.mojang.datafixers.kinds;

public interface K1 {
}
