/*
 * Declares two methods, prefixed experiment$, with no implementation in this interface.
 */
package com.example.experiment.data;

public interface EnderDragonFightAccessor {
    void experiment$generateEndPortal(boolean previouslyKilled);

    void experiment$resetFight();
}
