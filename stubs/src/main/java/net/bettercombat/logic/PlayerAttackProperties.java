// Stand-in for Better Combat's PlayerAttackProperties (net.bettercombat.logic): only the members the Polis mods call.
package net.bettercombat.logic;

import java.util.*;
import java.util.function.*;

public interface PlayerAttackProperties { int getComboCount(); }
