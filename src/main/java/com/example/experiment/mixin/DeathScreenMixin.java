/*
 * Replaces the drawing and per-tick behaviour of class_418 with a timed animation driven by two
 * shared fields, animState and animTick. onInit resets that state and moves each class_339 element
 * down. onTick hides those elements until state 7, advances animTick and steps animState forward
 * once each stage's tick limit is passed, playing a sound on some steps and spawning Shard objects
 * on entering state 5. onRender cancels the target's own render and draws sprites chosen by
 * animState, the shards, the fading GAME_OVER_TEX image and, in state 7 only, the elements.
 * onRenderBackground swaps the background for a solid black fill.
 */
package com.example.experiment.mixin;

import com.example.experiment.ExperimentMod;
import com.example.experiment.client.Shard;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.class_1109;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_3417;
import net.minecraft.class_364;
import net.minecraft.class_4068;
import net.minecraft.class_418;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_418.class)
public class DeathScreenMixin extends class_437 {

    private static final class_2960 SOUL_TEX = class_2960.method_60655("experiment", "textures/gui/sprites/soul.png");
    private static final class_2960 SOUL_BROKEN_TEX = class_2960.method_60655("experiment", "textures/gui/sprites/soul_broken.png");
    private static final class_2960 GAME_OVER_TEX = class_2960.method_60655("experiment", "textures/gui/sprites/game_over.png");
    /**
     * Four animation frames for the shards, indexed by currentFrame in onRender, which is always 0
     * to 3.
     */
    private static final class_2960[] SOUL_PIECES = new class_2960[4];

    static {
        // The inclusive bound 3 fills exactly the four slots, matching the "% 4" used when a frame
        // is picked.
        for (int i = 0; i <= 3; i++) {
            SOUL_PIECES[i] = class_2960.method_60655("experiment", "textures/gui/sprites/soul_pieces_" + i + ".png");
        }
    }

    /**
     * Counts ticks since the last state change; it is reset to 0 on every transition and also
     * drives the shard frames and the GAME OVER fade.
     */
    private int animTick = 0;
    /**
     * The state only moves forward, by at most one step per tick, and 7 is final until onInit runs
     * again.
     */
    private int animState = 0; // 0:待機, 1:魂表示, 2:魂待機, 3:ひび割れ表示, 4:ひび割れ待機, 5:パーティクル, 6:GAME OVER表示, 7:通常ボタン表示
    
    /**
     * Filled once on entering state 5, updated every tick from then on, and emptied only by
     * onInit, so shards keep moving and drawing through states 6 and 7.
     */
    private final List<Shard> shards = new ArrayList<>();

    protected DeathScreenMixin(class_2561 title) {
        super(title);
    }

    /**
     * Injected at TAIL so the elements the target's init created already exist when they are
     * moved; every init call restarts the animation from state 0.
     */
    @Inject(method = "init", at = @At("TAIL"))
    private void onInit(CallbackInfo ci) {
        this.animTick = 0;
        this.animState = 0;
        this.shards.clear();
        // 鳴っている音をいったん停止
        if (this.field_22787 != null) {
            this.field_22787.method_1483().method_4881();
        }
        // ボタンを40ピクセル下にずらす
        for (class_364 element : this.method_25396()) {
            if (element instanceof class_339 widget) {
                // Adds 40 to the element's current method_46427 value on each init call.
                widget.method_46419(widget.method_46427() + 40);
            }
        }
    }

    /**
     * Runs at HEAD, before the target's own tick body.
     */
    @Inject(method = "tick", at = @At("HEAD"))
    private void onTick(CallbackInfo ci) {
        // アニメーション中はボタンを隠す
        if (this.animState < 7) {
            for (class_364 element : this.method_25396()) {
                if (element instanceof class_339 widget) {
                    widget.field_22763 = false;
                    widget.field_22764 = false;
                }
            }
        } else if (this.animState == 7 && this.animTick == 0) {
            // アニメーション終了後にボタンを復帰
            for (class_364 element : this.method_25396()) {
                if (element instanceof class_339 widget) {
                    widget.field_22763 = true;
                    widget.field_22764 = true;
                }
            }
        }

        // 音楽停止をTickでも保証
        if (this.field_22787 != null && this.field_22787.method_1538() != null) {
            this.field_22787.method_1538().method_4859();
        }

        // Because the increment comes before the checks, a limit of "> 20" keeps a state for 21
        // ticks; the stages last 21, 21, 41, 21, 31, 31 and 61 ticks.
        this.animTick++;

        // 破片アニメーション更新
        for (Shard s : shards) s.update();

        // The else-if chain allows only one transition per tick.
        if (this.animState == 0 && this.animTick > 20) {
            this.animState = 1;
            this.animTick = 0;
            if (this.field_22787 != null) this.field_22787.method_1483().method_4873(class_1109.method_4758(class_3417.field_15115, 1.0f));
        } else if (this.animState == 1 && this.animTick > 20) {
            this.animState = 2;
            this.animTick = 0;
        } else if (this.animState == 2 && this.animTick > 40) {
            this.animState = 3;
            this.animTick = 0;
            if (this.field_22787 != null) this.field_22787.method_1483().method_4873(class_1109.method_4758(ExperimentMod.SND_BREAK1, 1.0f));
        } else if (this.animState == 3 && this.animTick > 20) {
            this.animState = 4;
            this.animTick = 0;
        } else if (this.animState == 4 && this.animTick > 30) {
            this.animState = 5;
            this.animTick = 0;
            if (this.field_22787 != null) this.field_22787.method_1483().method_4873(class_1109.method_4758(ExperimentMod.SND_BREAK2, 1.0f));
            
            // パーティクル代わりの破片生成
            int cx = this.field_22789 / 2;
            // cx and cy are half of field_22789 and field_22790, the same centre onRender uses for
            // the sprites.
            int cy = this.field_22790 / 2;
            Random rand = new Random();
            // Exactly six shards are spawned, all starting at the centre.
            for (int i = 0; i < 6; i++) {
                // vx falls in [-5, 5) and vy in (-10, -2], so every shard starts with a negative
                // vertical speed of at least 2.
                float vx = (rand.nextFloat() - 0.5f) * 10.0f;
                float vy = -rand.nextFloat() * 8.0f - 2.0f;
                // fo is 0 to 3, so shards begin on different frames of SOUL_PIECES.
                int fo = rand.nextInt(4);
                shards.add(new Shard(cx, cy, vx, vy, fo));
            }
        } else if (this.animState == 5 && this.animTick > 30) {
            this.animState = 6;
            this.animTick = 0;
            if (this.field_22787 != null) {
                this.field_22787.method_1483().method_4873(class_1109.method_4758(ExperimentMod.MUS_GAMEOVER, 1.0f));
            }
        } else if (this.animState == 6 && this.animTick > 60) {
            this.animState = 7;
            this.animTick = 0;
        }
    }

    /**
     * The black fill spans from (0, 0) to (field_22789, field_22790) with alpha 0xFF, and
     * cancelling skips the target's own background.
     */
    @Inject(method = "renderBackground", at = @At("HEAD"), cancellable = true)
    private void onRenderBackground(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        // デフォルトの背景描画をキャンセルし、黒塗りにする
        context.method_25294(0, 0, this.field_22789, this.field_22790, 0xFF000000);
        ci.cancel();
    }

    @Inject(method = "render", at = @At("HEAD"), cancellable = true)
    private void onRender(class_332 context, int mouseX, int mouseY, float deltaTicks, CallbackInfo ci) {
        this.method_25420(context, mouseX, mouseY, deltaTicks);
        int cx = this.field_22789 / 2;
        int cy = this.field_22790 / 2;
        // 16 is used both as the on-screen size and the texture size, so the image is drawn 1:1;
        // subtracting sprSize / 2 centres it on the point, e.g. cx 160 gives x 152 to 168.
        int sprSize = 16;

        // 魂の描画
        if (this.animState == 1 || this.animState == 2) {
            context.method_25290(SOUL_TEX, cx - sprSize / 2, cy - sprSize / 2, 0, 0, sprSize, sprSize, sprSize, sprSize);
        } else if (this.animState == 3 || this.animState == 4) {
            context.method_25290(SOUL_BROKEN_TEX, cx - sprSize / 2, cy - sprSize / 2, 0, 0, sprSize, sprSize, sprSize, sprSize);
        }

        // 破片の描画
        if (!shards.isEmpty()) {
            for (Shard s : shards) {
                // The frame advances every 3 ticks, shifted by the shard's offset; e.g. animTick 7
                // and frameOffset 2 give (2 + 2) % 4 = 0. Since animTick resets on each state
                // change, the frame sequence jumps at transitions.
                int currentFrame = (animTick / 3 + s.frameOffset) % 4;
                
                context.method_25290(
                    SOUL_PIECES[currentFrame],
                    (int)s.x - sprSize / 2,
                    (int)s.y - sprSize / 2,
                    0, 0, sprSize, sprSize, sprSize, sprSize
                );
            }
        }

        // GAME OVER文字のフェードインと表示
        if (this.animState == 6 || this.animState == 7) {
            // Full opacity in state 7; in state 6 alpha ramps as animTick / 60, e.g. tick 30 gives
            // 0.5, reaching 1.0 at tick 60, just before the switch to 7.
            float alpha = 1.0f;
            if (this.animState == 6) {
                alpha = Math.min(1.0f, this.animTick / 60.0f);
            }
            
            // 文字のフェードインを実現するためにシェーダー色を直接制御
            RenderSystem.enableBlend();
            // The shader colour is global render state, so it must be reset after the draw or
            // later drawing would inherit this alpha.
            RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, alpha);
            
            // 画像サイズ (422x182) に合わせて配置
            // スケールを 0.7 にして表示
            context.method_51448().method_22903();
            // Push, translate and scale are paired with the pop below; without the pop, the offset
            // and scale would leak into everything drawn afterwards.
            context.method_51448().method_46416(cx, cy - 60f, 0f);
            context.method_51448().method_22905(0.7f, 0.7f, 0.7f);
            
            // 座標を原点中心にして描画
            context.method_25290(GAME_OVER_TEX, -211, -91, 0, 0, 422, 182, 422, 182);
            context.method_51448().method_22909();

            // Restores opaque white and turns blending off before the elements are drawn.
            RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
            RenderSystem.disableBlend();
            
            // ボタンの描画
            if (this.animState == 7) {
                for (class_364 element : this.method_25396()) {
                    if (element instanceof class_4068 drawable) {
                        drawable.method_25394(context, mouseX, mouseY, deltaTicks);
                    }
                }
            }
        }

        // With the cancel, everything visible comes from this method.
        ci.cancel();
    }
}
