/*
 * Event describing a transfer step: a TransmissionType plus an optional list position. It defaults
 * to SENDING when only a position is given.
 */
package com.quamedex.sgdql.zruhmvlfx.entity.event;

public class SendFileEvent {
    private final TransmissionType type;

    /**
     * Stays -1, meaning no position, when the event is built with only a type.
     */
    private int position = -1;

    public SendFileEvent(int position) {
        this.type = TransmissionType.SENDING;
        this.position = position;
    }

    public SendFileEvent(int position, TransmissionType type) {
        this.type = type;
        this.position = position;
    }

    public SendFileEvent( TransmissionType type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public TransmissionType getType() {
        return type;
    }
}
