// Stand-in for Minecraft (Blaze3D)'s InputConstants (com.mojang.blaze3d.platform): only the members the Polis mods call.
package com.mojang.blaze3d.platform;

import java.util.*;
import java.util.function.*;

/**
 * Type lacks SCANCODE, which Minecraft's InputConstants.Type has.
 */
public class InputConstants { public enum Type { KEYSYM, MOUSE } }
