/*
 * Answers a bare /forums from a player with the configured "forums" text, colour codes applied.
 * The "forumsenabled" toggle and the basiccommands.forums permission must both pass first.
 */
package com.IxriVel.BasicCommands.Commands;

import com.IxriVel.BasicCommands.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ForumsCommand implements CommandExecutor{

	public static Main plugin;
	
	public ForumsCommand(Main main) {
		plugin = main;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Only the no-argument form is handled. With any arguments nothing is sent, and returning
		// true still stops Bukkit's usage text.
		if(args.length <= 0) {
			if(label.equalsIgnoreCase("forums")) {
				if(plugin.getConfig().getBoolean("forumsenabled")) {
					if(!(sender instanceof Player)) {
						sender.sendMessage("Why do you need to know your own forums link?");
					}else {
						Player p = (Player) sender;
						if(p.hasPermission("basiccommands.forums")) {
							// When "messagespace" is true, empty messages go before and after the
							// link, so three chat lines appear instead of one.
							if(plugin.getConfig().getBoolean("messagespace")) {
								p.sendMessage("");
								p.sendMessage(plugin.returnColors(plugin.getConfig().getString("forums")));
								p.sendMessage("");
							}else {
								p.sendMessage(plugin.returnColors(plugin.getConfig().getString("forums")));
							}
						}else {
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
