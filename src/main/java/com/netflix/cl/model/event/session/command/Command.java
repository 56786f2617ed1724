/*
 * Base for session commands. Its constructor adds a command context type, which the static
 * initializer sets through SelectProfileCommand.decode, so every subclass instance carries it.
 */
package com.netflix.cl.model.event.session.command;

import com.netflix.cl.model.Exclusive;
import com.netflix.cl.model.event.session.Session;

/** Abstract Command includes information common to all commands.
*
*/
public abstract class Command extends Session implements Exclusive {
	
	public Command() {
		addContextType(commandContextType);
	}	
	
	static String commandContextType;
	
	static {
		initContextType(false);
	}
	
	public static void initContextType(boolean isNative) {
		if (isNative) {
			initContextType(false);
		}
		commandContextType = SelectProfileCommand.decode("");
	}	
}
