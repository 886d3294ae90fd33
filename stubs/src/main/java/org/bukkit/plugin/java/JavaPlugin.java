// Stand-in for Bukkit's JavaPlugin (no registry serves Bukkit): the stand-in server hands it the server and its data
// folder, which holds its config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin
{
	private Server server;
	private FileConfiguration config;

	public final void init(Server server, File dataFolder) throws IOException
	{
		this.server = server;
		config = new FileConfiguration(new File(dataFolder, "config.yml"));
	}

	public Server getServer()
	{
		return server;
	}

	public FileConfiguration getConfig()
	{
		return config;
	}

	public void saveConfig()
	{
		try
		{
			config.save();
		}
		catch (IOException e)
		{
			server.out.println("Could not save config.yml: " + e);
		}
	}

	public void onEnable()
	{
	}

	public void onDisable()
	{
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		return false;
	}
}
