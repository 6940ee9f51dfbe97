/*
 * Launches itself with one path extra via BaseActivity.start, and onCreate then displays that path
 * as text.
 */
package com.quamedex.sgdql.zruhmvlfx.activity.video;

import android.content.Context;

import com.quamedex.sgdql.zruhmvlfx.activity.BaseActivity;

public class FilterActivity extends BaseActivity {
    public static void start(Context context, String path) {
        start(context, FilterActivity.class, path);
    }
}
