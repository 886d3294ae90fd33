// Stand-in for Bukkit's Command (no registry serves Bukkit): the parts call no member of it.
package org.bukkit.command;

public class Command
{
}
