package net.lordedex.client.screen;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.glfw.GLFW;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/** The screen the guide is read on: the guide's pane over the window, its buttons, and the way back. */
public final class GuideScreen extends Screen {
    private static final int MARGIN = 8;
    private final GuidePane pane = new GuidePane();
    /** The buttons of the pane as last laid out. */
    private final List<PolisButton> widgets = new ArrayList<>();

    public GuideScreen() {
        super(Component.translatable("key.polis.guide"));
        pane.screen = this;
    }

    @Override
    protected void init() { rebuild(); }

    /** Lays the pane out again, and its buttons with it. */
    void rebuild() {
        // Emptied first so the buttons of the last layout are not kept beside the new ones.
        widgets.clear();
        // Clamped at zero so a window narrower or shorter than two margins gives an empty pane,
        // not a negative size: a width of 10 would otherwise give 10 - 16 = -6.
        pane.build(new Rect(MARGIN, MARGIN, Math.max(0, width - 2 * MARGIN), Math.max(0, height - 2 * MARGIN)));
    }

    /** The way from the page back to the list, where the split keeps one. */
    void addBack(Split split, Runnable back) {
        if (split.back() != null)
            widgets.add(new PolisButton(split.back(), Component.translatable("gui.back"),
                    PolisButton.Style.QUIET, back));
    }

    void addWidget(PolisButton button) { widgets.add(button); }

    /** No other section shares this screen, so no leaf has one to point at. */
    String sectionKeyAbout(GuideTopic topic) { return null; }

    String sectionIconAbout(GuideTopic topic) { return topic.icon(); }

    /** There is no section to open. */
    void openSectionAbout(GuideTopic topic) {}

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // A translucent dark backdrop (alpha 0xC0 of 0xFF) over the whole window.
        graphics.fill(0, 0, width, height, 0xC0101010);
        var gfx = new Gfx(graphics);
        pane.draw(gfx, mouseX, mouseY);
        // Drawn after the pane so the buttons sit on top of it.
        for (PolisButton button : widgets) button.draw(gfx, font, mouseX, mouseY);
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // a press may lay the pane out again, so the buttons are gone through as they were
        for (PolisButton widget : List.copyOf(widgets))
            if (widget.click(mouseX, mouseY)) return true;
        // The pane only gets a click that no button took.
        return pane.click((int) mouseX, (int) mouseY, button);
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        return pane.scroll(mouseX, mouseY, scrollY);
    }

    /** Escape takes an open page back to the list first, and closes the guide after. */
    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // When no page is open, Escape falls through to the default handling.
        if (keyCode == GLFW.GLFW_KEY_ESCAPE && pane.back()) return true;
        return super.keyPressed(keyCode, scanCode, modifiers);
    }
}
