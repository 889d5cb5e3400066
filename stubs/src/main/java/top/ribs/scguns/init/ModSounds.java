// Stand-in for Scorched Guns' ModSounds: the sounds of its that the Polis mods play.
package top.ribs.scguns.init;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class ModSounds {
  public static final Supplier<SoundEvent> ITEM_PISTOL_COCK = of("item.pistol.cock");

  private static Supplier<SoundEvent> of(String id) {
    SoundEvent sound = SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("scguns", id));
    return () -> sound;
  }
}
