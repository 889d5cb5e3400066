// Stand-in for Mojang's App (DataFixerUpper): a value of the type constructor F applied to A, here a RecordCodecBuilder field.
package com.mojang.datafixers.kinds;

public interface App<F extends K1, A> {
}
