/*
 * Runs the loaded mod on a started test server with one player, Alex, and checks stamps, grades
 * and repairs as the game applies them. Crafting stamps maker and process and scales the wielder's
 * attack; a periodic inventory scan stamps pieces that arrived unstamped; a zombie's gear and
 * chest loot are stamped FOUND, while block loot is left alone. The anvil and grindstone hooks
 * refuse gear, a whetstone mends in the field when right-clicked onto a slot, and the same
 * whetstone mends in a crafting grid. Each test gets a fresh server and player, and the helpers at
 * the bottom build grids, stamp pieces, click with a carried stack, read the last message and pass
 * loot through the loot hook.
 */
package net.lordedex.arms.make;

import static net.lordedex.arms.Boot.item;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.TransientCraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.neoforged.neoforge.common.CommonHooks;
import net.lordedex.arms.Boot;
import net.lordedex.arms.combat.Cover;

/** Stamps, grades and repairs as the loaded mod plays them: crafted, scanned, found, refused and mended. */
class MakeTest {

    /**
     * Replaced before every test, so no test sees another's inventory, messages or stamps.
     */
    private MinecraftServer server;
    private ServerPlayer alex;

    @BeforeEach
    void start() {
        server = Boot.client().startServer(11);
        alex = server.addPlayer("Alex");
    }

    @Test
    void craftingAnIronSwordStampsItWithItsMakerAndScalesItsAttack() {
        // A one-wide grid makes a column of ingot, ingot and stick, the iron sword's shape.
        var grid = grid(1, item("minecraft:iron_ingot"), item("minecraft:iron_ingot"), item("minecraft:stick"));
        ItemStack sword = server.getRecipeManager().craft(alex, grid);
        Make make = Stamps.makeOf(sword);
        assertEquals("Alex", make.maker().orElseThrow().name());
        assertEquals(Process.CRAFTING, make.process());
        assertTrue(make.grade().compareTo(Process.CRAFTING.ceiling()) <= 0, make.grade().id());
        // Crafting must consume all three cells of the grid.
        for (int i = 0; i < 3; i++) assertTrue(grid.getItem(i).isEmpty());

        // The sword's 5 on the fist's 1, scaled together by the grade.
        alex.setItemSlot(EquipmentSlot.MAINHAND, sword);
        // Guards the next check: with a multiplier of exactly 1 the scaling would go untested.
        assertNotEquals(1.0, Stamps.multiplier(sword));
        assertEquals(6 * Stamps.multiplier(sword), alex.getAttributeValue(Attributes.ATTACK_DAMAGE), 1e-9);
        List<String> lines = sword.getTooltipLines().stream().map(Component::getString).toList();
        // The maker line is the translated grade name followed by ", made by Alex", and a freshly
        // crafted sword shows full condition.
        assertTrue(lines.contains(Component.translatable(MakeTooltips.key(make.grade())).getString() + ", made by Alex"), lines.toString());
        assertTrue(lines.contains("Condition: 100%"), lines.toString());
    }

    @Test
    void anUnstampedPieceInTheInventoryIsStampedOnTheScan() {
        alex.getInventory().setItem(9, item("minecraft:iron_sword"));
        alex.setItemSlot(EquipmentSlot.HEAD, item("minecraft:iron_helmet"));
        // After 19 ticks the sword is still unstamped and one tick more stamps it, so the scan is
        // expected on the twentieth tick; the helmet in the head slot is stamped in the same pass,
        // with its material read as "iron".
        server.tick(19);
        assertNull(Stamps.makeOf(alex.getInventory().getItem(9)));
        server.tick(1);
        assertEquals("Alex", Stamps.makeOf(alex.getInventory().getItem(9)).maker().orElseThrow().name());
        assertEquals("iron", Stamps.makeOf(alex.getItemBySlot(EquipmentSlot.HEAD)).material());
    }

    @Test
    void aZombiesArmourIsStampedAsFoundWhenItJoins() {
        Zombie zombie = EntityType.ZOMBIE.create(server.overworld());
        zombie.setItemSlot(EquipmentSlot.CHEST, item("minecraft:iron_chestplate"));
        // The stamp is expected as soon as the zombie is added to the world, marked FOUND and with
        // no maker.
        server.overworld().addFreshEntity(zombie);
        Make make = Stamps.makeOf(zombie.getItemBySlot(EquipmentSlot.CHEST));
        assertEquals(Process.FOUND, make.process());
        assertTrue(make.maker().isEmpty());
    }

    @Test
    void chestLootIsStampedAndFadedBlockLootIsNot() {
        // The dungeon chest roll stamps the sword FOUND and leaves it between half and four fifths
        // condition, give or take a hundredth, while the flint, not a piece of gear, stays
        // unstamped.
        var chest = roll("chests/simple_dungeon", item("minecraft:iron_sword"), item("minecraft:flint"));
        assertEquals(Process.FOUND, Stamps.makeOf(chest.get(0)).process());
        double condition = Cover.condition(chest.get(0));
        assertTrue(condition >= 0.5 - 1e-2 && condition <= 0.8 + 1e-2, "condition " + condition);
        assertNull(Stamps.makeOf(chest.get(1)));

        // Loot from a block table passes through untouched: no stamp and no damage.
        var block = roll("blocks/iron_ore", item("minecraft:iron_sword"));
        assertNull(Stamps.makeOf(block.get(0)));
        assertEquals(0, block.get(0).getDamageValue());
    }

    @Test
    void theAnvilAndTheGrindstoneRefuseGear() {
        // The hooks are expected to refuse a sword with an ingot beside it but to let a sword
        // alone, or shears with an ingot, through; at the grindstone the helmet alone is enough to
        // refuse the pair.
        assertFalse(CommonHooks.onAnvilChange(item("minecraft:iron_sword"), item("minecraft:iron_ingot")));
        assertTrue(CommonHooks.onAnvilChange(item("minecraft:iron_sword"), ItemStack.EMPTY));
        assertTrue(CommonHooks.onAnvilChange(item("minecraft:shears"), item("minecraft:iron_ingot")));
        assertFalse(CommonHooks.onGrindstoneChange(item("minecraft:shears"), item("minecraft:iron_helmet")));
    }

    @Test
    void aWhetstoneMendsADamagedSwordInTheFieldAndRefusesTheRest() {
        // The base maximum is read before the repair, so the loss can be measured against it.
        ItemStack sword = stamped(item("minecraft:iron_sword"), 200);
        int base = Stamps.makeOf(sword).baseMax();
        ItemStack whetstone = item("polis_arms:whetstone");
        alex.getInventory().setItem(9, sword);
        // The whetstone is carried and right-clicked onto the sword's slot, which is how a field
        // repair is made here.
        click(whetstone, 9);

        // Between 8 and 12 in a hundred of the capacity gone for good, three tenths of the new maximum back.
        int now = Stamps.makeOf(sword).baseMax();
        // With a 200 base, the new maximum must lie between 176 and 184, an 8% to 12% loss.
        assertTrue(now <= Math.round(base * 0.92) && now >= Math.round(base * 0.88), base + " to " + now);
        assertEquals(now, sword.getMaxDamage());
        // Damage is the new maximum less what is left: the durability the sword still had, base -
        // 200, plus three tenths of the new maximum restored.
        assertEquals(now - (base - 200) - Math.round(now * 0.3), sword.getDamageValue());
        // One field repair wears the whetstone by one point.
        assertEquals(1, whetstone.getDamageValue());
        assertTrue(said().startsWith("Repaired to "), said());

        ItemStack helmet = stamped(item("minecraft:iron_helmet"), 50);
        alex.getInventory().setItem(10, helmet);
        click(whetstone, 10);
        // A helmet is refused outright and keeps all 50 damage.
        assertEquals("This kit does not mend that", said());
        assertEquals(50, helmet.getDamageValue());

        // An undamaged sword is turned away without using the whetstone, which stays at one point
        // of wear.
        sword.setDamageValue(0);
        click(whetstone, 9);
        assertEquals("It needs no repair", said());
        assertEquals(1, whetstone.getDamageValue());
    }

    @Test
    void theWorkshopMendsAPieceWholeAndLeavesTheKitWorn() {
        ItemStack sword = stamped(item("minecraft:iron_sword"), 200);
        int base = Stamps.makeOf(sword).baseMax();
        // A two-wide grid puts the sword and the whetstone side by side.
        var grid = grid(2, sword, item("polis_arms:whetstone"));
        ItemStack mended = server.getRecipeManager().craft(alex, grid);

        int now = Stamps.makeOf(mended).baseMax();
        // The workshop loses less: at most 4%, but always something, and the piece comes out with
        // no damage.
        assertTrue(now < base && now >= Math.round(base * 0.96), base + " to " + now);
        assertEquals(0, mended.getDamageValue());
        // The sword is taken, while the whetstone stays in its cell worn by two points.
        assertTrue(grid.getItem(0).isEmpty());
        assertEquals(2, grid.getItem(1).getDamageValue());
    }

    @Test
    void theToolCombineDeclinesGear() {
        // Two damaged swords side by side would be combined by the plain recipe; here the result
        // must be empty and the first sword must not be taken.
        var swords = grid(2, stamped(item("minecraft:iron_sword"), 100), stamped(item("minecraft:iron_sword"), 100));
        assertTrue(server.getRecipeManager().craft(alex, swords).isEmpty());
        assertFalse(swords.getItem(0).isEmpty());
    }

    /**
     * Stamps the piece first, with Alex as maker, then sets the damage, so tests start from a
     * known wear on a known make.
     */
    private ItemStack stamped(ItemStack stack, int damage) {
        Stamps.stamp(stack, Process.CRAFTING, alex, alex.getRandom());
        stack.setDamageValue(damage);
        return stack;
    }

    /**
     * Puts the stack on the cursor and right-clicks it onto the slot, as a player would in the
     * inventory screen.
     */
    private void click(ItemStack carried, int slot) {
        alex.inventoryMenu.setCarried(carried);
        alex.inventoryMenu.clicked(slot, ClickAction.SECONDARY, alex);
    }

    /**
     * The last message Alex was shown, which is the one the preceding action produced.
     */
    private String said() {
        return alex.shownMessages().get(alex.shownMessages().size() - 1).getString();
    }

    /**
     * Fills the grid row by row; its height is the item count divided by the width, so 3 items at
     * width 1 make a 1 by 3 column.
     */
    private static TransientCraftingContainer grid(int width, ItemStack... items) {
        var grid = new TransientCraftingContainer(width, items.length / width);
        for (int i = 0; i < items.length; i++) grid.setItem(i, items[i]);
        return grid;
    }

    /**
     * Wraps the loot in a list the hook can change, names the table in the minecraft namespace and
     * rolls with the overworld's random, then returns the list after the hook has had its way.
     */
    private ObjectArrayList<ItemStack> roll(String table, ItemStack... loot) {
        return CommonHooks.modifyLoot(new ObjectArrayList<>(loot),
                new LootContext(ResourceLocation.withDefaultNamespace(table), server.overworld().getRandom()));
    }
}
