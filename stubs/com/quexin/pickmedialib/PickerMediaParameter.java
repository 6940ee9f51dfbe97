package com.quexin.pickmedialib;

/** Replaces the media picker library's request (not served here): what to pick and how many. */
public class PickerMediaParameter {
    int type = PickerMediaResult.TYPE_PICTURE;
    int max = 1;
    int requestCode;

    public PickerMediaParameter picture() {
        type = PickerMediaResult.TYPE_PICTURE;
        return this;
    }

    public PickerMediaParameter video() {
        type = PickerMediaResult.TYPE_VIDEO;
        return this;
    }

    public PickerMediaParameter max(int max) {
        this.max = max;
        return this;
    }

    public PickerMediaParameter requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }
}
