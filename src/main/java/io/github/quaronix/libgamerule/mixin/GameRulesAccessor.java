/*
 * Exposes class_1928's static register to Gamerule.register; Mixin supplies the real body, so the
 * AssertionError only fires if the invoker was not applied.
 */
package io.github.quaronix.libgamerule.mixin;

import net.minecraft.class_1928;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_1928.class)
public interface GameRulesAccessor {
    @Invoker
    static <T extends class_1928.class_4315<T>> class_1928.class_4313<T> invokeRegister(String name, class_1928.class_4314<T> type) {
        throw new AssertionError("This shouldn't happen!");
    }
}
