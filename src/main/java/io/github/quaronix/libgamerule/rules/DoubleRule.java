/*
 * Double rule instance holding its own value; the create overloads differ only in the Brigadier
 * argument built for commands (unbounded, minimum, or minimum and maximum), and each factory gives
 * new instances the default, which get then exposes to Gamerule.get.
 */
package io.github.quaronix.libgamerule.rules;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import io.github.quaronix.libgamerule.Gamerule;
import io.github.quaronix.libgamerule.entities.ValueGetter;

import net.minecraft.class_1928;
import net.minecraft.class_2168;

public class DoubleRule extends class_1928.class_4315<DoubleRule> implements ValueGetter<Double> {
    double value;

    public DoubleRule(class_1928.class_4314<DoubleRule> ruleType, double value) {
        super(ruleType);
        this.value = value;
    }

    public static class_1928.class_4314<DoubleRule> create(double defaultValue) {
        return Gamerule.createRuleType(DoubleArgumentType::doubleArg, t -> new DoubleRule(t, defaultValue));
    }

    public static class_1928.class_4314<DoubleRule> create(double defaultValue, double minValue) {
        // The minimum is enforced when a command argument is parsed; for example create(1.0, 0.0)
        // makes a command reject -1.
        return Gamerule.createRuleType(() -> DoubleArgumentType.doubleArg(minValue), t -> new DoubleRule(t, defaultValue));
    }

    public static class_1928.class_4314<DoubleRule> create(double defaultValue, double minValue, double maxValue) {
        // Both bounds are inclusive Brigadier limits; create(0.5, 0.0, 1.0) accepts 0 and 1 but
        // rejects 1.5 in a command.
        return Gamerule.createRuleType(() -> DoubleArgumentType.doubleArg(minValue, maxValue), t -> new DoubleRule(t, defaultValue));
    }

    protected void method_20776(CommandContext<class_2168> commandContext, String name) {
        value = DoubleArgumentType.getDouble(commandContext, name);
    }

    protected void method_20777(String value) {
        // Double.parseDouble throws NumberFormatException on unparsable text, while "NaN" and
        // "Infinity" parse successfully.
        this.value = Double.parseDouble(value);
    }

    protected String method_20779() {
        // For example 0.5 becomes "0.5", which method_20777 parses back to the same value.
        return Double.toString(value);
    }

    public int method_20781() {
        return 0;
    }

    @Override
    protected DoubleRule method_20782() {
        return this;
    }

    @Override
    public Double get() {
        return value;
    }
}
