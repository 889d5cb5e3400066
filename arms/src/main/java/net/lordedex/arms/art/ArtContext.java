package net.lordedex.arms.art;

/**
 * The state a technique reads when it is performed. The same weapon answers with different forms depending on whether
 * the wielder is still, moving, guarding, or open.
 */
public enum ArtContext {

    /**
     * Each Art names one of these.
     */
    STANDING,
    MOVING,
    GUARDING,
    OPEN
}
