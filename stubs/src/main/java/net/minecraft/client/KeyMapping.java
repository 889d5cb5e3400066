// Stand-in for Minecraft (client)'s KeyMapping (net.minecraft.client): only the members the Polis mods call.
package net.minecraft.client;

import java.util.*;
import java.util.function.*;

public class KeyMapping {
  public KeyMapping(String d, net.neoforged.neoforge.client.settings.IKeyConflictContext c, com.mojang.blaze3d.platform.InputConstants.Type t, int k, String cat) {}
  public boolean isDown() { throw new UnsupportedOperationException(); }
  public boolean consumeClick() { throw new UnsupportedOperationException(); }
  public void setDown(boolean b) { throw new UnsupportedOperationException(); }
}
