/*
 * Plugin entry point: on enable it binds the three info commands to their executors and writes the
 * bundled config.yml if none exists. It also holds the shared messages and the colour-code
 * converter those executors call.
 */
package com.IxriVel.BasicCommands;

import com.IxriVel.BasicCommands.Commands.ForumsCommand;
import com.IxriVel.BasicCommands.Commands.TeamspeakCommand;
import com.IxriVel.BasicCommands.Commands.WebsiteCommand;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	public static Main plugin;
	
	public String noPermMessage = "&c&oYou do not have permission";
	public String disabledCommand = "&c&lThis command is disabled";
	
	public void onEnable() {
		plugin = this;
		
		getCommand("website").setExecutor(new WebsiteCommand(this));
		getCommand("teamspeak").setExecutor(new TeamspeakCommand(this));
		getCommand("forums").setExecutor(new ForumsCommand(this));
		
		saveDefaultConfig();
	}
	
	public void onDisable() {
		saveDefaultConfig();
		plugin = null;
	}
	
    // Turns "&x" colour/format codes into Minecraft section-sign codes
    public String returnColors(String s) {
        // Only lowercase codes match: "&c&lNo" becomes "§c§lNo", while "&C" or "&z" stay as typed.
        return s.replaceAll("(&([a-f0-9k-o]))", "\u00a7$2");
    }
}
