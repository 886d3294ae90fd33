// Stand-in for Bukkit's CommandSender (no registry serves Bukkit): the console or a player; an op has every permission.
package org.bukkit.command;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Server;

public class CommandSender
{
	private final Server server;
	private final String name;
	private final Set<String> permissions = new HashSet<>();
	private boolean op;

	public CommandSender(Server server, String name)
	{
		this.server = server;
		this.name = name;
	}

	public Server getServer()
	{
		return server;
	}

	public String getName()
	{
		return name;
	}

	public void sendMessage(String message)
	{
		server.out.println(name + " <- " + message);
	}

	public boolean hasPermission(String permission)
	{
		return op || permissions.contains(permission);
	}

	public void addPermission(String permission)
	{
		permissions.add(permission);
	}

	public boolean isOp()
	{
		return op;
	}

	public void setOp(boolean op)
	{
		this.op = op;
	}
}
