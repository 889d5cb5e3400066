/*
 * Tests whether any item worn in Curios slots matches a predicate, reaching Curios only by
 * reflection. The any method first asks available, which reads the cached flag and, only while it
 * is unset, enters find to resolve the API class and five methods once. It then walks the body's
 * inventory, each handler's stacks and each slot. A missing class, a changed signature or a
 * failing call gives false instead of an exception.
 */
package net.lordedex.arms.compat;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.lordedex.arms.PolisArms;

/**
 * Reads items worn in Curios slots.
 *
 * <p>Curios is reached by reflection, so it need not be present; when it is missing or its API has
 * moved, nothing reads as worn rather than crashing. The methods are looked up once and cached.
 */
public final class CuriosWorn {
    /**
     * Null until find runs, then fixed at true or false; the Method fields are assigned before it
     * is set true, so a reader that sees true also sees them.
     */
    private static volatile Boolean present;
    private static Method inventoryOf;
    private static Method curiosOf;
    private static Method stacksOf;
    private static Method slotsOf;
    private static Method stackIn;

    private CuriosWorn() {
    }

    /** Whether any non-empty stack in the body's Curios slots passes the test. */
    public static boolean any(LivingEntity body, Predicate<ItemStack> test) {
        if (!available()) return false;
        try {
            Optional<?> inventory = (Optional<?>) inventoryOf.invoke(null, body);
            if (inventory.isEmpty()) return false;
            // getCurios yields a map, and only its values, the per-slot-type stack handlers, are
            // walked.
            for (Object handler : ((Map<?, ?>) curiosOf.invoke(inventory.get())).values()) {
                Object stacks = stacksOf.invoke(handler);
                int slots = (Integer) slotsOf.invoke(stacks);
                for (int slot = 0; slot < slots; slot++) {
                    ItemStack stack = (ItemStack) stackIn.invoke(stacks, slot);
                    if (!stack.isEmpty() && test.test(stack)) return true;
                }
            }
            return false;
        } catch (ReflectiveOperationException | RuntimeException curiosChangedUnderUs) {
            // A failure partway through the walk reads as nothing worn, the same as Curios being
            // absent.
            return false;
        }
    }

    private static boolean available() {
        // Reading the volatile once into a local keeps calls after the first lookup off the lock.
        Boolean known = present;
        return known != null ? known : find();
    }

    private static synchronized boolean find() {
        // Checked again under the lock so concurrent first callers resolve the methods only once.
        if (present == null) {
            Class<?> api;
            try {
                api = Class.forName("top.theillusivec4.curios.api.CuriosApi");
            } catch (ClassNotFoundException | LinkageError notInstalled) {
                // Caching false means later calls skip the class lookup entirely.
                present = false;
                return false;
            }
            try {
                inventoryOf = api.getMethod("getCuriosInventory", LivingEntity.class);
                curiosOf = Class.forName("top.theillusivec4.curios.api.type.capability.ICuriosItemHandler")
                        .getMethod("getCurios");
                stacksOf = Class.forName("top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler")
                        .getMethod("getStacks");
                Class<?> stacks = Class.forName("net.neoforged.neoforge.items.IItemHandler");
                slotsOf = stacks.getMethod("getSlots");
                stackIn = stacks.getMethod("getStackInSlot", int.class);
                present = true;
            } catch (ReflectiveOperationException | LinkageError renamedUnderUs) {
                PolisArms.LOGGER.warn("Polis: Arms - Curios is loaded but its API has changed ({}); "
                        + "padding worn in Curios slots is not read", renamedUnderUs.toString());
                present = false;
            }
        }
        return present;
    }
}
