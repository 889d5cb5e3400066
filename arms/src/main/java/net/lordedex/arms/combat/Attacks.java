package net.lordedex.arms.combat;

import java.util.Optional;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModList;
import net.lordedex.arms.compat.BetterCombatSwing;
import net.lordedex.arms.compat.ScorchedGuns;
import net.lordedex.arms.data.ArmsData;
import net.lordedex.arms.data.Ballistics;
import net.lordedex.arms.data.WeaponData;
import net.lordedex.arms.legend.Legend;
import net.lordedex.arms.legend.Legends;
import net.lordedex.arms.rule.DamageKind;
import net.lordedex.arms.rule.DamageRule;
import net.lordedex.arms.rule.Swing;
import net.lordedex.arms.rule.Tuning;
import net.lordedex.arms.rule.WeaponKind;
import net.lordedex.arms.rule.Zone;
import net.lordedex.arms.rule.ZoneRule;

/**
 * Recognises an incoming blow and builds the {@link Strike} every other class plays out.
 *
 * <p>A round from Scorched Guns gets its ballistics and its impact point from the round itself.
 * Other fired or thrown things are read by their damage tag. A living hand's own attack is a
 * swing, its reach tested as a line against the body's box. Everything else falls to the damage
 * type's tags.
 */
public final class Attacks {

  /** How far past the body's centre a swing's reach line runs. */
  private static final double REACH_PAST = 2.0;

  private Attacks() {}

  /** The blow that struck, or {@code null} when nothing here is a blow we handle. */
  public static Strike of(LivingEntity body, DamageSource source, Tuning t) {
    // Damage that ignores armour is never a strike, whatever else it carries.
    if (source.is(DamageTypeTags.BYPASSES_ARMOR)) {
      return null;
    }
    Entity direct = source.getDirectEntity();
    Entity hand = source.getEntity();

    // The mod check comes first, so ScorchedGuns, which names that mod's types, is only loaded
    // when it is installed.
    if (direct != null && ModList.get().isLoaded("scguns") && ScorchedGuns.isRound(direct)) {
      return round(body, direct, hand, t);
    }

    // A thrown or fired thing that is not a round is read by its damage tag.
    if (direct != null && direct != hand) {
      return missile(body, source, direct, hand, t);
    }

    // A living hand's own strike: a swing we read ourselves.
    if (hand instanceof LivingEntity striker && direct == hand && (source.is(DamageTypes.PLAYER_ATTACK)
        || source.is(DamageTypes.MOB_ATTACK) || source.is(DamageTypes.MOB_ATTACK_NO_AGGRO))) {
      return swing(body, source, striker, t);
    }

    // Anything else: the tags decide the kind.
    return tagged(body, source, direct != null ? direct : hand, t);
  }

  /** A round is played out by what happened to it: power, spread and where it went. */
  private static Strike round(LivingEntity body, Entity round, Entity shooter, Tuning t) {
    ItemStack gun = ScorchedGuns.gunOf(round, shooter);
    Ballistics ballistics = ArmsData.ballisticsOf(gun);
    if (ballistics == null) {
      ballistics = ScorchedGuns.fallback(gun, t);
    }
    Vec3 from = shooter != null ? shooter.getEyePosition()
        : round.position().subtract(round.getDeltaMovement());
    // A recorded hit is consumed here, so it can be read only once per round and body.
    var struck = ScorchedGuns.struck(round, body);
    Vec3 at = struck != null ? struck.at() : round.position();
    Zone zone = zoneAt(body, at, from, t);
    // The geometric test works on the bounding box; where it and the mod disagree about the head,
    // the mod wins.
    if (struck != null) {
      if (struck.headshot() && !zone.head()) {
        zone = frontal(body, from, t) ? Zone.FACE : Zone.HEAD;
      } else if (!struck.headshot() && zone.head()) {
        zone = Zone.TORSO;
      }
    }
    // The data's own rifle flag wins. Otherwise a pen at or above the tuned rifle threshold makes
    // it a rifle round.
    boolean rifle = ballistics.rifle().orElse(ballistics.pen() >= t.pen().rifleFromPen());
    // Pellet guns default to no spread. A spread given in data still overrides this.
    double spread = ballistics.spread().orElse(ScorchedGuns.pellets(gun) ? 0 : t.spread().gun());
    return new Strike(DamageKind.BALLISTIC, ballistics.pen(), spread, rifle, true, zone, false, from);
  }

  /** A thrown or fired thing, read by its damage tag; untagged, it is not handled. */
  private static Strike missile(LivingEntity body, DamageSource source, Entity missile,
      Entity shooter, Tuning t) {
    DamageKind kind = ArmsData.taggedKind(source);
    if (kind == null) {
      return null;
    }
    Vec3 from = shooter != null ? shooter.getEyePosition()
        : missile.position().subtract(missile.getDeltaMovement());
    double pen = kind == DamageKind.BALLISTIC ? t.pen().bullet() : t.pen().arrow();
    double spread = kind == DamageKind.BALLISTIC ? t.spread().gun() : t.spread().arrow();
    return new Strike(kind, pen, spread, false, true, zoneAt(body, missile.position(), from, t),
        false, from);
  }

  private static Strike swing(LivingEntity body, DamageSource source, LivingEntity striker,
      Tuning t) {
    ItemStack weapon = striker.getMainHandItem();
    Swing swing = null;
    if (ModList.get().isLoaded("bettercombat") && striker instanceof Player player) {
      BetterCombatSwing.Landing landing = BetterCombatSwing.landing(player);
      swing = landing.swing();
      // An empty landing stack keeps the main-hand item as the weapon.
      if (!landing.stack().isEmpty()) {
        weapon = landing.stack();
      }
    }
    Weapon held = weaponOf(weapon, t);
    if (held == null) {
      // Without a recognised weapon, fall back to the damage type.
      return ArmsData.taggedKind(source) == null ? null : tagged(body, source, striker, t);
    }
    Vec3 eye = striker.getEyePosition();
    Vec3 look = striker.getViewVector(1f);
    AABB box = body.getBoundingBox();
    // The line runs 2 blocks past the body's centre. At 3 blocks away it is 5 long, so a body
    // inside reach is crossed rather than stopped short.
    double reach = eye.distanceTo(box.getCenter()) + REACH_PAST;
    Optional<Vec3> through = box.clip(eye, eye.add(look.scale(reach)));
    // A line that misses the box takes the nearest point on it and marks the strike as grazed.
    Vec3 at = through.orElseGet(() -> nearest(eye, look, reach, box));
    return new Strike(DamageRule.kindOf(held.kind(), swing), held.pen(),
        DamageRule.spreadOf(held.spread(), swing, t.spread()), false, false,
        zoneAt(body, at, eye, t), through.isEmpty(), eye);
  }

  /** The fallback: the damage type's tag names the kind. */
  private static Strike tagged(LivingEntity body, DamageSource source, Entity from, Tuning t) {
    DamageKind kind = ArmsData.taggedKind(source);
    if (kind == null || from == null) {
      return null;
    }
    double pen = switch (kind) {
      case BALLISTIC -> t.pen().bullet();
      case PIERCE -> t.pen().arrow();
      case SLASH -> t.pen().sword();
      case BLUNT -> t.pen().blunt();
    };
    Vec3 origin = from instanceof LivingEntity living ? living.getEyePosition() : from.position();
    // 16 is 4 squared, so a source more than 4 blocks away counts as ranged.
    return new Strike(kind, pen, 0, false, from.distanceToSqr(body) > 16,
        zoneAt(body, from.position(), origin, t), false, origin);
  }

  /** What a weapon does when a swing lands. */
  public record Weapon(WeaponKind kind, int pen, double spread) {}

  /** The way a weapon hits, when it wrote it down or when we recognise it by shape. */
  public static Weapon weaponOf(ItemStack stack, Tuning t) {
    WeaponData data = ArmsData.weaponOf(stack);
    WeaponKind kind = data != null ? data.kind() : kindOf(stack);
    if (kind == null) {
      return null;
    }
    // Each field falls back to the tuned value for the kind on its own, so data may set pen
    // without spread.
    int pen = data != null ? data.pen().orElse(t.pen().of(kind)) : t.pen().of(kind);
    double spread = data != null ? data.spread().orElse(t.spread().of(kind)) : t.spread().of(kind);
    return new Weapon(kind, pen, spread);
  }

  private static WeaponKind kindOf(ItemStack weapon) {
    if (weapon.isEmpty()) {
      return null;
    }
    // The first match wins: Better Combat's category, then a legend, then the sword and axe tags,
    // mace, and trident.
    WeaponKind byCategory = ModList.get().isLoaded("bettercombat") ? BetterCombatSwing.kindOf(weapon) : null;
    if (byCategory != null) {
      return byCategory;
    }
    // A named arm strikes as its legend's kind.
    Legend legend = Legends.of(weapon);
    if (legend != null) {
      return legend.kind();
    }
    if (weapon.is(ItemTags.SWORDS)) {
      return WeaponKind.SWORD;
    }
    if (weapon.is(ItemTags.AXES)) {
      return WeaponKind.AXE;
    }
    // A mace strikes blunt.
    if (weapon.is(Items.MACE)) {
      return WeaponKind.BLUNT;
    }
    // A trident strikes as a polearm.
    return weapon.is(Items.TRIDENT) ? WeaponKind.POLEARM : null;
  }

  /** Where a strike at {@code at} fell on {@code body}, as seen from {@code from}. */
  static Zone zoneAt(LivingEntity body, Vec3 at, Vec3 from, Tuning t) {
    AABB box = body.getBoundingBox();
    double height = ZoneRule.height(at.y, box.minY, box.maxY);
    // The offset is measured on the horizontal plane from the box centre, against half the box
    // width.
    double lateral = ZoneRule.lateral(at.x - box.getCenter().x, at.z - box.getCenter().z,
        body.yBodyRot, box.getXsize() / 2);
    return ZoneRule.zone(height, lateral, frontal(body, from, t), t.zones());
  }

  /** Whether {@code from} stands within the face arc around where the body's head is turned. */
  static boolean frontal(LivingEntity body, Vec3 from, Tuning t) {
    // The face arc follows the head's yaw, while the back test in Blows follows the body's yaw.
    double facing = ZoneRule.facing(body.getYHeadRot(), from.x - body.getX(), from.z - body.getZ());
    return ZoneRule.before(facing, t.crits().faceArcDegrees());
  }

  /** Where the reach line passes nearest the body, when it never meets the box. */
  private static Vec3 nearest(Vec3 eye, Vec3 look, double reach, AABB box) {
    double[] point = ZoneRule.nearest(new double[] {eye.x, eye.y, eye.z},
        new double[] {look.x, look.y, look.z}, reach,
        new double[] {box.minX, box.minY, box.minZ, box.maxX, box.maxY, box.maxZ});
    return new Vec3(point[0], point[1], point[2]);
  }
}
