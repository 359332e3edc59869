// Stand-in for DataFixerUpper's Type (only named by BlockEntityType.Builder.build), for running the mod without the game.
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
