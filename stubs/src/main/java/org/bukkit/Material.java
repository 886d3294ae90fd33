// Stand-in for Bukkit's Material (no registry serves Bukkit): AIR, TNT and one ordinary block, with their old ids.
package org.bukkit;

public enum Material
{
	AIR(0), STONE(1), TNT(46);

	private final int id;

	Material(int id)
	{
		this.id = id;
	}

	public int getId()
	{
		return id;
	}
}
