// Stand-in for Fabric Loader's launcher: a Java agent that boots the real Mixin library, weaves the
// mods' mixins into the game's classes as they load, and starts the mods' entrypoints.
package net.fabricmc.loader.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public final class StubLauncher {
    private static boolean started;

    private StubLauncher() {
    }

    public static void premain(String arguments, Instrumentation instrumentation) throws Exception {
        MixinBootstrap.init();
        for (JsonObject mod : mods()) {
            if (mod.has("mixins")) {
                // Each mixins entry must be a plain string here; Fabric Loader also accepts an
                // object naming a config and an environment.
                for (JsonElement config : mod.getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
            }
        }
        // One JVM holds the integrated server and the client, as in single player.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                // Only net/minecraft/ classes reach Mixin here; Fabric Loader's Knot loader also
                // mixes into other classes it loads, such as other mods'.
                if (name == null || !name.startsWith("net/minecraft/")) return null;
                return StubMixinService.transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
            }
        });
    }

    /** Creates and calls every mod's "main" entrypoints, then its "client" ones, once per JVM. */
    public static synchronized void startMods() throws ReflectiveOperationException {
        if (started) return;
        started = true;
        List<JsonObject> mods = mods();
        for (JsonObject mod : mods) {
            for (String name : entrypoints(mod, "main")) ((ModInitializer) create(name)).onInitialize();
        }
        for (JsonObject mod : mods) {
            for (String name : entrypoints(mod, "client")) ((ClientModInitializer) create(name)).onInitializeClient();
        }
    }

    /** Every fabric.mod.json on the class path. */
    public static List<JsonObject> mods() {
        List<JsonObject> mods = new ArrayList<>();
        try {
            for (URL url : Collections.list(StubLauncher.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(new JsonParser().parse(reader).getAsJsonObject());
                }
            }
        } catch (java.io.IOException exception) {
            throw new IllegalStateException("Could not read fabric.mod.json", exception);
        }
        return mods;
    }

    private static List<String> entrypoints(JsonObject mod, String kind) {
        List<String> names = new ArrayList<>();
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        if (entrypoints != null && entrypoints.has(kind)) {
            // Entrypoints must be plain class names here; Fabric Loader also accepts objects with
            // an adapter, and Class::member references.
            for (JsonElement name : entrypoints.getAsJsonArray(kind)) names.add(name.getAsString());
        }
        return names;
    }

    private static Object create(String name) throws ReflectiveOperationException {
        return Class.forName(name).getDeclaredConstructor().newInstance();
    }
}
