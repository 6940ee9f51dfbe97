package com.qmuiteam.qmui.g;

import android.view.View;

import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

/** Replaces the shrunk name h_2 that the code calls: hands on to QMUI's own hide-keyboard helper. */
public final class h_2 {
    public static void a(View view) {
        QMUIKeyboardHelper.hideKeyboard(view);
    }
}
