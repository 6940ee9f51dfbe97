/*
 * Empty event; posting it makes subscribed player fragments reload their lists.
 */
package com.quamedex.sgdql.zruhmvlfx.entity.event;

public class RefreshEvent {
    public RefreshEvent() {
    }
}
