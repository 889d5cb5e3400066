package net.lordedex.arms.combat;

import net.minecraft.world.phys.Vec3;
import net.lordedex.arms.rule.DamageKind;
import net.lordedex.arms.rule.Zone;

/**
 * A blow as the world saw it: its kind, its penetration, the spread of its damage roll, where it
 * struck and where it came from.
 *
 * @param pen    the blow's penetration
 * @param spread widens the roll that brings it in
 * @param ranged a round, a thrown or loosed thing, or a tagged blow from a distance
 * @param from   where it was struck from; decides whether the blow came from behind
 */
public record Strike(
    DamageKind kind,
    double pen,
    double spread,
    boolean rifle,
    boolean ranged,
    Zone zone,
    boolean grazed,
    Vec3 from
) {}
