// Stand-in for the game's game-rules table, with the gamerule command and the save file.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public class class_1928 {
    /**
     * Kept in registration order, so new tables and the saved file list rules in that order; the
     * game keeps this map sorted by rule name.
     */
    private static final Map<class_4313<?>, class_4314<?>> field_9197 = new LinkedHashMap<>();
    private Map<class_4313<?>, class_4315<?>> field_9196 = new LinkedHashMap<>();

    public class_1928() {
        field_9197.forEach((key, type) -> field_9196.put(key, type.method_20773()));
    }

    private static <T extends class_4315<T>> class_4313<T> register(String name, class_4314<T> type) {
        class_4313<T> key = new class_4313<>(name);
        field_9197.put(key, type);
        return key;
    }

    public <T extends class_4315<T>> T method_20746(class_4313<T> key) {
        return (T) field_9196.get(key);
    }

    /**
     * Runs /gamerule: tells the rule's value, or sets it from the input and notifies.
     */
    public String execute(class_2168 source, String name, String input) throws CommandSyntaxException {
        class_4315 rule = field_9196.get(new class_4313(name));
        if (rule == null) {
            throw new IllegalArgumentException("Unknown game rule: " + name);
        }
        if (input != null) {
            CommandContext<class_2168> context = new CommandContext<>(source, Map.of("value", ((ArgumentType<?>) rule.type.argumentType.get()).parse(new StringReader(input))));
            rule.method_20776(context, "value");
            rule.type.notifier.accept(context.getSource().server(), rule);
        }
        return "Gamerule " + name + (input == null ? " is currently set to: " : " is now set to: ") + rule.method_20779();
    }

    public void save(Path file) throws IOException {
        // Saves name=value lines to a text file, where the game writes each rule as a string tag
        // in the level's NBT.
        Files.write(file, field_9196.entrySet().stream().map(entry -> entry.getKey().name() + "=" + entry.getValue().method_20779()).toList());
    }

    public void load(Path file) throws IOException {
        for (String line : Files.exists(file) ? Files.readAllLines(file) : List.<String>of()) {
            String[] saved = line.split("=", 2);
            class_4315<?> rule = field_9196.get(new class_4313(saved[0]));
            if (rule != null) {
                rule.method_20777(saved[1]);
            }
        }
    }

    public record class_4313<T extends class_4315<T>>(String name) {
    }

    public static class class_4314<T extends class_4315<T>> {
        final Supplier<ArgumentType<?>> argumentType;
        final Function<class_4314<T>, T> factory;
        final BiConsumer<MinecraftServer, T> notifier;

        class_4314(Supplier<ArgumentType<?>> argumentType, Function<class_4314<T>, T> factory, BiConsumer<MinecraftServer, T> notifier) {
            this.argumentType = argumentType;
            this.factory = factory;
            this.notifier = notifier;
        }

        public T method_20773() {
            return factory.apply(this);
        }
    }

    public abstract static class class_4315<T extends class_4315<T>> {
        final class_4314<T> type;

        public class_4315(class_4314<T> type) {
            this.type = type;
        }

        protected abstract void method_20776(CommandContext<class_2168> context, String name);

        protected abstract void method_20777(String value);

        protected abstract String method_20779();

        protected abstract T method_20782();
    }
}
