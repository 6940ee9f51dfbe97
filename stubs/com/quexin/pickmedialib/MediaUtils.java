package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;

/** Replaces the media picker library's folder helpers (not served here). */
public class MediaUtils {
    public interface OnLoadListener {
        void onLoaded(ArrayList<MediaModel> list);
    }

    /** Lists the folder's videos and calls back on the main thread. */
    public static void loadVideos(Activity activity, String folder, OnLoadListener listener) {
        ArrayList<MediaModel> list = new ArrayList<>();
        File[] files = new File(folder).listFiles();
        for (File file : files == null ? new File[0] : files) {
            String type = URLConnection.guessContentTypeFromName(file.getName());
            if (type != null && type.startsWith("video/")) {
                list.add(new MediaModel(file.getName(), file.getPath(), ""));
            }
        }
        activity.runOnUiThread(() -> listener.onLoaded(list));
    }

    public static void scanFile(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
