// Minecraft server stand-in: enables each plugins/*.jar, then acts for one player from console lines.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Server implements CommandSender {
	public final Map<String, JavaPlugin> plugins = new HashMap<>();
	public final Map<String, Command> commands = new HashMap<>();
	final List<Listener> listeners = new ArrayList<>();
	final World world = new World("world", 0, 64, 0), nether = new World("world_nether", 10, 32, 10);
	public final Player player = new Player();

	public Server() {
		Bukkit.server = this;
		player.location = world.getSpawnLocation();
	}

	public World getWorld(String name) { return name.equals("world") ? world : name.equals("world_nether") ? nether : null; }
	public Server getPluginManager() { return this; }
	public JavaPlugin getPlugin(String name) { return plugins.get(name); }
	/**
	 * Ignores the plugin argument, which Bukkit uses to tie the handlers to that plugin.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
	public void sendMessage(String message) { System.out.println(message); }
	public boolean hasPermission(String name) { return true; }

	/**
	 * Returns whether the event ended cancelled, unlike Bukkit's callEvent, which returns nothing;
	 * handlers run in registration order with no priorities.
	 */
	public boolean callEvent(EntityDamageEvent event) throws Exception {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
		return event.isCancelled();
	}

	public void run(String line) throws Exception {
		String[] a = line.split(" ");
		switch (a[0]) {
		case "tp":
			player.location = new Location(a.length > 4 ? getWorld(a[4]) : player.getWorld(),
					Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
			break;
		case "bed":
			player.bed = player.location;
			break;
		case "op":
			player.op = !player.op;
			break;
		case "give":
			player.inventory.add(a[1]);
			break;
		case "void":
			boolean cancelled = callEvent(new EntityDamageEvent(player, EntityDamageEvent.DamageCause.VOID));
			System.out.println("cancelled: " + cancelled + ", health " + player.health
					+ ", food " + player.food + ", level " + player.level + ", items " + player.inventory);
			break;
		default:
			String label = a[0].replace("/", "");
			Command command = commands.get(label);
			if (command != null) {
				command.executor.onCommand(line.startsWith("/") ? player : this, command, label, Arrays.copyOfRange(a, 1, a.length));
			}
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		File plugins = new File("plugins");
		for (File jar : plugins.listFiles((dir, name) -> name.endsWith(".jar"))) {
			JavaPlugin.load(jar, plugins);
		}
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			server.run(in.nextLine());
		}
	}
}
