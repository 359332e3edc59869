// Stand-in for Fabric API's KeyBindingHelper: a mod's key binding joins the game's (class_304 keeps every binding it creates).
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_304;

public final class KeyBindingHelper {
	private static final List<class_304> MODDED = new ArrayList<>();
	private KeyBindingHelper() {}

	public static synchronized class_304 registerKeyBinding(class_304 binding) {
		for (class_304 b : MODDED) if (b == binding || b.method_1431().equals(binding.method_1431())) throw new RuntimeException("Attempted to register two key bindings with equal ID: " + binding.method_1431() + "!");
		MODDED.add(binding);
		return binding;
	}
}
