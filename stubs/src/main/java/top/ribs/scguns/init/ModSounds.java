// Stand-in for Scorched Guns' ModSounds (top.ribs.scguns.init): only the members the Polis mods call.
package top.ribs.scguns.init;

import java.util.*;
import java.util.function.*;

public class ModSounds { public static final net.neoforged.neoforge.registries.DeferredHolder<net.minecraft.sounds.SoundEvent, net.minecraft.sounds.SoundEvent> ITEM_PISTOL_COCK = null; }
