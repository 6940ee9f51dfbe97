/*
 * Field-less event; its type alone is the signal sent to subscribers.
 */
package com.quamedex.sgdql.zruhmvlfx.entity.event;

public class LoadSimilarPhotosEvent {
    public LoadSimilarPhotosEvent() {
    }
}
