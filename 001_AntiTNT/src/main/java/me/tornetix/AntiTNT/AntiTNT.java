/*
 * Plugin entry point: it registers the block-place listener, then loads the config, adds any
 * missing option with the value true, copies both options into static flags and saves the config
 * back. The listener reads those static flags each time a block is placed. If an exception is
 * thrown before the flags are read, its stack trace is printed and both flags keep Java's default
 * of false.
 */
package me.tornetix.AntiTNT;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class AntiTNT extends JavaPlugin {
	
	static FileConfiguration config;
	/**
	 * Read by blocklistener on each TNT placement by a player without the AntiTNT.tnt permission.
	 */
	static boolean kickPlayer;
	static boolean ShowMessages;
	
	private final blocklistener bl = new blocklistener();
    Logger log = Logger.getLogger("Minecraft");
	
	@Override		
	public void onEnable()
	{		
		PluginManager pm = this.getServer().getPluginManager();
		pm.registerEvents(new blocklistener(),this);
		
        log.info("AntiTNT has been enabled!");
        
        try {
    	
	    	config = this.getConfig();
	    	
	    	File theDir = new File("plugins" + File.separator + "AntiTNT");
	
	    	// if the directory does not exist, create it
	    	theDir.mkdir();
	    	
	    	// Add default values for missing options
	    		    	
	    	if (!config.contains("AntiTNT.kickPlayer"))
	    	{
	    		
	    		config.set("AntiTNT.kickPlayer", true);
	    	
	    	}
	    	
			if (!config.contains("AntiTNT.ShowMessages"))
			{
	
				config.set("AntiTNT.ShowMessages", true);
	
			}


	    	// Read only after the defaults are filled in, so an absent option comes out as true.
	    	kickPlayer = config.getBoolean("AntiTNT.kickPlayer");
	    	ShowMessages = config.getBoolean("AntiTNT.ShowMessages");

        	// Writes any defaults added above back to the plugin's config file.
        	saveConfig();
	    	
        }
        
        catch (Exception ex) {
        	
        	ex.printStackTrace();
        	
        }
        
	}
 
         public void onDisable()
        {
        	log.info("AntiTNT has been disabled.");	
        }
}
