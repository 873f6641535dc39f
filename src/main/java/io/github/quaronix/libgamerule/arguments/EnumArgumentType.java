/*
 * Reads the next word with readUnquotedString and scans getEnumConstants in declaration order,
 * returning the first constant whose name() equals it; the error message carries the enum's simple
 * name and the word as read.
 */
package io.github.quaronix.libgamerule.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/**
 * Command argument naming one constant of enum E, matched exactly as EnumRule.method_20777 does; any
 * other word is a syntax error.
 */
public class EnumArgumentType<E extends Enum<E>> implements ArgumentType<E> {
    Class<E> clazz;

    public EnumArgumentType(Class<E> clazz) {
        this.clazz = clazz;
    }

    @Override
    public E parse(StringReader reader) throws CommandSyntaxException {
        // With GameruleTest's Mode, PLAIN parses, while special and m both fail, even though m is
        // what every constant's toString returns.
        String name = reader.readUnquotedString();
        for (E constant : clazz.getEnumConstants()) {
            if (constant.name().equals(name)) {
                return constant;
            }
        }
        throw new CommandSyntaxException("Unknown " + clazz.getSimpleName() + ": " + name);
    }
}
