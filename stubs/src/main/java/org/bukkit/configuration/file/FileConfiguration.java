// Bukkit API stand-in: reads a YAML file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

    private final Map<String, Object> values;

    public FileConfiguration(File file) {
        try {
            values = new Yaml().load(Files.readString(file.toPath()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Takes the whole path as one top-level key, where Bukkit splits it on dots into nested
     * sections.
     */
    public String getString(String path) {
        return values.get(path) == null ? null : values.get(path).toString();
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(values.get(path));
    }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        for (Object value : (List<?>) values.getOrDefault(path, List.of())) {
            list.add(value.toString());
        }
        return list;
    }

}
