package com.qmuiteam.qmui.g;

import android.content.Context;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/** Replaces the shrunk name f_2 that the code calls: hands on to QMUI's own dp-to-px helper. */
public final class f_2 {
    public static int a(Context context, int dp) {
        return QMUIDisplayHelper.dp2px(context, dp);
    }
}
