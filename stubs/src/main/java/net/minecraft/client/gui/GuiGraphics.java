// Stand-in for Minecraft (client)'s GuiGraphics (net.minecraft.client.gui): only the members the Polis mods call.
package net.minecraft.client.gui;

import java.util.*;
import java.util.function.*;

public class GuiGraphics { public int guiWidth() { throw new UnsupportedOperationException(); }
public int guiHeight() { throw new UnsupportedOperationException(); }
public void fill(int a, int b, int c, int d, int e) { throw new UnsupportedOperationException(); } }
