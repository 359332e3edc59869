// Stand-in for Minecraft 1.21.1's Language (class_2477): en_us from every assets/*/lang/en_us.json on the class path.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.*;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.jar.JarFile;

public class class_2477 {
	private static class_2477 field_11486;
	private final Map<String, String> translations = new HashMap<>();
	public static synchronized class_2477 method_10517() {
		if (field_11486 == null) field_11486 = method_29429();
		return field_11486;
	}
	public static class_2477 method_29429() {
		class_2477 lang = new class_2477();
		Set<String> files = new TreeSet<>();
		try {
			ClassLoader loader = Thread.currentThread().getContextClassLoader() != null ? Thread.currentThread().getContextClassLoader() : class_2477.class.getClassLoader();
			// The game's own loader reads only the minecraft namespace's file; here every
			// namespace's file is merged in sorted path order, later files overriding earlier
			// keys.
			for (URL url : Collections.list(loader.getResources("assets"))) {
				if (url.getProtocol().equals("file")) {
					try (DirectoryStream<Path> dirs = Files.newDirectoryStream(Paths.get(url.toURI()))) {
						for (Path ns : dirs) if (Files.isRegularFile(ns.resolve("lang/en_us.json"))) files.add("assets/" + ns.getFileName() + "/lang/en_us.json");
					}
				} else if (url.getProtocol().equals("jar")) {
					JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
					jar.stream().map(e -> e.getName()).filter(n -> n.matches("assets/[^/]+/lang/en_us\\.json")).forEach(files::add);
				}
			}
			for (String file : files) for (URL url : Collections.list(loader.getResources(file))) {
				try (Reader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
					JsonObject json = JsonParser.parseReader(r).getAsJsonObject();
					json.entrySet().forEach(e -> lang.translations.put(e.getKey(), e.getValue().getAsString()));
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("Could not read the language files", e);
		}
		return lang;
	}
	public String method_4679(String key, String fallback) { return translations.getOrDefault(key, fallback); }
	public String method_48307(String key) { return method_4679(key, key); }
}
