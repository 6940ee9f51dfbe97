/*
 * Mutable holder pairing a video title with an integer rawId; the constructor takes the title
 * first, and setters can replace either value later.
 */
package com.quamedex.sgdql.zruhmvlfx.entity;

public final class VideoInfo {
    private int rawId;


    private String title;

    public VideoInfo(String title,int rawId) {
        this.title = title;
        this.rawId = rawId;
    }

    public final int getRawId() {
        return rawId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setRawId(int rawId) {
        this.rawId = rawId;
    }


    public final void setTitle( String title) {
        this.title = title;
    }
}
