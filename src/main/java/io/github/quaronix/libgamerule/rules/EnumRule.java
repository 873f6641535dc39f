/*
 * Rule instance over any enum type, storing the chosen constant and its enum class; create builds
 * a rule type whose command argument is an EnumArgumentType for the default's class, and get
 * exposes the constant to Gamerule.get.
 */
package io.github.quaronix.libgamerule.rules;

import com.mojang.brigadier.context.CommandContext;

import io.github.quaronix.libgamerule.Gamerule;
import io.github.quaronix.libgamerule.arguments.EnumArgumentType;
import io.github.quaronix.libgamerule.entities.ValueGetter;

import net.minecraft.class_1928;
import net.minecraft.class_2168;

public class EnumRule<E extends Enum<E>> extends class_1928.class_4315<EnumRule<E>> implements ValueGetter<E> {
    Class<E> clazz;
    E value;

    public EnumRule(class_1928.class_4314<EnumRule<E>> ruleType, E value) {
        super(ruleType);
        this.value = value;
        // getDeclaringClass rather than getClass, so a constant with its own body still yields the
        // enum type; a null value throws here.
        this.clazz = value.getDeclaringClass();
    }

    public static <E extends Enum<E>> class_1928.class_4314<EnumRule<E>> create(E defaultValue) {
        return Gamerule.createRuleType(() -> new EnumArgumentType<>(defaultValue.getDeclaringClass()), t -> new EnumRule<>(t, defaultValue));
    }

    protected void method_20776(CommandContext<class_2168> context, String name) {
        // Brigadier's getArgument throws IllegalArgumentException if the parsed argument is not of
        // clazz.
        value = context.getArgument(name, clazz);
    }

    protected void method_20777(String value) {
        // Enum.valueOf is case sensitive and throws IllegalArgumentException for a name that is
        // not a constant of clazz.
        this.value = Enum.valueOf(clazz, value);
    }

    protected String method_20779() {
        // name() matches what Enum.valueOf expects, so method_20777 restores the same constant.
        return value.name();
    }

    public int method_20781() {
        return 0;
    }

    @Override
    protected EnumRule<E> method_20782() {
        return this;
    }

    @Override
    public E get() {
        return value;
    }
}
