// Stand-in for Brigadier's IntegerArgumentType: bounds are inclusive.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public record IntegerArgumentType(int minimum, int maximum) implements ArgumentType<Integer> {
    public static IntegerArgumentType integer(int... bounds) {
        return new IntegerArgumentType(bounds.length > 0 ? bounds[0] : Integer.MIN_VALUE, bounds.length > 1 ? bounds[1] : Integer.MAX_VALUE);
    }

    public static int getInteger(CommandContext<?> context, String name) {
        return context.getArgument(name, Integer.class);
    }

    @Override
    public Integer parse(StringReader reader) throws CommandSyntaxException {
        // Text that is not a number throws NumberFormatException here; Brigadier's readInt throws
        // CommandSyntaxException.
        int value = Integer.parseInt(reader.readUnquotedString());
        if (value < minimum || value > maximum) {
            throw new CommandSyntaxException("Integer must be from " + minimum + " to " + maximum + ", found " + value);
        }
        return value;
    }
}
