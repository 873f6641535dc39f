/*
 * Integer rule instance holding its own value; the create overloads differ only in the Brigadier
 * argument built for commands (unbounded, minimum, or minimum and maximum), each factory gives new
 * instances the default, and get exposes the value to Gamerule.get.
 */
package io.github.quaronix.libgamerule.rules;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;

import io.github.quaronix.libgamerule.Gamerule;
import io.github.quaronix.libgamerule.entities.ValueGetter;

import net.minecraft.class_1928;
import net.minecraft.class_2168;

public class IntRule extends class_1928.class_4315<IntRule> implements ValueGetter<Integer> {
    int value;

    public IntRule(class_1928.class_4314<IntRule> ruleType, int value) {
        super(ruleType);
        this.value = value;
    }

    public static class_1928.class_4314<IntRule> create(int defaultValue) {
        return Gamerule.createRuleType(IntegerArgumentType::integer, t -> new IntRule(t, defaultValue));
    }

    public static class_1928.class_4314<IntRule> create(int defaultValue, int minValue) {
        // The minimum is enforced when a command argument is parsed; create(20, 1) makes a command
        // reject 0.
        return Gamerule.createRuleType(() -> IntegerArgumentType.integer(minValue), t -> new IntRule(t, defaultValue));
    }

    public static class_1928.class_4314<IntRule> create(int defaultValue, int minValue, int maxValue) {
        // Both bounds are inclusive, so create(5, 1, 10) accepts 1 and 10 but rejects 11 in a
        // command.
        return Gamerule.createRuleType(() -> IntegerArgumentType.integer(minValue, maxValue), t -> new IntRule(t, defaultValue));
    }

    protected void method_20776(CommandContext<class_2168> commandContext, String name) {
        value = IntegerArgumentType.getInteger(commandContext, name);
    }

    protected void method_20777(String value) {
        // Integer.parseInt throws NumberFormatException for text such as "1.5" or a number beyond
        // int range.
        this.value = Integer.parseInt(value);
    }

    protected String method_20779() {
        // The decimal text written here is what method_20777 parses back.
        return Integer.toString(value);
    }

    public int method_20781() {
        return 0;
    }

    @Override
    protected IntRule method_20782() {
        return this;
    }

    @Override
    public Integer get() {
        return value;
    }
}
