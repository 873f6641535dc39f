package io.github.quaronix.libgamerule.mixin;

import com.google.common.collect.ImmutableMap;

import io.github.quaronix.libgamerule.Gamerule;
import io.github.quaronix.libgamerule.entities.UpdateGameRules;

import java.util.Map;

import net.minecraft.class_1928;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_1928.class)
public class GameRulesMixin implements UpdateGameRules {
    @Final
    @Shadow
    private static Map<class_1928.class_4313<?>, class_1928.class_4314<?>> field_9197;

    @Shadow private Map<class_1928.class_4313<?>, class_1928.class_4315<?>> field_9196;

    /**
     * Rebuilds the instance map from the registered types so that rules registered later get an
     * instance.
     */
    @Override
    public void updateGamerules() {
        if (Gamerule.dirty) {
            // Cleared before the rebuild, so one rebuild serves all registrations made so far.
            Gamerule.dirty = false;
            // Kept instances keep their values; new types get theirs from method_20773. The result is
            // immutable, so any later registration needs another rebuild.
            field_9196 = field_9197.entrySet().stream().collect(ImmutableMap.toImmutableMap(Map.Entry::getKey, e -> field_9196.containsKey(e.getKey()) ? field_9196.get(e.getKey()) : e.getValue().method_20773()));
        }
    }
}
