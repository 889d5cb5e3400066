// Stand-in for Minecraft (client)'s AbstractClientPlayer (net.minecraft.client.player): only the members the Polis mods call.
package net.minecraft.client.player;

import java.util.*;
import java.util.function.*;

public abstract class AbstractClientPlayer extends net.minecraft.world.entity.player.Player {}
