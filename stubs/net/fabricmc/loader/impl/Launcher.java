// Stand-in for the loader's launcher: applies the mods' mixins with the real Mixin library.
package net.fabricmc.loader.impl;

import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Collections;

import net.fabricmc.api.ModInitializer;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.service.MixinService;

public class Launcher {
    /**
     * Hands Mixin the configurations that each fabric.mod.json names; returns the class loader
     * that applies them.
     */
    public static ClassLoader init() throws Exception {
        MixinBootstrap.init();
        for (URL url : Collections.list(Launcher.class.getClassLoader().getResources("fabric.mod.json"))) {
            // Each mixins entry must be a plain string here, while Fabric also accepts objects
            // that name a config and an environment.
            new JsonParser().parse(new InputStreamReader(url.openStream())).getAsJsonObject().getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
        }
        var transformer = ((LoaderMixinService) MixinService.getService()).createTransformer();
        return new ClassLoader(Launcher.class.getClassLoader()) {
            @Override
            protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                if (findLoadedClass(name) != null || !name.startsWith("net.minecraft.") && !name.startsWith("io.github.quaronix.")) {
                    return super.loadClass(name, resolve);
                }
                try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
                    byte[] bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
                    return defineClass(name, bytes, 0, bytes.length);
                } catch (Exception e) {
                    throw new ClassNotFoundException(name, e);
                }
            }
        };
    }

    /**
     * Takes the side, then the mods' initializer classes.
     */
    public static void main(String[] args) throws Exception {
        ClassLoader loader = init();
        Thread.currentThread().setContextClassLoader(loader);
        // Initializers are named on the command line here, not read from the entrypoints in
        // fabric.mod.json as Fabric does.
        for (int i = 1; i < args.length; i++) {
            ((ModInitializer) loader.loadClass(args[i]).getConstructor().newInstance()).onInitialize();
        }
        loader.loadClass("net.minecraft.server.MinecraftServer").getMethod("main", String[].class).invoke(null, (Object) args);
    }
}
