/*
 * Record of a title, content text, a long ztSysId and an int islocat. It extends LitePalSupport,
 * so LitePal stores it and its fields map to the columns of a table.
 */
package com.quamedex.sgdql.zruhmvlfx.entity;

import org.litepal.crud.LitePalSupport;

public final class ZhutiContent extends LitePalSupport {

    private String content;
    private int islocat;
    private long ztSysId;
    private String title;


    /**
     * The no-argument form delegates to the full constructor with ztSysId 0, an empty title and
     * content, and islocat 0, so a freshly built instance never holds null strings.
     */
    public ZhutiContent() {
        this(0L, "", "", 0);
    }

    public ZhutiContent(long ztSysId, String content, String title, int islocat) {
        this.ztSysId = ztSysId;
        this.content = content;
        this.title = title;
        this.islocat = islocat;

    }

    public final String getContent() {
        return this.content;
    }

    public final int getIslocat() {
        return this.islocat;
    }


    public final String getTitle() {
        return this.title;
    }

    public final long getZtSysId() {
        return this.ztSysId;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setIslocat(int islocat) {
        this.islocat = islocat;
    }


    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setZtSysId(long ztSysId) {
        this.ztSysId = ztSysId;
    }
}
