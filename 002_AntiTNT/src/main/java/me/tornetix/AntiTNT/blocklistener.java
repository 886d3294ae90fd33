/*
 * Listens for block placements at HIGH priority and, when a player without the AntiTNT.tnt
 * permission places TNT, turns that block into air. The kickPlayer flag loaded by AntiTNT decides
 * between kicking the player, with an optional server-wide broadcast when ShowMessages is set, and
 * only warning them in chat.
 */
package me.tornetix.AntiTNT;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class blocklistener implements Listener {

	  @EventHandler(priority = EventPriority.HIGH)
	public void onBlockPlace(BlockPlaceEvent event)
	{
	    Player player = event.getPlayer();
	    Block block = event.getBlock();
	    Server server = player.getServer();
	    String playername = player.getName();
	    // The permission is checked first, so players holding AntiTNT.tnt may place TNT whatever
	    // the config says.
	    if (!(player.hasPermission("AntiTNT.tnt")))
	    {
		if (block.getType() == Material.TNT)
		{
		    block.setType(Material.AIR);
		    if (AntiTNT.kickPlayer)
		    {
			player.kickPlayer(ChatColor.LIGHT_PURPLE + "[AntiTNT] " + ChatColor.DARK_RED
				+ "You are not allowed to place tnt");
			// The broadcast happens only on a kick; with kickPlayer false no one else is told.
			if (AntiTNT.ShowMessages)
			{
			server.broadcastMessage(ChatColor.LIGHT_PURPLE + playername + " tried to place TNT and got kicked");
			}

		    } else
		    {
			   player.sendMessage(ChatColor.LIGHT_PURPLE + "You are not allowed to place TNT");  
		    }

		}
	    }
	}	
	
}
