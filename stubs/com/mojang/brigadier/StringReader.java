// Stand-in for Brigadier's StringReader.
package com.mojang.brigadier;

public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) {
        this.string = string;
    }

    public String readUnquotedString() {
        int start = cursor;
        // Ends only at a space; Brigadier's version ends at any character outside 0-9, A-Z, a-z
        // and _ - . +
        while (cursor < string.length() && string.charAt(cursor) != ' ') {
            cursor++;
        }
        return string.substring(start, cursor);
    }

    public String getRemaining() {
        return string.substring(cursor);
    }
}
