/*
 * Immutable event carrying one info string, fixed at construction and read back through getInfo.
 */
package com.quamedex.sgdql.zruhmvlfx.entity.event;

public class ReceiveFileEvent {
    private final String info;

    public ReceiveFileEvent(String info) {
        this.info = info;
    }

    public String getInfo() {
        return info;
    }
}
