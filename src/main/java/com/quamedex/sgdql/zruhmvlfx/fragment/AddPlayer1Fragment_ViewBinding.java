/*
 * Binds AddPlayer1Fragment's rv and flFeed by id, cast to their declared types; ButterKnife fails
 * when a view is missing or has another type. unbind is empty, so both fields stay set after
 * unbinding.
 */
package com.quamedex.sgdql.zruhmvlfx.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import guoh.huonj.ctvgybh.R;

public class AddPlayer1Fragment_ViewBinding implements Unbinder {
    @UiThread
    public AddPlayer1Fragment_ViewBinding(AddPlayer1Fragment fragment, View view) {
        fragment.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);
        fragment.flFeed = Utils.findRequiredViewAsType(view, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
