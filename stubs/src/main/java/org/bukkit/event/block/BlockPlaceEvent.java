// Stand-in for Bukkit's BlockPlaceEvent (no registry serves Bukkit): a player has placed a block.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class BlockPlaceEvent
{
	private final Block block;
	private final Player player;

	public BlockPlaceEvent(Block block, Player player)
	{
		this.block = block;
		this.player = player;
	}

	public Block getBlock()
	{
		return block;
	}

	public Player getPlayer()
	{
		return player;
	}
}
