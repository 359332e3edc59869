/*
 * Adds two methods to class_2881 through EnderDragonFightAccessor. One calls its generateEndPortal
 * method. The other clears two flags and a UUID, then uses reflection to null any declared field
 * whose type name contains DragonRespawnAnimation.
 */
package com.example.experiment.mixin;

import com.example.experiment.data.EnderDragonFightAccessor;

import java.lang.reflect.Field;
import java.util.UUID;

import net.minecraft.class_2338;
import net.minecraft.class_2881;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_2881.class)
public abstract class EnderDragonFightMixin implements EnderDragonFightAccessor {

    @Shadow private boolean field_13115;
    @Shadow private boolean field_13114;
    @Shadow private UUID field_13116;
    @Shadow private class_2338 field_13117;

    @Override
    @Invoker("generateEndPortal")
    public abstract void experiment$generateEndPortal(boolean previouslyKilled);

    @Override
    public void experiment$resetFight() {
        this.field_13115 = false;
        this.field_13114 = false;
        this.field_13116 = null;
        
        // リスポーン演出の状態を持つフィールドをリフレクションで消去する
        try {
            // At runtime, getClass() returns the target class with the mixin applied, so its own
            // declared fields are scanned. An exception while setting a field ends the loop, and
            // later matching fields stay unchanged.
            for (Field field : this.getClass().getDeclaredFields()) {
                if (field.getType().getName().contains("DragonRespawnAnimation")) {
                    field.setAccessible(true);
                    field.set(this, null);
                }
            }
        } catch (Exception e) {
            // ignored
        }
    }
}
