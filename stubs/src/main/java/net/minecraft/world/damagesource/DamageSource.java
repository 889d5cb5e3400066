// Stand-in for Minecraft's DamageSource: a damage type with the entity that dealt the blow and the one behind it.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.Entity;

public class DamageSource {
  private final Holder<DamageType> type;
  private final Entity direct, causing;

  public DamageSource(Holder<DamageType> type, Entity direct, Entity causing) {
    this.type = type;
    this.direct = direct;
    this.causing = causing;
  }

  public boolean is(net.minecraft.tags.TagKey<DamageType> t) {
    return type.is(t);
  }

  public boolean is(net.minecraft.resources.ResourceKey<DamageType> k) {
    return type.unwrapKey().map(k::equals).orElse(false);
  }

  /** The thing that struck: the arrow, or the hand itself. */
  public Entity getDirectEntity() {
    return direct;
  }

  /** Who is behind the blow. */
  public Entity getEntity() {
    return causing;
  }

  public String getMsgId() {
    return type.value().msgId();
  }

  /** Where the blow came from, or null for one from nowhere. */
  public net.minecraft.world.phys.Vec3 getSourcePosition() {
    // Falls back to the causing entity here; Minecraft stops at the direct one.
    return direct != null ? direct.position() : causing != null ? causing.position() : null;
  }
}
