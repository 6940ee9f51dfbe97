/*
 * Stages a file transfer event can report, from sending to failure.
 */
package com.quamedex.sgdql.zruhmvlfx.entity.event;

public enum TransmissionType {
    SENDING,
    PROGRESS,
    /**
     * 发送成功
     */
    SUCCESS,
    FAIL
}
