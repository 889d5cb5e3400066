// Stand-in for Minecraft (client)'s LocalPlayer (net.minecraft.client.player): only the members the Polis mods call.
package net.minecraft.client.player;

import java.util.*;
import java.util.function.*;

public class LocalPlayer extends AbstractClientPlayer {}
