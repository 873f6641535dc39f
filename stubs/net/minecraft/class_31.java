// Stand-in for the game's level properties.
package net.minecraft;

public class class_31 {
    private final class_1928 field_154 = new class_1928();

    public class_1928 getGameRules() {
        return field_154;
    }
}
