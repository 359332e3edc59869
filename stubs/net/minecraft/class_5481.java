// Stand-in for Minecraft 1.21.1's OrderedText (class_5481), for running the mod without the game.
package net.minecraft;

import java.util.List;

@FunctionalInterface
public interface class_5481 {
	boolean accept(class_5224 visitor);
	static class_5481 method_30747(String text, class_2583 style) {
		return visitor -> {
			for (int i = 0; i < text.length(); ) {
				int cp = text.codePointAt(i);
				if (!visitor.accept(i, style, cp)) return false;
				i += Character.charCount(cp);
			}
			return true;
		};
	}
	static class_5481 method_30749(List<class_5481> texts) {
		return visitor -> { for (class_5481 t : texts) if (!t.accept(visitor)) return false; return true; };
	}
}
