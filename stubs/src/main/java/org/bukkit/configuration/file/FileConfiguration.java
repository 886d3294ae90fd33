// Stand-in for Bukkit's FileConfiguration (no registry serves Bukkit): values on dotted paths ("AntiTNT.kickPlayer" is
// the key kickPlayer under AntiTNT) in a YAML file, read and written with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration
{
	private final File file;
	private final Map<String, Object> root;

	public FileConfiguration(File file) throws IOException
	{
		this.file = file;
		Map<String, Object> values = file.isFile() ? new Yaml().load(Files.readString(file.toPath())) : null;
		root = values == null ? new LinkedHashMap<>() : values;
	}

	public boolean contains(String path)
	{
		return get(path) != null;
	}

	public boolean getBoolean(String path)
	{
		return Boolean.TRUE.equals(get(path));
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value)
	{
		String[] keys = path.split("\\.");
		Map<String, Object> section = root;
		for (int i = 0; i < keys.length - 1; i++)
		{
			section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
		}
		section.put(keys[keys.length - 1], value);
	}

	/**
	 * Bukkit's FileConfiguration saves through save(File); this one takes no argument and writes
	 * back to the file it was read from.
	 */
	public void save() throws IOException
	{
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Files.writeString(file.toPath(), new Yaml(options).dump(root));
	}

	private Object get(String path)
	{
		Object value = root;
		for (String key : path.split("\\."))
		{
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}
}
