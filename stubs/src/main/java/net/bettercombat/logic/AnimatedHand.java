// Stand-in for Better Combat's AnimatedHand (net.bettercombat.logic): only the members the Polis mods call.
package net.bettercombat.logic;

import java.util.*;
import java.util.function.*;

public enum AnimatedHand { MAIN_HAND, OFF_HAND, TWO_HANDED }
