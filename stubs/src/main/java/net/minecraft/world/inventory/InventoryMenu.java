// Stand-in for Minecraft's InventoryMenu (net.minecraft.world.inventory): only the members the Polis mods call.
package net.minecraft.world.inventory;

import java.util.*;
import java.util.function.*;

public class InventoryMenu extends AbstractContainerMenu {}
