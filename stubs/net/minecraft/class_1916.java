// Stand-in for Minecraft 1.21.1's TradeOfferList (class_1916), for running the mod without the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;

public class class_1916 extends ArrayList<class_1914> {
    public class_1916() {}
    public class_1916(Collection<class_1914> offers) { super(offers); }
}
