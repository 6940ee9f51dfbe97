package com.quamedex.sgdql.zruhmvlfx.util;

import com.quexin.pickmedialib.MediaFileUtils;

public class FileUtils {
    /** Copies a file; false when it can't be read or written. */
    public static boolean copyFile(String from, String to) {
        return MediaFileUtils.copyFile(from, to);
    }
}
