package net.lordedex.arms.data;

import java.util.Optional;

import net.lordedex.arms.rule.WeaponKind;

/**
 * The weapon sheet of a melee weapon.
 *
 * @param kind the kind of weapon this is
 * @param pen how deep it penetrates, when given
 * @param spread its off-true scatter, from 0 to 1, when given
 */
public record WeaponData(WeaponKind kind, Optional<Integer> pen, Optional<Double> spread) {
}
