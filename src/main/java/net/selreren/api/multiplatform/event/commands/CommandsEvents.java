/*
 * Wraps the Brigadier CommandDispatcher over class_2168 sources. The event holds the reference it
 * was given, so nodes a listener registers land in that dispatcher.
 */
package net.selreren.api.multiplatform.event.commands;

import com.mojang.brigadier.CommandDispatcher;

import net.selreren.api.multiplatform.event.ObliviousEvent;
import net.minecraft.class_2168;

public final class CommandsEvents {
	public static class RegisterCommandsEvent extends ObliviousEvent {
		private final CommandDispatcher<class_2168> dispatcher;

		public RegisterCommandsEvent(CommandDispatcher<class_2168> dispatcher) {
			this.dispatcher = dispatcher;
		}

		public CommandDispatcher<class_2168> getDispatcher() {
			return dispatcher;
		}
	}
}
