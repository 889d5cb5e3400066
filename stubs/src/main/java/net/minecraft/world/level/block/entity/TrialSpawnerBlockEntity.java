// Stand-in for Minecraft's TrialSpawnerBlockEntity (net.minecraft.world.level.block.entity): only the members the Polis mods call.
package net.minecraft.world.level.block.entity;

import java.util.*;
import java.util.function.*;

public class TrialSpawnerBlockEntity extends BlockEntity {}
