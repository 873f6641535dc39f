/*
 * Lets the library create class_1928.class_4314 rule types by calling that class's constructor
 * through a Mixin invoker. invokeNew passes, in the constructor's order, the supplier of the
 * command argument parser, the factory that makes a rule for its type, and the callback that is
 * given the server and the rule after a command changes it.
 */
package io.github.quaronix.libgamerule.mixin;

import com.mojang.brigadier.arguments.ArgumentType;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.class_1928;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_1928.class_4314.class)
public interface RuleTypeAccessor {
    /**
     * Mixin replaces this body with a call to the rule type's constructor, so the throw is reached
     * only if the mixin was not applied.
     */
    @Invoker("<init>")
    static <T extends class_1928.class_4315<T>> class_1928.class_4314<T> invokeNew(Supplier<ArgumentType<?>> argumentType, Function<class_1928.class_4314<T>, T> factory, BiConsumer<MinecraftServer, T> notifier) {
        throw new AssertionError("This shouldn't happen!");
    }
}
