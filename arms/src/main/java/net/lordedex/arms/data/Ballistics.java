package net.lordedex.arms.data;

import java.util.Optional;

/**
 * The ballistic sheet of a firearm.
 *
 * @param pen how deep its rounds penetrate
 * @param spread how far off true its shots scatter, from 0 to 1, when given
 * @param rifle whether it is a rifle, when given
 */
public record Ballistics(int pen, Optional<Double> spread, Optional<Boolean> rifle) {
}
