package net.lordedex.api;

/** The taps' rulings, as the guide shows them. */
public record TapRules(int feedMb, int feedHours, int capHours, int softHours, int cutMinutes, int softCutMinutes,
        int cutWindowMinutes, int torchGasMb, int cutGasMbPerMinute, int cutReach, int wildPercent,
        int hardPerMember, int activeHours, int activeDays, int freshHours, int freshDays) {}
