// Stand-in for the game's server, with its console.
package net.minecraft.server;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Scanner;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1928;
import net.minecraft.class_2168;
import net.minecraft.class_31;
import net.minecraft.class_310;

public class MinecraftServer {
    private final class_31 properties = new class_31();
    private final Path rules;

    public MinecraftServer(Path world) throws IOException {
        // Rules come from a text file in the world folder here; the game reads them with the level
        // data.
        rules = Files.createDirectories(world).resolve("gamerules.properties");
        method_3767().load(rules);
        FabricLoader.environmentType = EnvType.SERVER;
        FabricLoader.gameInstance = this;
    }

    public class_1928 method_3767() {
        return properties.getGameRules();
    }

    public void run(Scanner console) throws IOException {
        for (String line; console.hasNextLine() && !(line = console.nextLine()).equals("stop"); ) {
            String[] words = line.split(" ", 3);
            try {
                // Any command other than gamerule only prints an error here.
                if (!words[0].equals("gamerule") || words.length < 2) {
                    throw new IllegalArgumentException("Unknown command: " + line);
                }
                System.out.println(method_3767().execute(new class_2168(this), words[1], words.length > 2 ? words[2] : null));
            } catch (Exception e) {
                System.out.println(e.getMessage());
            }
        }
        method_3767().save(rules);
    }

    public static void main(String[] args) throws IOException {
        Path world = Path.of("world");
        MinecraftServer server = args[0].equals("client") ? new class_310(world).method_1576() : new MinecraftServer(world);
        server.run(new Scanner(System.in));
    }
}
