/*
 * Hooks the start of class_31's getGameRules so the held class_1928 instance rebuilds its value
 * map, when rules were registered since the last rebuild, before the method body runs.
 */
package io.github.quaronix.libgamerule.mixin;

import io.github.quaronix.libgamerule.entities.UpdateGameRules;

import net.minecraft.class_1928;
import net.minecraft.class_31;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_31.class)
public class LevelPropertiesMixin {
    @Final
    @Shadow
    private class_1928 field_154;

    /**
     * The cast holds because GameRulesMixin makes class_1928 implement UpdateGameRules.
     */
    @Inject(method = "getGameRules", at = @At("HEAD"))
    void preUpdate(CallbackInfoReturnable<class_1928> cir) {
        ((UpdateGameRules) field_154).updateGamerules();
    }
}
