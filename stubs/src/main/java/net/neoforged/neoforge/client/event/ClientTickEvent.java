// Stand-in for NeoForge's ClientTickEvent (net.neoforged.neoforge.client.event): only the members the Polis mods call.
package net.neoforged.neoforge.client.event;

import java.util.*;
import java.util.function.*;

public abstract class ClientTickEvent extends net.neoforged.bus.api.Event { public static class Pre extends ClientTickEvent {}
public static class Post extends ClientTickEvent {} }
