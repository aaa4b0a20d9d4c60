package org.bukkit.scheduler;

import java.util.*;

import org.bukkit.plugin.Plugin;

/** Stand-in for Bukkit's scheduler. */
public class BukkitScheduler {
	record Task(Plugin plugin, Runnable runnable, long start, long period) { }

	final List<Task> tasks = new ArrayList<>();
	long now;

	public void runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
		tasks.add(new Task(plugin, task, now + delay, period));
	}

	public void runTaskTimerAsynchronously(Plugin plugin, Runnable task, long delay, long period) {
		// Runs on the tick thread, not asynchronously as in Bukkit.
		runTaskTimer(plugin, task, delay, period);
	}

	public void cancelTasks(Plugin plugin) { tasks.removeIf(task -> task.plugin == plugin); }

	public void tick() {
		for (Task task : new ArrayList<>(tasks)) {
			if (now >= task.start && (now - task.start) % task.period == 0 && tasks.contains(task)) {
				task.runnable.run();
			}
		}
		now++;
	}
}
