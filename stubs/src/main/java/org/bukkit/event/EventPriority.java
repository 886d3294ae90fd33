// Stand-in for Bukkit's EventPriority (no registry serves Bukkit): handlers run from the first to the last.
package org.bukkit.event;

public enum EventPriority
{
	HIGH
}
