package net.lordedex.arms.combat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Static registries that other systems add answers to. The lists are copy-on-write, so each loop
 * below walks a snapshot, and registering during a hook call leaves that call unaffected.
 */
public final class ArmsHooks {

  private static final List<Predicate<LivingEntity>> HELPLESS = new CopyOnWriteArrayList<>();
  private static final List<Inserts> INSERTS = new CopyOnWriteArrayList<>();
  private static final List<Stamina> STAMINA = new CopyOnWriteArrayList<>();
  private static final List<StrikeAdjuster> STRIKES = new CopyOnWriteArrayList<>();

  private ArmsHooks() {}

  public static void helpless(Predicate<LivingEntity> answer) {
    HELPLESS.add(answer);
  }

  public static void inserts(Inserts answer) {
    INSERTS.add(answer);
  }

  public static void stamina(Stamina answer) {
    STAMINA.add(answer);
  }

  public static void strike(StrikeAdjuster adjuster) {
    STRIKES.add(adjuster);
  }

  /**
   * Asks whether a player's stamina may be spent. Every registered stamina system is asked; any
   * {@code false} answer refuses.
   */
  public static boolean spend(Player player, double amount) {
    // Stops at the first refusal, so later stamina systems are not asked. With none registered,
    // spending is always allowed.
    for (Stamina answer : STAMINA) {
      if (!answer.spend(player, amount)) {
        return false;
      }
    }
    return true;
  }

  // --- Consulted by Cover / Blows. ----------------------------------------

  static Strike adjusted(LivingEntity body, DamageSource source, Strike strike) {
    Strike now = strike;
    for (StrikeAdjuster adjuster : STRIKES) {
      Strike next = adjuster.adjust(body, source, now);
      // A null answer is skipped, so the next adjuster sees the last non-null strike.
      if (next != null) {
        now = next;
      }
    }
    return now;
  }

  static boolean isHelpless(LivingEntity body) {
    // A single true answer makes the body helpless. With no predicates registered, nothing is ever
    // helpless.
    for (Predicate<LivingEntity> answer : HELPLESS) {
      if (answer.test(body)) {
        return true;
      }
    }
    return false;
  }

  static List<ItemStack> fittedIn(ItemStack piece, HolderLookup.Provider registries) {
    // Skips allocating when nobody answers. The list returned here is immutable.
    if (INSERTS.isEmpty()) {
      return List.of();
    }
    List<ItemStack> all = new ArrayList<>();
    for (Inserts answer : INSERTS) {
      all.addAll(answer.fitted(piece, registries));
    }
    return all;
  }

  @FunctionalInterface
  public interface Inserts {
    /** The stacks fitted in this worn piece, as far as the answerer knows. */
    List<ItemStack> fitted(ItemStack piece, HolderLookup.Provider registries);
  }

  @FunctionalInterface
  public interface StrikeAdjuster {
    /**
     * Rewrites the strike as it is struck. Every registered answerer is consulted in order, each
     * seeing the previous answer; returning {@code null} leaves the strike unchanged.
     */
    Strike adjust(LivingEntity body, DamageSource source, Strike strike);
  }

  @FunctionalInterface
  public interface Stamina {
    boolean spend(Player player, double amount);
  }
}
