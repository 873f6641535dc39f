/*
 * Registers game rules when the mod initializes: a flag, an integer and a ratio each with a
 * default and a range, a text rule, an enum rule starting at Mode.EASY, and one rule of a custom
 * type. The custom type is built from an integer argument parser, a factory making an IntRule that
 * starts at 0, and a callback run on each change.
 */
package io.github.quaronix.example;

import com.mojang.brigadier.arguments.IntegerArgumentType;

import io.github.quaronix.libgamerule.Gamerule;
import io.github.quaronix.libgamerule.rules.BooleanRule;
import io.github.quaronix.libgamerule.rules.DoubleRule;
import io.github.quaronix.libgamerule.rules.EnumRule;
import io.github.quaronix.libgamerule.rules.IntRule;
import io.github.quaronix.libgamerule.rules.StringRule;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1928;

/**
 * A mod that uses the library: a rule of each kind, and one of a custom type.
 */
public class ExampleMod implements ModInitializer {
    enum Mode { EASY, HARD }

    static class_1928.class_4313<IntRule> custom;

    @Override
    public void onInitialize() {
        Gamerule.register("exampleFlag", BooleanRule.create(false));
        Gamerule.register("exampleInt", IntRule.create(3, 0, 10));
        Gamerule.register("exampleRatio", DoubleRule.create(0.5, 0, 1));
        Gamerule.register("exampleMotd", StringRule.create("Welcome"));
        Gamerule.register("exampleMode", EnumRule.create(Mode.EASY));
        // The callback ignores its rule argument and reads the value back through the static key;
        // custom is assigned as soon as register returns, so the key is in place before any
        // command can change the rule.
        custom = Gamerule.register("exampleCustom", Gamerule.<IntRule>createRuleType(IntegerArgumentType::integer, type -> new IntRule(type, 0),
                (server, rule) -> System.out.println("exampleCustom changed to " + Gamerule.get(custom))));
    }
}
