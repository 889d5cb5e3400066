// Stand-in for Minecraft (client)'s Font (net.minecraft.client.gui): only the members the Polis mods call.
package net.minecraft.client.gui;

import java.util.*;
import java.util.function.*;

public class Font {}
