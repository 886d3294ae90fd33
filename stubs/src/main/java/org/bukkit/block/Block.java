// Stand-in for Bukkit's Block (no registry serves Bukkit): its type, as a Material or as the old numeric id.
package org.bukkit.block;

import org.bukkit.Material;

public class Block
{
	private Material type;

	public Block(Material type)
	{
		this.type = type;
	}

	public Material getType()
	{
		return type;
	}

	public void setType(Material type)
	{
		this.type = type;
	}

	public int getTypeId()
	{
		return type.getId();
	}

	public void setTypeId(int id)
	{
		for (Material material : Material.values())
		{
			if (material.getId() == id)
			{
				type = material;
			}
		}
	}
}
