// Stand-in for Better Combat's Publisher (net.bettercombat.api.event): only the members the Polis mods call.
package net.bettercombat.api.event;

import java.util.*;
import java.util.function.*;

public class Publisher<T> { public void register(T listener) { throw new UnsupportedOperationException(); } }
