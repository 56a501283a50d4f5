package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** Stand-in for the Bukkit API's FileConfiguration: top-level keys of a YAML file, read and written with SnakeYAML. */
public class FileConfiguration {

    private final Map<String, Object> values = new LinkedHashMap<>();

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        if (values.get(path) instanceof List<?> items) {
            for (Object item : items) list.add(String.valueOf(item));
        }
        return list;
    }

    public void set(String path, Object value) {
        // The path is kept as one flat key; Bukkit splits it at dots into nested sections.
        values.put(path, value);
    }

    /** A missing or empty file holds no keys. */
    public void load(File file) {
        try {
            // Bukkit's load(File) throws FileNotFoundException for a missing file.
            Map<String, Object> loaded = file.exists() ? new Yaml().load(Files.readString(file.toPath())) : null;
            if (loaded != null) values.putAll(loaded);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void save(File file) {
        try {
            Files.writeString(file.toPath(), new Yaml().dump(values));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
