// Stand-in for Minecraft 1.21.1's MutableText (class_5250): literal or translatable content, siblings and a style.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class class_5250 implements class_2561 {
	private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?([A-Za-z%]|$)");
	private final String literal;
	private final String key;
	private final Object[] args;
	private final List<class_2561> field_39006 = new ArrayList<>();
	private class_2583 field_39007 = class_2583.field_24360;
	class_5250(String literal, String key, Object[] args) { this.literal = literal; this.key = key; this.args = args; }
	// Stand-in getters for the content: the translation key (null for a literal) and its arguments.
	private String contentString() {
		if (key == null) return literal;
		String pattern = class_2477.method_10517().method_48307(key);
		StringBuilder b = new StringBuilder();
		Matcher m = ARG.matcher(pattern);
		int end = 0, next = 0;
		try {
			while (m.find()) {
				b.append(pattern, end, m.start());
				end = m.end();
				String type = m.group(2);
				if (type.equals("%") && m.group(1) == null) { b.append('%'); continue; }
				// %d is accepted here too; the game treats any type but s as an error and shows
				// the raw pattern.
				if (!type.equals("s") && !type.equals("d")) throw new IllegalArgumentException("Unsupported format: " + m.group());
				int i = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
				Object arg = args[i];
				// Text arguments are flattened to plain strings and lose their style; the game
				// keeps them as styled text.
				b.append(arg instanceof class_2561 t ? t.getString() : String.valueOf(arg));
			}
			return b.append(pattern.substring(end)).toString();
		} catch (RuntimeException e) {
			return pattern;
		}
	}
	@Override public <T> Optional<T> method_27657(class_5348.class_5245<T> visitor) {
		Optional<T> r = visitor.accept(contentString());
		if (r.isPresent()) return r;
		for (class_2561 s : field_39006) { r = s.method_27657(visitor); if (r.isPresent()) return r; }
		return Optional.empty();
	}
	@Override public class_2583 method_10866() { return field_39007; }
	public class_5250 method_10862(class_2583 style) { this.field_39007 = style; return this; }
	public class_5250 method_10852(class_2561 sibling) { field_39006.add(sibling); return this; }
	public class_5250 method_27693(String text) { return method_10852(class_2561.method_43470(text)); }
	@Override public boolean equals(Object o) {
		return o instanceof class_5250 t && java.util.Objects.equals(literal, t.literal) && java.util.Objects.equals(key, t.key)
			&& java.util.Arrays.equals(args, t.args) && field_39006.equals(t.field_39006) && field_39007.equals(t.field_39007);
	}
	@Override public int hashCode() { return java.util.Objects.hash(literal, key, field_39006, field_39007); }
	@Override public String toString() { return key == null ? "literal{" + literal + "}" : "translation{key='" + key + "'}"; }
}
