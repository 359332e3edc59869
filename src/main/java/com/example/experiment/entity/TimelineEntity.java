/*
 * Lets callers read and set the timeline number stamped on an entity.
 */
package com.example.experiment.entity;

public interface TimelineEntity {
    int getSpawnTimeline();

    void setSpawnTimeline(int timeline);
}
