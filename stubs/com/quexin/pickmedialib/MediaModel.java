package com.quexin.pickmedialib;

import java.io.Serializable;

/** Replaces the media picker library's item (not served here): one picked or listed file. */
public class MediaModel implements Serializable {
    private final String name;
    private final String path;
    private final String duration;

    public MediaModel(String name, String path, String duration) {
        this.name = name;
        this.path = path;
        this.duration = duration;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
