// Stand-in for Bukkit's Listener (no registry serves Bukkit).
package org.bukkit.event;

public interface Listener
{
}
