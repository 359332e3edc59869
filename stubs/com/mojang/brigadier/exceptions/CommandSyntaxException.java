// Stand-in for Brigadier's CommandSyntaxException: a command that cannot be parsed or run.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
	private final String input;
	public CommandSyntaxException(String message, String input) { super(message, null, false, false); this.input = input; }
	public static CommandSyntaxException unknownCommand(String input) { return new CommandSyntaxException("Unknown or incomplete command, see below for error: " + input + "<--[HERE]", input); }
	public String getInput() { return input; }
}
