/*
 * Holds one shard's position, velocity and frame offset, advanced one step per update call.
 */
package com.example.experiment.client;

// 死亡画面の魂の破片 (ミックスインの内部クラスは Mixin がフィールド参照を書き換えないため、ここに置く)
public class Shard {
    public float x, y, vx, vy;
    public int frameOffset;
    public Shard(float x, float y, float vx, float vy, int frameOffset) {
        this.x = x; this.y = y; this.vx = vx; this.vy = vy; this.frameOffset = frameOffset;
    }
    public void update() {
        this.x += vx;
        this.y += vy;
        // Applied after the move, so a vy of -2 moves y by -2, then -1.6.
        this.vy += 0.4f; // 重力
    }
}
