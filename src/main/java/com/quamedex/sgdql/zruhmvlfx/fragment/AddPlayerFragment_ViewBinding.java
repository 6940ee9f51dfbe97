/*
 * Looks up each of AddPlayerFragment's eight bound views by id in the inflated view and assigns it
 * to the matching field, cast to the declared type. ButterKnife's findRequiredViewAsType fails
 * when an id is missing from the layout or the view has another type, and its message names the
 * field. unbind is empty, so the fields keep their views after unbinding.
 */
package com.quamedex.sgdql.zruhmvlfx.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.youth.banner.Banner;

import guoh.huonj.ctvgybh.R;

public class AddPlayerFragment_ViewBinding implements Unbinder {
    @UiThread
    public AddPlayerFragment_ViewBinding(AddPlayerFragment fragment, View view) {
        // Both player fragments inflate fragment_player_add, so every id looked up here must exist
        // in that one layout.
        fragment.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);
        fragment.qibAdd = Utils.findRequiredViewAsType(view, R.id.qib_add, "field 'qibAdd'", QMUIAlphaImageButton.class);
        fragment.banner = Utils.findRequiredViewAsType(view, R.id.banner, "field 'banner'", Banner.class);
        fragment.flFeed = Utils.findRequiredViewAsType(view, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        fragment.qibRefresh = Utils.findRequiredViewAsType(view, R.id.qib_refresh, "field 'qibRefresh'", QMUIAlphaTextView.class);
        fragment.imageView4 = Utils.findRequiredViewAsType(view, R.id.imageView4, "field 'imageView4'", ImageView.class);
        fragment.search = Utils.findRequiredViewAsType(view, R.id.search, "field 'search'", EditText.class);
        fragment.qibSearch = Utils.findRequiredViewAsType(view, R.id.qib_search, "field 'qibSearch'", QMUIAlphaImageButton.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
