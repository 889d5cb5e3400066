package net.lordedex.arms.guard.mixin;

import net.minecraft.world.entity.player.Player;
import net.lordedex.arms.guard.GuardConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

/**
 * Replaces vanilla's 100 ticks a disabled shield stays down with the
 * configured break ticks.
 */
@Mixin(Player.class)
public abstract class ShieldDownForBreakTicks {

    /**
     * The value is read on every call, so a reloaded breakTicks applies to the next disabled
     * shield.
     */
    @ModifyConstant(method = "disableShield()V", constant = @Constant(intValue = 100))
    private int polisArmsBreakTicks(int vanilla) {
        return GuardConfig.tuning().breakTicks();
    }
}
