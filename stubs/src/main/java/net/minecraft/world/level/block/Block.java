// Stand-in for Minecraft's Block (net.minecraft.world.level.block): only the members the Polis mods call.
package net.minecraft.world.level.block;

import java.util.*;
import java.util.function.*;

public class Block extends net.minecraft.world.level.block.state.BlockBehaviour implements net.minecraft.world.level.ItemLike { public Block(Properties p) { super(p); } }
