package net.lordedex.api;

import java.util.List;

import net.minecraft.world.item.ItemStack;

/** The named arms, handed in by Polis Arms: which triggers issue them and how they are laid. */
public interface Armoury {

    List<String> issuedBy(String trigger);

    int parts(String weapon);

    String nameKey(String weapon);

    /**
     * Lays one part, by number, of a numbered arm at a place; the result says whether it was laid.
     */
    boolean drop(String weapon, int serial, int part, String dimension, double x, double y, double z);

    int serialOf(ItemStack stack);
}
