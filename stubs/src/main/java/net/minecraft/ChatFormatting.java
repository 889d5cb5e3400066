// Stand-in for Minecraft's ChatFormatting (net.minecraft): only the members the Polis mods call.
package net.minecraft;

import java.util.*;
import java.util.function.*;

/**
 * Ten of Minecraft's twenty-two entries, so ordinals and values() differ.
 */
public enum ChatFormatting { GRAY, DARK_GRAY, RED, GOLD, WHITE, AQUA, YELLOW, DARK_GREEN, BLUE, GREEN }
