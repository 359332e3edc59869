/*
 * Declares one no-argument method that implementers provide to reset seen credits.
 */
package com.example.experiment.data;

public interface ServerPlayerEntityAccessor {
	void experiment$resetSeenCredits();
}
