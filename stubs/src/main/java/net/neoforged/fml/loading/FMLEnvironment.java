// Stand-in for NeoForge FML's FMLEnvironment: which side the game runs as, set by the loader.
package net.neoforged.fml.loading;

public class FMLEnvironment {
  public static net.neoforged.api.distmarker.Dist dist;
}
