package com.quamedex.sgdql.zruhmvlfx;

import android.app.Application;
import android.os.Environment;

import com.blankj.utilcode.util.Utils;

import java.io.File;

public class App extends Application {
    private static App instance;
    /** Set by MainActivity.checkDevice: whether a cast device was found. */
    public boolean isConnected;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
    }

    /** The app's own video folder under the shared Movies folder, created when missing. */
    public String getVideoPath() {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), getPackageName());
        folder.mkdirs();
        return folder.getPath();
    }
}
