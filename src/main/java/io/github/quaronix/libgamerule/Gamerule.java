/*
 * Static helpers for defining, registering and reading rules. register forwards to the class_1928
 * invoker and raises dirty, which GameRulesMixin checks when LevelPropertiesMixin's getGameRules
 * hook runs. createRuleType wraps RuleTypeAccessor.invokeNew, and get finds the running server and
 * reads a key's value through ValueGetter.
 */
package io.github.quaronix.libgamerule;

import com.mojang.brigadier.arguments.ArgumentType;

import io.github.quaronix.libgamerule.entities.ValueGetter;
import io.github.quaronix.libgamerule.mixin.GameRulesAccessor;
import io.github.quaronix.libgamerule.mixin.RuleTypeAccessor;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1928;
import net.minecraft.class_310;
import net.minecraft.server.MinecraftServer;

public class Gamerule {
    /**
     * Raised by each register call and cleared by updateGamerules when it rebuilds, so several
     * registrations share one rebuild.
     */
    public static boolean dirty = false;

    public static <T extends class_1928.class_4315<T>> class_1928.class_4313<T> register(String name, class_1928.class_4314<T> type) {
        dirty = true;
        return GameRulesAccessor.invokeRegister(name, type);
    }

    /**
     * The bound ties V to the rule's ValueGetter type, so an IntRule key returns Integer.
     */
    public static <T extends class_1928.class_4315<T> & ValueGetter<V>, V> V get(class_1928.class_4313<T> key) {
        MinecraftServer server;
        // On a client the server comes from the class_310 game instance via method_1576; otherwise
        // the game instance is cast to the server.
        if (FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT) {
            server = ((class_310) FabricLoader.getInstance().getGameInstance()).method_1576();
        } else {
            server = (MinecraftServer) FabricLoader.getInstance().getGameInstance();
        }
        return server.method_3767().method_20746(key).get();
    }

    public static <T extends class_1928.class_4315<T>> class_1928.class_4314<T> createRuleType(Supplier<ArgumentType<?>> argumentType, Function<class_1928.class_4314<T>, T> factory) {
        return Gamerule.createRuleType(argumentType, factory, (server, rule) -> {});
    }

    public static <T extends class_1928.class_4315<T>> class_1928.class_4314<T> createRuleType(Supplier<ArgumentType<?>> argumentType, Function<class_1928.class_4314<T>, T> factory, BiConsumer<MinecraftServer, T> notifier) {
        return RuleTypeAccessor.invokeNew(argumentType, factory, notifier);
    }
}
