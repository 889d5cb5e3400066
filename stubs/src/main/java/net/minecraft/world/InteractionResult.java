// Stand-in for Minecraft's InteractionResult (net.minecraft.world): only the members the Polis mods call.
package net.minecraft.world;

import java.util.*;
import java.util.function.*;

public enum InteractionResult { SUCCESS, CONSUME }
