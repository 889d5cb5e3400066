// Stand-in for Minecraft (client)'s Options (net.minecraft.client): only the members the Polis mods call.
package net.minecraft.client;

import java.util.*;
import java.util.function.*;

public class Options { public boolean hideGui;
public final net.minecraft.client.KeyMapping keyAttack = null; }
