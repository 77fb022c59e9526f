// Bukkit API stand-in.
package org.bukkit.event.entity;

public class EntityDamageEvent {
	public enum DamageCause { VOID, FALL }

	Object entity;
	DamageCause cause;
	boolean cancelled;

	/**
	 * Unlike Bukkit, takes no damage amount.
	 */
	public EntityDamageEvent(Object entity, DamageCause cause) {
		this.entity = entity;
		this.cause = cause;
	}

	public Object getEntity() { return entity; }
	public DamageCause getCause() { return cause; }
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
