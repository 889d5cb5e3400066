// Stand-in for Minecraft (client)'s LayeredDraw (net.minecraft.client.gui): only the members the Polis mods call.
package net.minecraft.client.gui;

import java.util.*;
import java.util.function.*;

public class LayeredDraw { public interface Layer { void render(net.minecraft.client.gui.GuiGraphics g, net.minecraft.client.DeltaTracker d); } }
