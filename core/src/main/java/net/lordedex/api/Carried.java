package net.lordedex.api;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

/** Walks what a player carries, with a way to set a changed stack back in its place. */
public interface Carried {

    /** Every slot of the player's inventory. */
    Carried INVENTORY = (player, visit) -> {
        var inventory = player.getInventory();
        for (int i = 0; i < inventory.getContainerSize(); i++) {
            // Copied because a lambda cannot capture the changing loop variable.
            final int slot = i;
            // Each setter writes back to the slot its stack came from.
            visit.accept(inventory.getItem(slot), stack -> inventory.setItem(slot, stack));
        }
    };

    void each(ServerPlayer player, BiConsumer<ItemStack, Consumer<ItemStack>> visit);
}
