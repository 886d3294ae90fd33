// Stand-in for the Bukkit server (no registry serves it): loads one plug-in jar as the host does, then reads the lines
// that README.md lists and prints what is logged, what each player and the console receive and who is kicked.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server
{
	public final PrintStream out;
	private final Logger log = Logger.getLogger("Minecraft");
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final CommandSender console = new CommandSender(this, "CONSOLE");
	private Map<String, Map<String, String>> commands;
	private JavaPlugin plugin;

	public Server(PrintStream out)
	{
		this.out = out;
		console.setOp(true);
		log.setUseParentHandlers(false);
		log.addHandler(new Handler()
		{
			public void publish(LogRecord record)
			{
				// Bukkit's console lines also carry a time stamp, but here a record prints only as
				// its level and message.
				out.println("[" + record.getLevel() + "] " + record.getMessage());
			}

			public void flush()
			{
			}

			public void close()
			{
			}
		});
	}

	public static void main(String[] args) throws Exception
	{
		new Server(new PrintStream(System.out, true, "UTF-8")).run(new File(args[0]),
			new BufferedReader(new InputStreamReader(System.in)));
	}

	@SuppressWarnings("unchecked")
	public void run(File jar, BufferedReader in) throws Exception
	{
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader());
		Map<String, Object> description = new Yaml().load(loader.findResource("plugin.yml").openStream());
		commands = (Map<String, Map<String, String>>) description.getOrDefault("commands", Map.of());
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File("plugins", (String) description.get("name")));
		plugin.onEnable();
		for (String line; (line = in.readLine()) != null && !line.equals("stop");)
		{
			String[] words = line.split(" ");
			if (words[0].startsWith("/"))
			{
				command(console, words, 0);
			}
			else if (words[0].equals("op"))
			{
				player(words[1]).setOp(true);
			}
			else if (words[0].equals("perm"))
			{
				player(words[1]).addPermission(words[2]);
			}
			else if (words.length > 2 && words[1].equals("place"))
			{
				Block block = new Block(Material.valueOf(words[2]));
				pluginManager.callEvent(new BlockPlaceEvent(block, player(words[0])));
				out.println("block: " + block.getType());
			}
			else if (words.length > 1)
			{
				command(player(words[0]), words, 1);
			}
		}
		plugin.onDisable();
	}

	public PluginManager getPluginManager()
	{
		return pluginManager;
	}

	public void broadcastMessage(String message)
	{
		for (Player player : players.values())
		{
			player.sendMessage(message);
		}
		console.sendMessage(message);
	}

	public void kick(Player player, String message)
	{
		players.remove(player.getName());
		out.println(player.getName() + " kicked: " + message);
	}

	private Player player(String name)
	{
		return players.computeIfAbsent(name, key -> new Player(this, key));
	}

	private void command(CommandSender sender, String[] words, int start)
	{
		String label = words[start].substring(1);
		// A label that matches no command in plugin.yml prints nothing here, whereas Bukkit
		// answers the sender with an unknown-command message.
		for (String name : commands.keySet())
		{
			if (name.equalsIgnoreCase(label)
				&& !plugin.onCommand(sender, new Command(), label, Arrays.copyOfRange(words, start + 1, words.length)))
			{
				sender.sendMessage(commands.get(name).get("usage").replace("<command>", label));
			}
		}
	}
}
