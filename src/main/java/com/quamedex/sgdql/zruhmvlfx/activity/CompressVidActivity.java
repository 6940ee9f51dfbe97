/*
 * Opens with a list of picked media, which BaseActivity shows as an item count.
 */
package com.quamedex.sgdql.zruhmvlfx.activity;

import android.content.Context;
import android.content.Intent;

import com.quexin.pickmedialib.MediaModel;

import java.util.ArrayList;

public class CompressVidActivity extends BaseActivity {
    public static void start(Context context, ArrayList<MediaModel> list) {
        // The ArrayList travels as a Serializable extra under MODEL_LIST.
        context.startActivity(new Intent(context, CompressVidActivity.class).putExtra("MODEL_LIST", list));
    }
}
