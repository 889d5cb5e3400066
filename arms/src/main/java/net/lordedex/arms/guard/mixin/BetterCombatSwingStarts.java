package net.lordedex.arms.guard.mixin;

import net.bettercombat.network.Packets;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.lordedex.arms.guard.Guard;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Tells the guard when a Better Combat swing starts and how long it lasts; a
 * stop packet counts as a swing of no length.
 */
@Mixin(targets = "net.bettercombat.network.ServerNetwork", remap = false)
public abstract class BetterCombatSwingStarts {

    /**
     * This runs at HEAD and does not cancel, so Better Combat still handles the packet as usual.
     */
    @Inject(
            method = "handleAttackAnimation",
            at = @At("HEAD"),
            remap = false
    )
    private static void polisArmsSwingStarts(Packets.AttackAnimation packet, MinecraftServer server,
            ServerPlayer player, CallbackInfo info) {
        // The stop symbol may be missing, so it is checked before use.
        boolean stop = Packets.AttackAnimation.StopSymbol != null
                && Packets.AttackAnimation.StopSymbol.equals(packet.animationName());
        // The length is read here and captured, so the task run later needs only this value.
        float length = packet.length();
        // Hand the swing over to the server thread.
        server.executeIfPossible(() -> Guard.swingStarted(player, stop ? 0f : length));
    }
}
