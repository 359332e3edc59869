/*
 * Declares the per-player state contract: a level, experience points, and kill counts and
 * killed-any flags, each keyed by an entity id string.
 */
package com.example.experiment.data;

public interface PlayerGenocideData {
    int getLV();
    void setLV(int lv);
    int getExp();
    void setExp(int exp);
    void addExp(int amount);
    int getKills(String entityId);
    void addKill(String entityId);
    void setKills(String entityId, int count);
    boolean hasKilledAny(String entityId);
    void setHasKilledAny(String entityId, boolean hasKilled);
    void sync();
}
