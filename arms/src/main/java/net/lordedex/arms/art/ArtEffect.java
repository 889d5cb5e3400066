package net.lordedex.arms.art;

/**
 * What a technique leaves behind on the body it strikes.
 */
public enum ArtEffect {
    /**
     * Each Art names exactly one.
     */
    NONE,
    OPENS,
    DISARMS,
    STAGGERS,
    HOBBLES
}
