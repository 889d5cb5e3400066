package net.lordedex.land;

import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.world.item.Item;

/** The goods each layer of the dark zone yields. Holds are not part of this program, so no layer yields any. */
public final class LayerGoods {

    private LayerGoods() {}

    public static List<Item> of(int layer) { return List.of(); }

    /** Whether any layer yields goods. */
    public static boolean any() {
        // The range follows the band count, so it checks every layer from 0 to bands() - 1.
        return IntStream.range(0, Veil.bands()).anyMatch(layer -> !of(layer).isEmpty());
    }
}
