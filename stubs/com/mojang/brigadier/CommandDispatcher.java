// Stand-in for Brigadier's CommandDispatcher: a tree of literal nodes; input is split on spaces and walked from the root.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

public class CommandDispatcher<S> {
	private final RootCommandNode<S> root;
	public CommandDispatcher() { this(new RootCommandNode<>()); }
	public CommandDispatcher(RootCommandNode<S> root) { this.root = root; }
	public RootCommandNode<S> getRoot() { return root; }

	public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
		LiteralCommandNode<S> node = command.build();
		root.addChild(node);
		return node;
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		CommandNode<S> node = root;
		for (String word : input.trim().split(" +")) {
			CommandNode<S> child = node.getChild(word);
			if (child == null || !child.canUse(source)) throw CommandSyntaxException.unknownCommand(input);
			node = child;
		}
		if (node.getCommand() == null) throw CommandSyntaxException.unknownCommand(input);
		// The context carries only the source, with no parsed arguments, input or range, unlike
		// Brigadier's CommandContext.
		return node.getCommand().run(new CommandContext<>(source));
	}
}
