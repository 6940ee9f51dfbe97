/*
 * Wraps BaseActivity.start for this class, so the screen opens showing the given video path.
 */
package com.quamedex.sgdql.zruhmvlfx.activity.video;

import android.content.Context;

import com.quamedex.sgdql.zruhmvlfx.activity.BaseActivity;

public class WatermarkActivity extends BaseActivity {
    public static void start(Context context, String path) {
        start(context, WatermarkActivity.class, path);
    }
}
