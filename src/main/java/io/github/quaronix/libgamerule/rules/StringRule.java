/*
 * Text rule instance holding its own value; create builds a rule type whose command argument is a
 * Brigadier greedy string and whose factory gives each new instance the default, and get exposes
 * the value to Gamerule.get.
 */
package io.github.quaronix.libgamerule.rules;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import io.github.quaronix.libgamerule.Gamerule;
import io.github.quaronix.libgamerule.entities.ValueGetter;

import net.minecraft.class_1928;
import net.minecraft.class_2168;

public class StringRule extends class_1928.class_4315<StringRule> implements ValueGetter<String> {
    String value;

    public StringRule(class_1928.class_4314<StringRule> ruleType, String value) {
        super(ruleType);
        this.value = value;
    }

    public static class_1928.class_4314<StringRule> create(String defaultValue) {
        // greedyString takes the rest of the command input, so values may contain spaces.
        return Gamerule.createRuleType(StringArgumentType::greedyString, t -> new StringRule(t, defaultValue));
    }

    protected void method_20776(CommandContext<class_2168> commandContext, String name) {
        value = StringArgumentType.getString(commandContext, name);
    }

    protected void method_20777(String value) {
        // Stored as given with no parsing, so any text is accepted.
        this.value = value;
    }

    protected String method_20779() {
        // Returned unchanged, so writing and reading back gives the same text.
        return value;
    }

    public int method_20781() {
        return 0;
    }

    @Override
    protected StringRule method_20782() {
        return this;
    }

    @Override
    public String get() {
        return value;
    }
}
