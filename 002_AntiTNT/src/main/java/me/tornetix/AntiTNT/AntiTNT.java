/*
 * Bukkit plugin entry point that, on enable, starts stats reporting, registers the block listener
 * and loads two boolean settings from config.yml into static fields. The listener reads those
 * static fields on every block placement, so they only hold configured values once onEnable has
 * run; before that both are false. onCommand answers /antitnt with either a usage line or an info
 * banner, checking permission or op status for players but not for the console.
 */
package me.tornetix.AntiTNT;

import java.io.File;
import java.io.IOException;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class AntiTNT extends JavaPlugin {
	
	private final blocklistener bl = new blocklistener();
    
    /**
     * Static so blocklistener can read the settings without a reference to the plugin; they are
     * written only in onEnable.
     */
    static FileConfiguration config;
    static boolean kickPlayer;
    static boolean ShowMessages;
	
    Logger log = Logger.getLogger("Minecraft");

    @Override
    public void onEnable() {
		// A failure to start metrics is only printed, and the rest of enabling still runs.
		try {
		    Metrics metrics = new Metrics(this);
		    metrics.start();
		} catch (IOException e) {
		    // Failed to submit the stats
			System.out.println("[Metrics] Failed to submit stats!");
		}
        PluginManager manager = getServer().getPluginManager();
        manager.registerEvents(bl, this);
        log.info("AntiTNT has been enabled!");
		//SETTING UP CONFIG.YML
		try
		{
		    config = this.getConfig();
		    File file = new File("plugins" + File.separator + "AntiTNT"
			    + File.separator + "config.yml");

		    // Creates the plugins/AntiTNT folder; mkdir makes only that last level, so the plugins
		    // folder must already exist.
		    file.getParentFile().mkdir();

		    // Missing keys default to true, so a fresh install both kicks and broadcasts.
		    if (!config.contains("AntiTNT.kickPlayer"))
			config.set("AntiTNT.kickPlayer", true);

		    if (!config.contains("AntiTNT.ShowMessages"))
			config.set("AntiTNT.ShowMessages", true);

		    kickPlayer = config.getBoolean("AntiTNT.kickPlayer");
		    ShowMessages = config.getBoolean("AntiTNT.ShowMessages");

		    // Writes the defaults back so both keys appear in config.yml after the first run.
		    saveConfig();

		} catch (Exception e)
		{
		    // Any config error is only printed and leaves the static flags at their earlier
		    // values, which are false on a first enable.
		    e.printStackTrace();
		}
    }
    
    public boolean onCommand(CommandSender sender, Command cmd,
    	    String cmdlabel, String[] args)
	    {
    	    // Every path through this method returns true, so Bukkit never prints the command's
    	    // usage text.
    	    if (cmdlabel.equalsIgnoreCase("antitnt"))
    	    {
    		if (sender instanceof Player)
    		{
    		    // Op status alone is enough, even without the AntiTNT.cmd permission.
    		    if (sender.hasPermission("AntiTNT.cmd")
    			    || sender.isOp())
    		    {
    			// No argument, an unknown argument or more than one argument all get the usage
    			// line; only exactly "info", in any case, shows the banner.
    			if (args.length == 0)
    			{
    			    sender.sendMessage("/antitnt info");
    			} else if (args.length == 1)
    			{
    			    if (args[0].equalsIgnoreCase("info"))
    			    {
    				sender.sendMessage("§d=====AntiTNT INFO====");
    				sender.sendMessage("§cDevelopers: pluginauthor");
    				sender.sendMessage("§3Version: 1.1");
    				sender.sendMessage("§5Commands: /antitnt info");
    				sender.sendMessage("§6Description: Blocks tnt from those who do not have the correct perms");
    				sender.sendMessage("§d====AntiTNT INFO====");
    			    } else
    			    {
    				sender.sendMessage("/antitnt info");
    			    }
    			} else if (args.length > 1)
    			{
    		    	sender.sendMessage("/antitnt info");
    		    }
    		
    	    } else
    		{
		    sender.sendMessage(ChatColor.DARK_RED
			    + "You do not have access to that command.");
		}
    	    
	    }
		else //CONSOLE
    		{
    			// The console branch skips the permission check, and a single argument other than
    			// info gets no reply here.
    			if (args.length == 0)
    			{
    			    sender.sendMessage("/antitnt info");
    			} else if (args.length == 1)
    			{
    			    if (args[0].equalsIgnoreCase("info"))
    			    {
    				sender.sendMessage("§d=====AntiTNT INFO====");
    				sender.sendMessage("§cDevelopers: pluginauthor");
    				sender.sendMessage("§3Version: 1.1");
    				sender.sendMessage("§5Commands: /antitnt info");
    				sender.sendMessage("§6Description: Blocks tnt from those who do not have the correct perms");
    				sender.sendMessage("§d====AntiTNT INFO====");
    			    } 
    			}else if (args.length > 1)
    			{
    		    	sender.sendMessage("/antitnt info");
    		    }
    		}

		}
    		return true;
	    }
	
    @Override
    public void onDisable() {
        log.info("AntiTNT has been disabled.");
    }
    
}
