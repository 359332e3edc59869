// Stand-in for Minecraft 1.21.1's CommandManager (class_2170), for running the mod without the game.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

public class class_2170 {
    private final CommandDispatcher<class_2168> field_9832 = new CommandDispatcher<>();

    // The game registers its own commands here; Fabric fires CommandRegistrationCallback at the end.
    public class_2170(class_5364 environment, class_7157 registryAccess) {
        CommandRegistrationCallback.EVENT.invoker().register(field_9832, registryAccess, environment);
    }
    public CommandDispatcher<class_2168> method_9235() { return field_9832; }
    public static LiteralArgumentBuilder<class_2168> method_9247(String literal) { return LiteralArgumentBuilder.literal(literal); }

    public enum class_5364 {
        field_25421
    }
}
