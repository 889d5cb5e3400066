package net.lordedex.server;

/** The road tolls, settled now and then rather than at every passing. */
public final class TollService {

    /**
     * No instances: the class holds only static members.
     */
    private TollService() {}

    /** How often tolls settle, in seconds, as the core's server settings say. */
    public static int settleEverySeconds() { return CoreConfig.tollSettleSeconds(); }
}
