/*
 * Sends a player the configured "website" text for a bare /website. The "websiteenabled" toggle is
 * checked, then the sender type, then the basiccommands.website permission, with the
 * "messagespace" padding applied as for the other info commands.
 */
package com.IxriVel.BasicCommands.Commands;

import com.IxriVel.BasicCommands.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class WebsiteCommand implements CommandExecutor{

	public static Main plugin;
	
	public WebsiteCommand(Main main) {
		plugin = main;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(args.length <= 0) {
			if(label.equalsIgnoreCase("website")) {
				// The toggle is checked before the sender type, so console senders also get the
				// disabled message when it is off.
				if(plugin.getConfig().getBoolean("websiteenabled")) {
					if(!(sender instanceof Player)) {
						sender.sendMessage("Why do you need to know your own website?");
					}else {
						Player p = (Player) sender;
						if(p.hasPermission("basiccommands.website")) {
							if(plugin.getConfig().getBoolean("messagespace")) {
								p.sendMessage("");
								p.sendMessage(plugin.returnColors(plugin.getConfig().getString("website")));
								p.sendMessage("");
							}else {
								p.sendMessage(plugin.returnColors(plugin.getConfig().getString("website")));
							}
						}else {
							// The denial text comes from Main.noPermMessage and goes through
							// returnColors so its & codes turn into section signs.
							sender.sendMessage(plugin.returnColors(plugin.noPermMessage));
						}
					}
				}else {
					sender.sendMessage(plugin.returnColors(plugin.disabledCommand));
				}
			}
		}
		return true;
	}

}
