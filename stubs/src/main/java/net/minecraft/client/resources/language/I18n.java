// Stand-in for Minecraft (client)'s I18n (net.minecraft.client.resources.language): only the members the Polis mods call.
package net.minecraft.client.resources.language;

import java.util.*;
import java.util.function.*;

public class I18n { public static String get(String k, Object... a) { throw new UnsupportedOperationException(); } }
