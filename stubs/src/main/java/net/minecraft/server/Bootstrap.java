// Stand-in for Minecraft's Bootstrap: puts the vanilla content in its registries before the mods load.
package net.minecraft.server;

public class Bootstrap {
  private static final String[] CONTENT = {"net.minecraft.world.level.block.Blocks", "net.minecraft.world.item.Items", "net.minecraft.world.damagesource.DamageTypes",
      "net.minecraft.world.effect.MobEffects", "net.minecraft.world.entity.ai.attributes.Attributes", "net.minecraft.world.entity.EntityType"};

  public static void bootStrap() {
    for (String name : CONTENT) {
      try {
        Class.forName(name, true, Bootstrap.class.getClassLoader());
      } catch (ClassNotFoundException e) {
        throw new IllegalStateException(e);
      }
    }
  }
}
