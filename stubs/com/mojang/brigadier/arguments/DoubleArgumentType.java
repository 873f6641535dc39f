// Stand-in for Brigadier's DoubleArgumentType: bounds are inclusive.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public record DoubleArgumentType(double minimum, double maximum) implements ArgumentType<Double> {
    public static DoubleArgumentType doubleArg(double... bounds) {
        return new DoubleArgumentType(bounds.length > 0 ? bounds[0] : -Double.MAX_VALUE, bounds.length > 1 ? bounds[1] : Double.MAX_VALUE);
    }

    public static double getDouble(CommandContext<?> context, String name) {
        return context.getArgument(name, Double.class);
    }

    @Override
    public Double parse(StringReader reader) throws CommandSyntaxException {
        // Text that is not a number throws NumberFormatException here; Brigadier's readDouble
        // throws CommandSyntaxException.
        double value = Double.parseDouble(reader.readUnquotedString());
        if (!(value >= minimum && value <= maximum)) {
            throw new CommandSyntaxException("Double must be from " + minimum + " to " + maximum + ", found " + value);
        }
        return value;
    }
}
