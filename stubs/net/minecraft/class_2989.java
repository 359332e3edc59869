// Stand-in for Minecraft 1.21.1's ServerAdvancementLoader (class_2989), for running the mod without the game.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

public class class_2989 {
    private final Map<class_2960, class_8779> field_13404 = new LinkedHashMap<>();

    // Reads every data/<namespace>/advancement/<path>.json on the class path (folders and jars), as the data pack loader does.
    public class_2989(class_7225.class_7874 registries) {
        Set<Path> roots = new LinkedHashSet<>();
        for (String e : System.getProperty("java.class.path").split(File.pathSeparator)) if (!e.isEmpty()) addRoot(roots, Paths.get(e).toAbsolutePath().normalize());
        for (Path root : roots) {
            try {
                if (Files.isDirectory(root)) {
                    Path data = root.resolve("data");
                    if (!Files.isDirectory(data)) continue;
                    try (var files = Files.walk(data)) {
                        for (Path f : (Iterable<Path>) files::iterator) if (Files.isRegularFile(f)) add(data.relativize(f).toString().replace(File.separatorChar, '/'), Files.newInputStream(f));
                    }
                } else if (Files.isRegularFile(root)) {
                    try (JarFile jar = new JarFile(root.toFile())) {
                        for (var en = jar.entries(); en.hasMoreElements(); ) {
                            var entry = en.nextElement();
                            if (entry.getName().startsWith("data/") && !entry.isDirectory()) add(entry.getName().substring(5), jar.getInputStream(entry));
                        }
                    }
                }
            } catch (IOException ex) { throw new UncheckedIOException(ex); }
        }
    }

    // A jar's manifest may name more class path entries (Surefire starts the tests that way).
    private static void addRoot(Set<Path> roots, Path entry) {
        if (!roots.add(entry) || !Files.isRegularFile(entry)) return;
        try (JarFile jar = new JarFile(entry.toFile())) {
            Manifest mf = jar.getManifest();
            String cp = mf == null ? null : mf.getMainAttributes().getValue("Class-Path");
            if (cp == null) return;
            for (String s : cp.trim().split("\\s+")) {
                if (s.isEmpty()) continue;
                try { addRoot(roots, Paths.get(entry.getParent().toUri().resolve(s)).normalize()); } catch (Exception ignored) {}
            }
        } catch (IOException ignored) {}
    }

    private void add(String relative, InputStream in) throws IOException {
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            String[] parts = relative.split("/", 3);
            if (parts.length < 3 || !parts[1].equals("advancement") || !parts[2].endsWith(".json")) return;
            class_2960 id = class_2960.method_60655(parts[0], parts[2].substring(0, parts[2].length() - 5));
            // Malformed JSON throws out of the constructor. The game logs the parse error and
            // skips that advancement.
            JsonObject json = JsonParser.parseReader(r).getAsJsonObject();
            // Only the criterion names are kept. Parent, display, rewards and requirements are not
            // parsed as the game parses them.
            List<String> criteria = json.has("criteria") ? new ArrayList<>(json.getAsJsonObject("criteria").keySet()) : List.of();
            // The first file found for an id wins. In the game a later data pack overrides an
            // earlier one.
            field_13404.putIfAbsent(id, new class_8779(id, criteria));
        }
    }

    public class_8779 method_12896(class_2960 id) { return field_13404.get(id); }
}
