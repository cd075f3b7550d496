// Stand-in for a Minecraft server, not a real one.
package org.bukkit;

import java.io.*;
import java.net.*;
import java.util.*;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final File folder;
	private final PrintStream out;
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Set<String> operators = new HashSet<>();

	public Server(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."), new PrintStream(System.out, true, "UTF-8"));
		for(File jar : new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"))) {
			server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while((line = in.readLine()) != null && !line.trim().equals("stop")) {
			server.run(line);
		}
		server.stop();
	}

	// Reads the plugin.yml that the loader holds, creates its main class and enables it.
	public void load(ClassLoader loader) throws Exception {
		Map<String, Object> description;
		try(InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		Map<String, PluginCommand> declared = new HashMap<>();
		for(Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			declared.put(name.toString().toLowerCase(), new PluginCommand());
		}
		commands.putAll(declared);
		plugin.init(new File(folder, "plugins/" + description.get("name")), declared);
		plugins.add(plugin);
		// Bukkit calls onLoad before onEnable, but this stub has no onLoad step.
		plugin.onEnable();
	}

	// "op NAME", "as NAME COMMAND [ARGS...]", or a command typed at the console.
	public void run(String line) {
		String[] words = line.trim().split(" +");
		CommandSender sender = out::println;
		if(words[0].equals("op")) {
			operators.add(words[1]);
			return;
		}
		if(words[0].equals("as")) {
			String name = words[1];
			sender = new Player() {
				public void sendMessage(String message) {
					out.println("[" + name + "] " + message);
				}

				public boolean hasPermission(String permission) {
					// Any permission name is granted to an operator and denied otherwise, whereas
					// Bukkit resolves each permission through its defaults and attachments.
					return operators.contains(name);
				}
			};
			words = Arrays.copyOfRange(words, 2, words.length);
		}
		String label = words[0].replaceFirst("^/", "");
		PluginCommand command = commands.get(label.toLowerCase());
		if(command == null) {
			out.println("Unknown command: " + label);
		}else if(!command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length))) {
			sender.sendMessage("/" + label);
		}
	}

	public void stop() {
		for(JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
	}
}
