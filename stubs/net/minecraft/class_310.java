// Stand-in for the game client, with its integrated server.
package net.minecraft;

import java.io.IOException;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.server.MinecraftServer;

public class class_310 {
    private final MinecraftServer server;

    public class_310(Path world) throws IOException {
        // The game starts its integrated server only when a world is opened.
        server = new MinecraftServer(world);
        FabricLoader.environmentType = EnvType.CLIENT;
        FabricLoader.gameInstance = this;
    }

    public MinecraftServer method_1576() {
        return server;
    }
}
