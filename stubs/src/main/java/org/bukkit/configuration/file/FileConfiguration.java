// Stand-in for the Bukkit API, not the real one.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values = new HashMap<>();

	public FileConfiguration(File file) {
		try(Reader in = Files.newBufferedReader(file.toPath())) {
			Map<String, Object> read = new Yaml().load(in);
			if(read != null) {
				values.putAll(read);
			}
		}catch(IOException e) {
			// A missing or unreadable file throws here, whereas Bukkit yields an empty
			// configuration.
			throw new UncheckedIOException(e);
		}
	}

	public boolean getBoolean(String path) {
		return values.get(path) instanceof Boolean b && b;
	}

	public String getString(String path) {
		return Objects.toString(values.get(path), null);
	}
}
