/*
 * Event with three public mutable strings; the constructor takes path, name and duration in that
 * order.
 */
package com.quamedex.sgdql.zruhmvlfx.entity.event;

public class RecordEvent {
    public String path;
    public String name;
    public String duration;

    public RecordEvent(String path, String name,String duration) {
        this.path = path;
        this.duration = duration;
        this.name = name;
    }
}
