/*
 * Plugin entry point that, on enable, starts metrics, registers a block listener for events and
 * loads two boolean settings from the config into static fields. Keys missing from the config
 * default to true and are saved back to disk.
 */
package me.tornetix.AntiTNT;

import java.io.File;
import java.io.IOException;
import java.util.logging.Logger;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class AntiTNT extends JavaPlugin
{

    /**
     * Assigned in onEnable and null until then.
     */
    static FileConfiguration config;

    static boolean kickPlayer;
    static boolean ShowMessages;

    private final blocklistener bl = new blocklistener();

    Logger log = Logger.getLogger("Minecraft");

    public void onEnable()
    {
        try
        {
            Metrics metrics = new Metrics(this);
            metrics.start();
        }
        catch (IOException e)
        {
            // metrics are optional; failure to start them is ignored
        }

        PluginManager pm = this.getServer().getPluginManager();
        pm.registerEvents(new blocklistener(), this);
        this.log.info("AntiTNT has been enabled!");
        try
        {
            AntiTNT.config = this.getConfig();
            new File("plugins" + File.separator + "AntiTNT" + File.separator + "config.yml").getParentFile().mkdir();

            // Only missing keys get the default, so values already in the file are kept.
            if (!AntiTNT.config.contains("AntiTNT.kickPlayer"))
            {
                AntiTNT.config.set("AntiTNT.kickPlayer", true);
            }

            if (!AntiTNT.config.contains("AntiTNT.ShowMessages"))
            {
                AntiTNT.config.set("AntiTNT.ShowMessages", true);
            }

            // Runs after the defaults above because getBoolean returns false for a missing key.
            AntiTNT.kickPlayer = AntiTNT.config.getBoolean("AntiTNT.kickPlayer");
            AntiTNT.ShowMessages = AntiTNT.config.getBoolean("AntiTNT.ShowMessages");
            this.saveConfig();
        }
        catch (Exception e1)
        {
            // A failure here only prints the trace, and any flag not yet assigned stays false.
            e1.printStackTrace();
        }
    }

    public void onDisable()
    {
        this.log.info("AntiTNT has been disabled.");
    }
}
