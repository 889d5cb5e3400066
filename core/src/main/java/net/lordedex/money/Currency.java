package net.lordedex.money;

/** Coin as the guide cites it. The market is not part of this program, so it takes no fee and has no rate steps. */
public final class Currency {

    /**
     * format writes plain digits with no grouping: 1500 reads "1500".
     */
    private Currency() {}

    /** The market's fee, in percent. */
    public static int feeShare() { return 0; }

    /** The steps a rate moves by. */
    public static int rateSteps() { return 0; }

    /** An amount as written, in whole coins. */
    public static String format(long amount) { return Long.toString(amount); }
}
