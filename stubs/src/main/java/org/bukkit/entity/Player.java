// Stand-in for Bukkit's Player (no registry serves Bukkit): a sender that the server can kick.
package org.bukkit.entity;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender
{
	public Player(Server server, String name)
	{
		super(server, name);
	}

	public void kickPlayer(String message)
	{
		getServer().kick(this, message);
	}
}
