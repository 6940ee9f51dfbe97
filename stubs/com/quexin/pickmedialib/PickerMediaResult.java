package com.quexin.pickmedialib;

import java.util.ArrayList;

/** Replaces the media picker library's result (not served here): the picked files, none on a cancel. */
public class PickerMediaResult {
    public static final int TYPE_PICTURE = 1;
    public static final int TYPE_VIDEO = 2;

    private final PickerMediaParameter parameter;
    private final ArrayList<MediaModel> mediaList;

    PickerMediaResult(PickerMediaParameter parameter, ArrayList<MediaModel> mediaList) {
        this.parameter = parameter;
        this.mediaList = mediaList;
    }

    public boolean isSuccess() {
        return !mediaList.isEmpty();
    }

    public int getType() {
        return parameter.type;
    }

    public int getRequestCode() {
        return parameter.requestCode;
    }

    public ArrayList<MediaModel> getMediaList() {
        return mediaList;
    }

    public ArrayList<MediaModel> getResultData() {
        return getMediaList();
    }
}
