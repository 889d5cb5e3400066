/*
 * Groups the tuned combat figures into five nested records of plain values, with no logic of their
 * own. A reader takes one CombatRules and goes down to the group it needs: blows, armour, arts,
 * make or guns.
 */
package net.lordedex.api;

import java.util.List;

import net.minecraft.network.chat.Component;

/** The arms' tuned rulings, as the guide shows them. */
public record CombatRules(Blows blows, Armour armour, Arts arts, Make make, Guns guns) {

    public record Blows(int rollDagger, int rollSword, int rollHeavy, int rollGun, double head, double headRifle,
            double limb, double backMelee, double backRanged, double helpless, int fightSeconds) {}

    /**
     * stops is the only field across these groups that holds ready Components; every other field
     * is a number, a string or a list of those.
     */
    public record Armour(int perClass, int topClass, int wornKeeps, int evenPercent, int alwaysAbove,
            int neverBelow, int rifleFromPen, List<Component> stops) {}

    public record Arts(double chargeSeconds, double switchSeconds, int switchPen, int parryMillis,
            double riposteSeconds, double riposte, double breakSeconds) {}

    /**
     * Four lists sit beside the scalar figures here, and nothing in the record ties their lengths
     * together, so a reader must not assume they match.
     */
    public record Make(List<String> grades, List<Integer> bands, int masterDurability, List<String> ceilings,
            List<Integer> found, int foundLow, int foundHigh, int bladeKeeps, int bladeFullFrom, int fieldRestore,
            int fieldLossLow, int fieldLossHigh, int workshopLossLow, int workshopLossHigh, int masterworkLoss,
            int wornOutBelow, int workshopUses, int whetstoneUses, int kitUses) {}

    public record Guns(int jamFromWear, int jamAtBroken) {}
}
