package net.lordedex.land;

import java.util.List;
import java.util.Map;

/** The commons, by the dimension they lie in. */
public record Commons(Map<String, List<Area>> byDimension) {

    /** One common, by its name; an unnamed one has an empty name. */
    public record Area(String name) {}
}
