package net.lordedex.api;

/** The dark weather's rulings, as the guide shows them. */
public record WeatherRules(int leastAWeek, int mostAWeek, int bornFromLayer, double hoursPerLayer,
        int widthPercent, double doseFactor, int crackPercentHour, int warnMinutes) {}
