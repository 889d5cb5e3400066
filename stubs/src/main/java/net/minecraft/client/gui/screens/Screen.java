// Stand-in for Minecraft (client)'s Screen (net.minecraft.client.gui.screens): only the members the Polis mods call.
package net.minecraft.client.gui.screens;

import java.util.*;
import java.util.function.*;

public abstract class Screen {}
