// Stand-in for Hardcore Revival's HardcoreRevivalAPI: which players are knocked out, down and waiting to be revived.
package net.blay09.mods.hardcorerevival.api;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.world.entity.player.Player;
import net.neoforged.fml.ModList;

public class HardcoreRevivalAPI {
  private static final Set<Player> KNOCKED_OUT = Collections.newSetFromMap(new WeakHashMap<>());

  /** Whether the player is down; without Hardcore Revival loaded its classes are not there to call. */
  public static boolean isKnockedOut(Player p) {
    if (!ModList.get().isLoaded("hardcorerevival")) throw new NoClassDefFoundError("net/blay09/mods/hardcorerevival/api/HardcoreRevivalAPI");
    return KNOCKED_OUT.contains(p);
  }

  /** The player goes down (or is revived), as a fatal blow or a rescuer would have it. */
  public static void setKnockedOut(Player p, boolean down) {
    if (down) KNOCKED_OUT.add(p);
    else KNOCKED_OUT.remove(p);
  }
}
