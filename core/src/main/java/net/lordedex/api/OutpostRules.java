package net.lordedex.api;

/** The outposts' rulings, as the guide shows them. */
public record OutpostRules(int minCells, int maturationMinutes, int perParty, int derelictDays, int kitsPerMuster,
        int priceCeiling, int counterSlots) {}
