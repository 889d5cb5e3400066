// Stand-in for Minecraft (client)'s ClientLevel (net.minecraft.client.multiplayer): only the members the Polis mods call.
package net.minecraft.client.multiplayer;

import java.util.*;
import java.util.function.*;

public class ClientLevel extends net.minecraft.world.level.Level {}
