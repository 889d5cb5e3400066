package net.lordedex.client;

import java.util.Locale;

import net.lordedex.client.screen.Gfx;

/** The signs the HUD shows, each drawn from the guide's icons and told in the guide by its meaning. */
public enum HudIcon {
    /**
     * Each name, lower-cased, forms both the lang key and the sprite path, so renaming one moves
     * both.
     */
    HUNT, BOUNTY, LOAD, CONTAMINATED;

    /** The lang key saying what the sign means. */
    public String meaning() { return "polis.hud." + name().toLowerCase(Locale.ROOT); }

    public void draw(Gfx graphics, int x, int y, float alpha) {
        graphics.icon("hud/" + name().toLowerCase(Locale.ROOT), x, y, alpha);
    }
}
