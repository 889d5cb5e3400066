package net.lordedex.api;

import java.util.List;

/** The sealed rooms' rulings, as the guide shows them. */
public record SealRules(int maxExtent, int reserveSeconds, double draughtFilters, List<String> filterByLayer,
        int fuelFromLayer, int ratedFromLayer, double perUnratedFace, int regenPercent, int condensateMb,
        int frostFromLayer, int frostPercent, int lampsFromLayer, int lampReach) {}
