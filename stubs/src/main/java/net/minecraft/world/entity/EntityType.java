// Stand-in for Minecraft's EntityType: a kind of entity, with its size, eye height, category and a way to make one.
package net.minecraft.world.entity;

import java.util.function.BiFunction;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
  public static final EntityType<net.minecraft.world.entity.player.Player> PLAYER = register("player", null, MobCategory.MISC, 0.6, 1.8, 1.62);
  public static final EntityType<net.minecraft.world.entity.monster.Zombie> ZOMBIE = register("zombie", net.minecraft.world.entity.monster.Zombie::new, MobCategory.MONSTER, 0.6, 1.95, 1.74);
  public static final EntityType<net.minecraft.world.entity.projectile.Arrow> ARROW = register("arrow", net.minecraft.world.entity.projectile.Arrow::new, MobCategory.MISC, 0.5, 0.5, 0.13);
  public static final EntityType<net.minecraft.world.entity.item.ItemEntity> ITEM = register("item", null, MobCategory.MISC, 0.25, 0.25, 0.2125);

  private final BiFunction<EntityType<T>, Level, T> factory;
  private final MobCategory category;
  private final double width, height, eyeHeight;

  public EntityType(BiFunction<EntityType<T>, Level, T> factory, MobCategory category, double width, double height, double eyeHeight) {
    this.factory = factory;
    this.category = category;
    this.width = width;
    this.height = height;
    this.eyeHeight = eyeHeight;
  }

  private static <T extends Entity> EntityType<T> register(String name, BiFunction<EntityType<T>, Level, T> factory, MobCategory category, double width, double height, double eye) {
    var type = new EntityType<>(factory, category, width, height, eye);
    BuiltInRegistries.ENTITY_TYPE.register(ResourceLocation.withDefaultNamespace(name), type);
    return type;
  }

  public double width() {
    return width;
  }

  public double height() {
    return height;
  }

  public double eyeHeight() {
    return eyeHeight;
  }

  /** The name shown for an entity of this type: its id's path, capitalised. */
  public String name() {
    var id = BuiltInRegistries.ENTITY_TYPE.getKey(this);
    var path = id == null ? "entity" : id.getPath().replace('_', ' ');
    return Character.toUpperCase(path.charAt(0)) + path.substring(1);
  }

  /**
   * Summoning hangs on having a factory here; Minecraft reads a flag set when the type is built.
   */
  public boolean canSummon() {
    return factory != null;
  }

  public net.minecraft.world.phys.AABB getSpawnAABB(double x, double y, double z) {
    return new net.minecraft.world.phys.AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
  }

  /** A new entity of this type in the level, not yet added to it; null for a type that cannot be made so. */
  public T create(Level l) {
    return factory == null ? null : factory.apply(this, l);
  }

  public MobCategory getCategory() {
    return category;
  }
}
