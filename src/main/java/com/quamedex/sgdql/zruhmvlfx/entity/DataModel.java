package com.quamedex.sgdql.zruhmvlfx.entity;

import java.io.Serializable;

/** One catalogue entry: its title and its category. */
public class DataModel implements Serializable {
    public String title;
    public String movieContentType;

    public DataModel(String title, String movieContentType) {
        this.title = title;
        this.movieContentType = movieContentType;
    }
}
