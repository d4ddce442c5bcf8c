// Stand-in: a tree of nodes, walked word by word.
package com.mojang.brigadier;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import java.util.*;
import java.util.function.*;
public class CommandDispatcher<S> {
	public Node<S> root = new Node<>("", null);
	public interface Command<S> { int run(CommandContext<S> c) throws CommandSyntaxException; }
	public interface ArgumentType<T> { T parse(String word) throws CommandSyntaxException; }
	public static class Node<S> {
		public String name;
		public ArgumentType<?> type;
		public List<Node<S>> children = new ArrayList<>();
		public Predicate<S> requirement = s -> true;
		public Command<S> command;
		public Node(String name, ArgumentType<?> type) { this.name = name; this.type = type; }
		public Node<S> then(Node<S> child) { children.add(child); return this; }
		public Node<S> requires(Predicate<S> p) { requirement = p; return this; }
		public Node<S> executes(Command<S> c) { command = c; return this; }
	}
	public void register(Node<S> command) { root.then(command); }
	public int execute(String input, S source) throws CommandSyntaxException {
		Node<S> node = root;
		Map<String, Object> args = new HashMap<>();
		for (String word : input.trim().split(" +")) {
			Node<S> next = null;
			CommandSyntaxException error = null;
			// The first child in added order whose requirement holds and whose word parses wins;
			// Brigadier prefers a matching literal over arguments and parses from a reader, not
			// one space-split word.
			for (Node<S> child : node.children)
				if (next == null && child.requirement.test(source))
					try {
						if (child.type != null)
							args.put(child.name, child.type.parse(word));
						if (child.type != null || child.name.equals(word))
							next = child;
					} catch (CommandSyntaxException e) { error = e; }
			if (next == null && error != null)
				throw error;
			if ((node = next) == null)
				break;
		}
		if (node == null || node.command == null)
			throw new CommandSyntaxException("Unknown or incomplete command: " + input);
		return node.command.run(new CommandContext<>(source, args));
	}
}
