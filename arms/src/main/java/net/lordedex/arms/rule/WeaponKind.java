package net.lordedex.arms.rule;

import java.util.Locale;

/**
  The families weapons fight as, and the mapping from item categories to them.
*/
public enum WeaponKind
{
    DAGGER,
    SWORD,
    AXE,
    BLUNT,
    POLEARM,
    HEAVY;


    /** The lowercase id of this kind. */
    public String id()
    {
        // Locale.ROOT keeps ids the same under any default locale.
        return name().toLowerCase(Locale.ROOT);
    }


    /** The kind with the given id, or null if none matches. */
    public static WeaponKind of(final String id)
    {
        for (final WeaponKind kind : values())
            if (kind.id().equals(id))
                return kind;

        return null;
    }


    /**
      The kind a weapon category fights as, or null for a null or unknown category.
    */
    public static WeaponKind ofCategory(final String category)
    {
        // A switch on a null String throws NullPointerException, hence the guard.
        if (category == null) return null;
        // Categories match exactly and case-sensitively, and "heavy_axe" and "double_axe" fight as
        // HEAVY, not AXE.
        return switch (category)
        {
            case "dagger", "soul_knife", "sickle", "claw" -> DAGGER;
            case "sword", "katana", "cutlass", "rapier", "coral_blade", "twin_blade" -> SWORD;
            case "axe", "pickaxe" -> AXE;
            case "mace", "hammer", "fist", "anchor", "staff", "battlestaff", "wand" -> BLUNT;
            case "spear", "lance", "trident" -> POLEARM;
            case "claymore", "heavy_axe", "double_axe", "halberd", "glaive", "scythe" -> HEAVY;
            default -> null;
        };
    }
}
