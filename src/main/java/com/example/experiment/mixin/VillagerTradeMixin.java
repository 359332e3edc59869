/*
 * Hooks the start of class_1646's interactMob so that, when a player's LV is 4 or more, each of
 * the villager's offers gets its first-buy-item count minus one passed to method_19273 as a
 * negative value. The injection does not cancel, so the normal interaction then proceeds with
 * those offers.
 */
package com.example.experiment.mixin;

import com.example.experiment.data.PlayerGenocideData;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_1914;
import net.minecraft.class_1916;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1646.class)
public class VillagerTradeMixin {
    @Inject(method = "interactMob", at = @At("HEAD"))
    private void adjustPricesForLV4(class_1657 player, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
        // Returns early when method_8608 reports true.
        if (player.method_37908().method_8608())
            return;

        // The player is cast to PlayerGenocideData, so a player object not implementing it would
        // throw a ClassCastException here.
        int lv = ((PlayerGenocideData) player).getLV();
        if (lv >= 4) {
            class_1646 villager = (class_1646) (Object) this;
            class_1916 offers = villager.method_8264(); // getOffers
            if (offers != null) {
                for (class_1914 offer : offers) {
                    // Discount the first buy item count down to one
                    int originalPrice = offer.method_8246().method_7947();
                    // For example, a count of 5 gives 4, which is passed as -4, while a count of 1
                    // gives 0.
                    int maxDiscount = originalPrice - 1;
                    offer.method_19273(-maxDiscount);
                }
            }
        }
    }
}
