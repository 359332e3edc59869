// Stand-in for Fabric Loader's launcher: a Java agent that applies the mods' mixins with the real Mixin library and calls their entrypoints.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import org.objectweb.asm.ClassReader;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.FabricUtil;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.Config;

public final class StandInLauncher {
	private static List<JsonObject> mods;
	private static boolean entrypointsInvoked;
	private static final Set<String> generated = ConcurrentHashMap.newKeySet();
	private static Method defineClass;
	private static final List<String> prefixes = new ArrayList<>(List.of("net/minecraft/", "com/mojang/blaze3d/"));
	private StandInLauncher() {}

	public static void premain(String args, Instrumentation inst) throws Exception {
		System.setProperty("mixin.service", StandInMixinService.class.getName());
		MixinBootstrap.init();
		Map<String, String> modOfConfig = new HashMap<>();
		for (JsonObject mod : mods())
			for (JsonElement e : list(mod, "mixins")) {
				// The environment field of an object entry is ignored, so every listed config is
				// added; Fabric Loader skips a config whose environment does not match the running
				// side.
				String config = e.isJsonObject() ? e.getAsJsonObject().get("config").getAsString() : e.getAsString();
				modOfConfig.put(config, mod.get("id").getAsString());
				Mixins.addConfiguration(config);
			}
		for (Config config : Mixins.getConfigs()) {
			// As in Fabric, the classes of a mixin package (a mixin's synthetic classes) also go through Mixin.
			prefixes.add(config.getConfig().getMixinPackage().replace('.', '/'));
			if (modOfConfig.containsKey(config.getName()) && !config.getConfig().hasDecoration(FabricUtil.KEY_MOD_ID)) config.getConfig().decorate(FabricUtil.KEY_MOD_ID, modOfConfig.get(config.getName()));
		}
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		// Mixin makes classes of its own (a mixin's nested classes); the system class loader gets them through ClassLoader.defineClass.
		inst.redefineModule(ClassLoader.class.getModule(), Set.of(), Map.of(), Map.of("java.lang", Set.of(StandInLauncher.class.getModule())), Set.of(), Map.of());
		defineClass = ClassLoader.class.getDeclaredMethod("defineClass", String.class, byte[].class, int.class, int.class);
		defineClass.setAccessible(true);
		inst.addTransformer(new ClassFileTransformer() {
			@Override
			public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
				if (name == null || redefined != null || generated.contains(name) || prefixes.stream().noneMatch(name::startsWith)) return null;
				try {
					String dotted = name.replace('/', '.');
					byte[] out = StandInMixinService.transformer.transformClassBytes(dotted, dotted, bytes);
					if (out == bytes) return null;
					defineGenerated(loader, out);
					return out;
				} catch (Throwable t) {
					System.err.println("[StandInLauncher] Mixin could not transform " + name + ":");
					t.printStackTrace();
					return null;
				}
			}
		});
	}

	// Defines each class the transformed class names that exists nowhere but in Mixin's generator.
	private static void defineGenerated(ClassLoader loader, byte[] transformed) throws ReflectiveOperationException {
		ClassReader reader = new ClassReader(transformed);
		char[] buf = new char[reader.getMaxStringLength()];
		for (int i = 1; i < reader.getItemCount(); i++) {
			int offset = reader.getItem(i);
			if (offset <= 0 || transformed[offset - 1] != 7) continue;
			String name = reader.readUTF8(offset, buf);
			if (name.startsWith("[") || generated.contains(name) || loader.getResource(name + ".class") != null) continue;
			String dotted = name.replace('/', '.');
			byte[] bytes = StandInMixinService.transformer.transformClassBytes(dotted, dotted, null);
			if (bytes == null) continue;
			generated.add(name);
			defineClass.invoke(loader, dotted, bytes, 0, bytes.length);
		}
	}

	// Calls every mod's "main" entrypoints, then every "client" one, once.
	public static synchronized void invokeEntrypoints() {
		if (entrypointsInvoked) return;
		entrypointsInvoked = true;
		// An exception from one initializer stops the ones after it here, whereas Fabric Loader
		// runs every entrypoint of a stage and then throws the errors together.
		for (JsonObject mod : mods()) for (Object o : entrypoints(mod, "main")) ((ModInitializer) o).onInitialize();
		for (JsonObject mod : mods()) for (Object o : entrypoints(mod, "client")) ((ClientModInitializer) o).onInitializeClient();
	}

	private static List<Object> entrypoints(JsonObject mod, String kind) {
		List<Object> out = new ArrayList<>();
		JsonObject all = mod.getAsJsonObject("entrypoints");
		if (all == null) return out;
		for (JsonElement e : list(all, kind)) {
			// Only value is read and used as a class with a no-argument constructor; Fabric Loader
			// also honours an adapter field and Class::member references.
			String name = e.isJsonObject() ? e.getAsJsonObject().get("value").getAsString() : e.getAsString();
			try {
				out.add(Class.forName(name, true, ClassLoader.getSystemClassLoader()).getDeclaredConstructor().newInstance());
			} catch (ReflectiveOperationException ex) {
				throw new RuntimeException("Could not create the " + kind + " entrypoint " + name + " of mod " + mod.get("id"), ex);
			}
		}
		return out;
	}

	private static Iterable<JsonElement> list(JsonObject o, String key) {
		JsonElement e = o.get(key);
		if (e == null) return Collections.emptyList();
		return e.isJsonArray() ? e.getAsJsonArray() : List.of(e);
	}

	private static synchronized List<JsonObject> mods() {
		if (mods != null) return mods;
		mods = new ArrayList<>();
		try {
			for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json")))
				try (Reader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) { mods.add(JsonParser.parseReader(r).getAsJsonObject()); }
		} catch (Exception e) {
			throw new RuntimeException("Could not read fabric.mod.json", e);
		}
		return mods;
	}
}
