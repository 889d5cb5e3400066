/*
 * Holds the mod id, used as the @Mod id and the logger name.
 */
package net.lordedex.arms;

public final class Ids {

    public static final String MOD_ID = "polis_arms";

    private Ids() {
    }
}
