/*
 * Mixed into class_1928 by GameRulesMixin; LevelPropertiesMixin calls it before getGameRules.
 */
package io.github.quaronix.libgamerule.entities;

public interface UpdateGameRules {
    void updateGamerules();
}
