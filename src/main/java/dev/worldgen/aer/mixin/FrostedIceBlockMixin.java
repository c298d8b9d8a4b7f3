/*
 * Speeds up frosted ice melting by dividing delay constants in onPlace and tick by three.
 */
package dev.worldgen.aer.mixin;

import net.minecraft.world.level.block.FrostedIceBlock;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(FrostedIceBlock.class)
public class FrostedIceBlockMixin {
    @ModifyConstant(method = "onPlace", constant = @Constant)
    private int reduceMeltStartTime(int constant) {
        // Integer division rounds down, so 20 becomes 6.
        return constant / 3;
    }

    @ModifyConstant(method = "tick", constant = @Constant)
    private int reduceMeltTime(int constant) {
        // Only 20 and 40 are cut, to 6 and 13; any other int constant in tick passes through
        // unchanged.
        if (constant == 20 || constant == 40) {
            return constant / 3;
        }
        return constant;
    }
}
