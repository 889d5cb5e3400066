// Stand-in for Curios' ICuriosItemHandler: a body's curios, by slot type.
package top.theillusivec4.curios.api.type.capability;

public interface ICuriosItemHandler {
  java.util.Map<String, top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler> getCurios();
}
