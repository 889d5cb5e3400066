// Stand-in for Curios' ICurioStacksHandler: the stacks in the slots of one type.
package top.theillusivec4.curios.api.type.inventory;

public interface ICurioStacksHandler {
  net.neoforged.neoforge.items.IItemHandler getStacks();
}
