package net.lordedex.arms.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.GuiGraphics.Drawn;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.lordedex.arms.ArmsConfig;
import net.lordedex.arms.Boot;
import net.lordedex.client.screen.GuideScreen;

/** The guide on a client with the core and Polis Arms loaded, read as a player reads it. */
class GuideTest {

    /** In a window 600 wide the list takes the left 170 px after the 8 px margin, and the page starts at 184. */
    private static final int PAGE_X = 184;

    @Test
    void theGuideKeyOpensTheShownLeavesUnderTheirDirections() {
        var game = Boot.client();
        Minecraft client = open(game);
        assertInstanceOf(GuideScreen.class, client.screen);
        // At 900 tall the whole list fits without scrolling. The text left of PAGE_X is the list.
        client.screen.resize(client, 600, 900);
        assertEquals(List.of("# Start", "Starting Out", "Signs",
                "# Citizen", "Money", "The Market", "Land", "Commons", "Roads", "Contracts", "The Court", "Renegades",
                "# Fighter", "Weapons", "Armour", "Guns", "Quality and Repair", "Named Blades",
                "# Explorer", "War", "The Dark Zone", "Rifts"), lines(game.frame(0, 0), 0, PAGE_X));
    }

    @Test
    void everyShownLeafReadsInWordsToItsEnd() {
        var game = Boot.client();
        Minecraft client = open(game);
        client.screen.resize(client, 600, 1000);
        for (String title : lines(game.frame(0, 0), 0, PAGE_X)) {
            if (title.startsWith("# ")) continue;
            click(game, title);
            String page = String.join(" ", lines(game.frame(0, 0), PAGE_X, 600));
            // Every page should end with the book line and show no raw "polis." key.
            assertTrue(page.contains("You will find this in the book") && !page.contains("polis."), page);
        }
    }

    @Test
    void weaponsShowsTheLoadedTuningAndFollowsTheConfig() throws ReflectiveOperationException {
        var game = Boot.client();
        String page = weapons(game);
        assertTrue(page.contains("A dagger's blow lands within 10% either side of its usual damage, a sword's within "
                + "15% and a heavy weapon's within 25%."), page);
        assertTrue(page.contains("A blow to the head does 1.75 times its damage, a rifle round to the head 2 times, "
                + "and a blow to an arm or a leg 0.75 times."), page);
        assertTrue(page.contains("Hold Right Button to raise your weapon as a guard"), page);

        set("SPREAD_SWORD", 0.2);
        set("HEAD", 2.5);
        game.reloadConfigs();
        // a page is worked out as it is opened: the guide is closed and opened again
        Minecraft.getInstance().screen.keyPressed(GLFW.GLFW_KEY_ESCAPE, 0, 0);
        page = weapons(game);
        assertTrue(page.contains("a sword's within 20% and"), page);
        assertTrue(page.contains("A blow to the head does 2.5 times its damage"), page);
    }

    @Test
    void theBackKeyReturnsFromAPageToTheList() {
        var game = Boot.client();
        Minecraft client = open(game);
        client.screen.resize(client, 320, 240);
        click(game, "Weapons");
        List<String> page = lines(game.frame(0, 0), 0, 320);
        assertTrue(page.contains("Weapons") && page.contains("Back") && !page.contains("Armour"), page.toString());

        // On a page, Escape returns to the list and reports the key as handled. A second Escape
        // closes the guide.
        assertTrue(client.screen.keyPressed(GLFW.GLFW_KEY_ESCAPE, 0, 0));
        List<String> list = lines(game.frame(0, 0), 0, 320);
        assertTrue(list.contains("# Fighter") && !list.contains("Back"), list.toString());

        client.screen.keyPressed(GLFW.GLFW_KEY_ESCAPE, 0, 0);
        assertNull(client.screen);
    }

    @Test
    void scrollingALongPageMovesItAndStopsAtItsEnd() {
        var game = Boot.client();
        Minecraft client = open(game);
        click(game, "Weapons");
        // the default window is 427 wide: the page starts at 170 and runs down to 232
        List<String> top = lines(game.frame(0, 0), 170, 427);
        assertEquals("Weapons", top.get(0));
        assertFalse(top.get(top.size() - 1).startsWith("You will find this in the book"));

        // Scrolling down by one notch reports true while the page still moves.
        assertTrue(client.screen.mouseScrolled(300, 100, 0, -1));
        List<String> moved = lines(game.frame(0, 0), 170, 427);
        assertNotEquals(top, moved);

        int notches = 1;
        while (client.screen.mouseScrolled(300, 100, 0, -1)) notches++;
        assertTrue(notches > 10, "a long page takes many notches, took " + notches);
        List<String> end = lines(game.frame(0, 0), 170, 427);
        assertTrue(end.get(end.size() - 1).contains("\u201cTechniques\u201d"), end.toString());
        // At the end a further notch reports false and leaves the frame unchanged.
        assertFalse(client.screen.mouseScrolled(300, 100, 0, -1));
        assertEquals(end, lines(game.frame(0, 0), 170, 427));
    }

    /** Plays as Alex in a new world, presses and lets go of the guide key, and lets a client tick pass. */
    private static Minecraft open(ModLoader game) {
        // The world is joined only once per client, and later calls reuse that player.
        if (Minecraft.getInstance().player == null) Minecraft.getInstance().join(game.startServer(1).addPlayer("Alex"));
        var key = game.keyMappings().stream().filter(k -> k.getName().equals("key.polis.guide")).findFirst().orElseThrow();
        // The key goes down and up before the tick, and the tick is still expected to open the
        // guide.
        key.setDown(true);
        key.setDown(false);
        game.clientTick();
        return Minecraft.getInstance();
    }

    /** Clicks the leaf of that title in the list, scrolling the list down to it first. */
    private static void click(ModLoader game, String title) {
        var screen = Minecraft.getInstance().screen;
        Drawn row = null;
        // Each pass looks for the title and, failing that, scrolls the list one notch. A scroll
        // that cannot move means the title was never found, and the test fails rather than
        // looping.
        while (row == null) {
            row = game.frame(0, 0).drawn().stream().filter(d -> d.text().equals(title)).findFirst().orElse(null);
            if (row == null) assertTrue(screen.mouseScrolled(20, 100, 0, -1), title + " is not in the list");
        }
        // One pixel in from the row's corner, so the click lands inside it.
        assertTrue(screen.mouseClicked(row.x() + 1, row.y() + 1, 0));
    }

    /** The weapons page, in a window tall enough to hold it, its lines joined as one text. */
    private static String weapons(ModLoader game) {
        Minecraft client = open(game);
        client.screen.resize(client, 600, 1000);
        click(game, "Weapons");
        return String.join(" ", lines(game.frame(0, 0), PAGE_X, 600));
    }

    /** The lines written between those x, top to bottom; headings marked with "# ". */
    private static List<String> lines(GuiGraphics frame, int fromX, int toX) {
        // Only text whose x is in [fromX, toX) is kept. Headings are the text drawn in colour
        // 0xFFE0842A.
        return frame.drawn().stream()
                .filter(d -> d.what().equals("text") && d.x() >= fromX && d.x() < toX)
                .map(d -> d.colour() == 0xFFE0842A ? "# " + d.text() : d.text()).toList();
    }

    /** Edits a value of the arms' server config, as an operator editing its file would. */
    @SuppressWarnings("unchecked")
    private static void set(String value, double to) throws ReflectiveOperationException {
        // The private static field is read by reflection, so renaming a field in ArmsConfig breaks
        // this helper.
        var field = ArmsConfig.class.getDeclaredField(value);
        field.setAccessible(true);
        ((ModConfigSpec.ConfigValue<Double>) field.get(null)).set(to);
    }
}
