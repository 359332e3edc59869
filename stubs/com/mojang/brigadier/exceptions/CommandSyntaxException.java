// Stand-in for Brigadier's CommandSyntaxException: a command that cannot be parsed or run.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
	public CommandSyntaxException(String message) { super(message, null, false, false); }
	public static CommandSyntaxException unknownCommand(String input) { return new CommandSyntaxException("Unknown or incomplete command, see below for error: " + input + "<--[HERE]"); }
}
