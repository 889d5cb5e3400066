// Stand-in for Mojang's authlib's GameProfile (com.mojang.authlib): only the members the Polis mods call.
package com.mojang.authlib;

import java.util.*;
import java.util.function.*;

public class GameProfile { public String getName() { throw new UnsupportedOperationException(); } }
