// Stand-in for the loader's FabricLoader.
package net.fabricmc.loader.api;

import net.fabricmc.api.EnvType;

public class FabricLoader {
    public static EnvType environmentType;
    public static Object gameInstance;

    public static FabricLoader getInstance() {
        // Returns a new object on each call; Fabric returns one shared instance.
        return new FabricLoader();
    }

    public EnvType getEnvironmentType() {
        return environmentType;
    }

    public Object getGameInstance() {
        return gameInstance;
    }
}
