// Stand-in for the client of a plug-in statistics service, which can't be had here: it sends nothing anywhere.
package me.tornetix.AntiTNT;

import java.io.IOException;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics
{
	public Metrics(JavaPlugin plugin) throws IOException
	{
	}

	public void start()
	{
	}
}
