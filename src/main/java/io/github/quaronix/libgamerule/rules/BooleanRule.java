/*
 * Boolean rule instance holding its own value; create builds a rule type whose command argument is
 * a Brigadier bool and whose factory gives each new instance the default, while get hands the
 * value to Gamerule.get.
 */
package io.github.quaronix.libgamerule.rules;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.context.CommandContext;

import io.github.quaronix.libgamerule.Gamerule;
import io.github.quaronix.libgamerule.entities.ValueGetter;

import net.minecraft.class_1928;
import net.minecraft.class_2168;

public class BooleanRule extends class_1928.class_4315<BooleanRule> implements ValueGetter<Boolean> {
    boolean value;

    public BooleanRule(class_1928.class_4314<BooleanRule> ruleType, boolean value) {
        super(ruleType);
        this.value = value;
    }

    public static class_1928.class_4314<BooleanRule> create(boolean defaultValue) {
        return Gamerule.createRuleType(BoolArgumentType::bool, t -> new BooleanRule(t, defaultValue));
    }

    protected void method_20776(CommandContext<class_2168> commandContext, String name) {
        value = BoolArgumentType.getBool(commandContext, name);
    }

    protected void method_20777(String value) {
        // Only the exact text "true" gives true; "True", "1" or any other string gives false
        // rather than an error.
        this.value = value.equals("true");
    }

    protected String method_20779() {
        // Boolean.toString yields "true" or "false", which method_20777 reads back unchanged.
        return Boolean.toString(value);
    }

    public int method_20781() {
        return 0;
    }

    @Override
    protected BooleanRule method_20782() {
        // Returns this instance itself, not a copy, so the result shares its state.
        return this;
    }

    @Override
    public Boolean get() {
        return value;
    }
}
