// Stand-in for Bukkit's ChatColor (no registry serves Bukkit): each colour prints as its chat code.
package org.bukkit;

public enum ChatColor
{
	LIGHT_PURPLE('d'), DARK_RED('4');

	private final char code;

	ChatColor(char code)
	{
		this.code = code;
	}

	@Override
	public String toString()
	{
		return "§" + code;
	}
}
