package net.lordedex.arms.compat;

import net.blay09.mods.hardcorerevival.api.HardcoreRevivalAPI;
import net.minecraft.world.entity.player.Player;

/**
 * Reads whether a player is knocked out by Hardcore Revival: down and waiting to be revived rather
 * than dead.
 */
public final class Revival {
    private Revival() {}

    /**
     * This calls the Hardcore Revival API directly, with no presence check. The class must only be
     * loaded when that mod is installed.
     */
    public static boolean down(Player player) {
        return HardcoreRevivalAPI.isKnockedOut(player);
    }
}
