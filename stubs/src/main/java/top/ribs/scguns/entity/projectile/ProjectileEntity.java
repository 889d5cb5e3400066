// Stand-in for Scorched Guns' ProjectileEntity: a fired round, with the gun that fired it, that meets bodies as the mod's trace finds them.
package top.ribs.scguns.entity.projectile;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.common.NeoForge;
import top.ribs.scguns.event.GunProjectileHitEvent;
import top.ribs.scguns.item.GunItem;
import top.ribs.scguns.util.math.ExtendedEntityRayTraceResult;

public class ProjectileEntity extends Entity {
  private static final EntityType<ProjectileEntity> TYPE = new EntityType<>(null, MobCategory.MISC, 0.25, 0.25, 0.125);
  /** The damage a round deals, Scorched Guns' own type. */
  public static final ResourceKey<DamageType> BULLET = bullet();

  private final LivingEntity shooter;
  private final ItemStack weapon;

  /** A round the shooter fired from the gun, leaving at the shooter's eyes along their look. */
  public ProjectileEntity(Level level, LivingEntity shooter, ItemStack weapon) {
    super(TYPE, level);
    this.shooter = shooter;
    this.weapon = weapon.copy();
    var eye = shooter.getEyePosition();
    moveTo(eye.x, eye.y, eye.z, shooter.getYRot(), shooter.getXRot());
    var look = shooter.getLookAngle();
    setDeltaMovement(look.x * 4, look.y * 4, look.z * 4);
  }

  /** Without Scorched Guns loaded its classes are not there to call. */
  public ItemStack getWeapon() {
    if (!ModList.get().isLoaded("scguns")) throw new NoClassDefFoundError("top/ribs/scguns/entity/projectile/ProjectileEntity");
    return weapon;
  }

  /**
   * The round meets the body at that point, the mod's trace having found the head or not: the hit is
   * posted, then the round, arrived there, deals its gun's damage as a bullet from its shooter.
   */
  public void hit(Entity body, Vec3 at, boolean headshot) {
    NeoForge.EVENT_BUS.post(new GunProjectileHitEvent(new ExtendedEntityRayTraceResult(body, at, headshot), this));
    moveTo(at.x, at.y, at.z, getYRot(), getXRot());
    float damage = weapon.getItem() instanceof GunItem gun ? gun.getModifiedGun(weapon).getProjectile().getDamage() : 0;
    body.hurt(damageSources().source(BULLET, this, shooter), damage);
  }

  private static ResourceKey<DamageType> bullet() {
    var id = ResourceLocation.fromNamespaceAndPath("scguns", "bullet");
    BuiltInRegistries.registry(Registries.DAMAGE_TYPE).register(id, new DamageType("scguns.bullet"));
    return ResourceKey.create(Registries.DAMAGE_TYPE, id);
  }
}
