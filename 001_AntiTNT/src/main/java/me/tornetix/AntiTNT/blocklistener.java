/*
 * Removes TNT placed by players without the AntiTNT.tnt permission by turning the block into air.
 * Depending on the flags AntiTNT loads in onEnable, it then kicks the player and optionally
 * broadcasts that, or warns only the player.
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
	
		final Player player = event.getPlayer();
		final Block b = event.getBlock();
		Server server = player.getServer();
		String playername = player.getName();

		if (!player.hasPermission("AntiTNT.tnt"))
		{
			
			if (b.getTypeId() == Material.TNT.getId())
			{
				
				// Overwrites the placed block rather than cancelling the event.
				b.setTypeId(Material.AIR.getId());
				
				if (AntiTNT.kickPlayer)
				{

					player.kickPlayer("You are not allowed to place tnt");
		        
                    if (AntiTNT.ShowMessages) 
                    {
                            // Uses the name captured before the kick.
                            server.broadcastMessage(ChatColor.LIGHT_PURPLE + playername + " tried to place TNT and got kicked");
                    }
                    
                }
                
                else
                {
                    	
                	// Without a kick, only the placer is told, and ShowMessages is not checked
                	// here.
                	player.sendMessage(ChatColor.LIGHT_PURPLE + "You are not allowed to place TNT");    	
                    
                }
				
			}
			
		}
	}
}
