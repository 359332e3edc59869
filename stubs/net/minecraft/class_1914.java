// Stand-in for Minecraft 1.21.1's TradeOffer (class_1914), for running the mod without the game.
package net.minecraft;

public class class_1914 {
    private final class_9306 field_9146;
    private final float field_18678;
    private int field_18676, field_18677;

    public class_1914(class_9306 firstBuyItem, class_1799 sellItem, int maxUses, int merchantExperience, float priceMultiplier) {
        // The sell item, max uses and merchant experience are dropped here; the game's offer keeps
        // them.
        field_9146 = firstBuyItem; field_18678 = priceMultiplier;
    }
    public class_1799 method_8246() { return field_9146.stack; }
    public class_1799 method_19272() {
        int count = field_9146.stack.method_7947();
        int price = count + Math.max(0, (int) Math.floor(count * field_18677 * field_18678)) + field_18676;
        class_1799 shown = field_9146.stack.method_7972();
        shown.method_7939(Math.max(1, Math.min(price, shown.method_7914())));
        return shown;
    }
    public void method_19273(int specialPrice) { field_18676 = specialPrice; }
}
