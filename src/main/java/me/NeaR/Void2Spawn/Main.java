/*
 * Plugin entry point: on enable it stores itself for Utile.getInstance, binds both command names
 * to CommandVoid, fills in default config keys and registers itself as the listener. Its handler
 * turns void damage on a player into a teleport and reads the config on every event, so changes
 * from the reload or setspawn commands apply on the next fall. The three destination checks are
 * independent: when several flags are true the player is teleported once per flag, and the last
 * teleport decides where they end up.
 */
package me.NeaR.Void2Spawn;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	  
	  /**
	   * Set in onEnable and returned by Utile.getInstance, so it is null until the plugin is
	   * enabled.
	   */
	  public static Main instance;
	  
	  @Override
	  public void onEnable() {

		   
	      // Default value for the Effects key; each entry must name an Effect constant, because
	      // onFall passes it to Effect.valueOf.
	      List<String> f = new ArrayList<String>();
		   f.add("EXPLOSION_HUGE");
		  
		  instance = this;
		     
		   getCommand("void2spawn").setExecutor(new CommandVoid());
		   getCommand("v2s").setExecutor(new CommandVoid());
		 
	      getConfig().addDefault("TeleportToSpawnWorld", true);
	      getConfig().addDefault("TeleportToBedLocation", false);
	      getConfig().addDefault("Location.enabled", false);
	      getConfig().addDefault("Location.WorldName", "world");
	      getConfig().addDefault("Location.X", 267);
	      getConfig().addDefault("Location.Y", 30);
	      getConfig().addDefault("Location.Z", 30);
	     getConfig().addDefault("PlaySound.enabled", false);
	     getConfig().addDefault("PlaySound.Sound", "BAT_DEATH");
	     getConfig().addDefault("ClearInventory", true);
	     getConfig().addDefault("Effects", f);
	      // copyDefaults with saveConfig writes missing keys to config.yml and keeps any values
	      // already there.
	      getConfig().options().copyDefaults(true);
	      saveConfig();
	      
	    
	      getServer().getPluginManager().registerEvents(this, this);
	  
	 
	  }
	  
	  // Catches void damage on players and sends them to the configured destination instead
	  @EventHandler
	  public void onFall(EntityDamageEvent e) {	
		 // Only void damage to players is handled; every other cause passes through untouched.
		 if(e.getCause() == EntityDamageEvent.DamageCause.VOID && e.getEntity() instanceof Player){
	    
			 Player p  = (Player)e.getEntity();
		 
			 if (getConfig().getBoolean("TeleportToSpawnWorld")) {
	    	       p.teleport(p.getWorld().getSpawnLocation());
	    	       // Resetting fall distance and cancelling the event together keep the void
	    	       // damage from hurting the player after the teleport.
	    	       p.setFallDistance(0.0F);
	    	       e.setCancelled(true);
	         	
	    	       
	    	 // An entry that is not an Effect name makes valueOf throw, which ends the handler
	    	 // before the later steps run.
	    	 for (String effect : getConfig().getStringList("Effects")) {
		         p.playEffect(p.getLocation(), Effect.valueOf(effect), 1);
		        }

			 }
			 
			 if (getConfig().getBoolean("Location.enabled")) {
				    // Coordinates are read as ints, as setspawn stores them, so X 267 becomes
				    // 267.0, the block's corner rather than its centre.
				    double x = getConfig().getInt("Location.X");
				    double y = getConfig().getInt("Location.Y");
				    double z = getConfig().getInt("Location.Z");
				    p.teleport(new Location(Bukkit.getServer().getWorld(getConfig().getString("Location.WorldName")), x, y, z));
				    p.setFallDistance(0.0F);
				    e.setCancelled(true);

				 for (String effect : getConfig().getStringList("Effects")) {
				       p.playEffect(p.getLocation(), Effect.valueOf(effect), 1);
				          }
			     }
		
			 if (getConfig().getBoolean("TeleportToBedLocation")) {
		    	 // With no bed spawn set, this falls back to the world spawn, as the first branch
		    	 // does.
		    	 if (p.getBedSpawnLocation() != null) {
		                 Location to = p.getBedSpawnLocation();
		                 p.teleport(to);
	        	         p.setFallDistance(0.0F);
		                 e.setCancelled(true);
		                 
	                     for (String effect : getConfig().getStringList("Effects")) {
				           p.playEffect(p.getLocation(), Effect.valueOf(effect), 1);
				          }
		                 
		    	 }
		    	 
		    	 else {
		             p.teleport(p.getWorld().getSpawnLocation());
		             p.setFallDistance(0.0F);
		             e.setCancelled(true);
		            
		             for (String effect : getConfig().getStringList("Effects")) {
				           p.playEffect(p.getLocation(), Effect.valueOf(effect), 1);
				          }
		    	 }
				
			     }
		
		     // Runs whatever destination is set and cancels the damage on its own. Any exception
		     // from the reset is logged, and the sound step still runs.
		     if (getConfig().getBoolean("ClearInventory")) {
		     	
		     	try {
	            	Utile.resetPlayer(p);
	         	} catch(Exception e1) { e1.printStackTrace(); }
	            	// Cancelling here as well means that, with no destination flag on, the player
	            	// is reset but stays where they are.
	            	p.setFallDistance(0.0F);
	            	e.setCancelled(true);
		     }
		     
		 
		      if (getConfig().getBoolean("PlaySound.enabled")) {

		     // The configured name must match a Sound constant; the sound plays at volume 1 and
		     // pitch 0 at the player's position after any teleport.
		     p.playSound(p.getLocation(), Sound.valueOf(getConfig().getString("PlaySound.Sound")), 1.0F, 0);
		
		 }	   
		 
	  }
	
	 
	  }}
