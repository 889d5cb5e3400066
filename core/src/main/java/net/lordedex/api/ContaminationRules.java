package net.lordedex.api;

/** The contamination rulings, as the guide shows them. */
public record ContaminationRules(double activeShallow, double activeDeep, double pocket, int pocketCap,
        double overCap, double foodShallowMinutes, double foodDeepMinutes, int minSpeed, int waterMb,
        int loadsPerFilter, double deconShallowSeconds, double deconDeepSeconds, double fieldFilterFactor) {}
