/*
 * Fragment showing a 30-item slice of DataProvider's list under a feed ad; tapping an item shows a
 * video ad, and onAdClosed then opens the player. checkPermissionAndLoad runs on init, on every
 * onFragmentShow and on each RefreshEvent, so the list is rebuilt each time. Pending state
 * (pendingAction, selectedModel, pendingPosition) is set before showVideoAd, then consumed and
 * cleared in onAdClosed.
 */
package com.quamedex.sgdql.zruhmvlfx.fragment;

import android.Manifest;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import c.d.a.i0;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quamedex.sgdql.zruhmvlfx.App;
import com.quamedex.sgdql.zruhmvlfx.activity.SearchActivity;
import com.quamedex.sgdql.zruhmvlfx.activity.VideoPlayer;
import com.quamedex.sgdql.zruhmvlfx.ad.AdFragment;
import com.quamedex.sgdql.zruhmvlfx.adapter.ArticleHor1Adapter;
import com.quamedex.sgdql.zruhmvlfx.entity.DataModel;
import com.quamedex.sgdql.zruhmvlfx.entity.event.RefreshEvent;
import com.quamedex.sgdql.zruhmvlfx.util.DataProvider;
import com.quamedex.sgdql.zruhmvlfx.util.FileUtils;
import com.quexin.pickmedialib.MediaModel;
import com.quexin.pickmedialib.MediaUtils;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaResult;

import guoh.huonj.ctvgybh.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddPlayer1Fragment extends AdFragment {
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    private List<DataModel> dataList;

    @BindView(R.id.rv)
    RecyclerView rv;

    private ArticleHor1Adapter adapter;


    private DataModel selectedModel;

    private String keyword;
    private int pendingAction = -1;
    private int pendingPosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_player_add;
    }

    private void requestPicker() {
        // Loads videos from the app's video directory; the callback, onMediaPicked, only hides the
        // loading indicator.
        MediaUtils.loadVideos(activity, App.getInstance().getVideoPath(), this::onMediaPicked);
    }

    /* ---------------- 回调 ---------------- */

    private void onMediaPicked(ArrayList<MediaModel> list) {
        hideLoading();
    }
    @Override
    protected void init() {
        // Registered here so that refresh receives RefreshEvent on the main thread.
        EventBus.getDefault().register(this);
        loadFeedAd(flFeed);
        adapter = new ArticleHor1Adapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);

        adapter.setOnItemClickListener(this::onItemClick);

        // Picker results are delivered to onPickResult.
        registerForActivityResult(new PickerMediaContract(), this::onPickResult);

        checkPermissionAndLoad();
    }

    private void checkPermissionAndLoad() {
        // Posted to flFeed, so loading runs after the current message whatever the two i0.f calls
        // return. requestPicker runs only when either of those calls returns true.
        flFeed.post(this::loadData);
        if (i0.f(activity, Manifest.permission.MANAGE_EXTERNAL_STORAGE)|| i0.f(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            requestPicker();
        }
    }

    private void loadData() {
        // Takes items 70 to 99 of the shared list, 30 in all; the list must hold at least 100
        // entries or subList throws.
        dataList = DataProvider.getDataList().subList(70, 100);
        // The adapter receives the slice 500 ms later.
        rv.postDelayed(this::refreshAdapter, 500);
    }

    /* ---------------- 点击 ---------------- */
    private void onItemClick(BaseQuickAdapter a, View v, int p) {
       // Remembered so that onAdClosed can open it once the ad finishes.
       selectedModel = adapter.getItem(p);
        showVideoAd();
    }
    /* ---------------- 结果回调 ---------------- */
    private void onPickResult(PickerMediaResult r) {
        if (r.isSuccess()) {
            // The loading text stays until something hides it. For type 2 results, each picked
            // file is copied into the video directory under its own name and then scanned.
            showLoading("视频过大,请稍等...");
            if (r.getType() == 2) {
                for (MediaModel t : r.getMediaList()) {
                    FileUtils.copyFile(t.getPath(), App.getInstance().getVideoPath() + "/" + t.getName());
                    MediaUtils.scanFile(activity, App.getInstance().getVideoPath() + "/" + t.getName());
                }
            }
        }
    }
    /* ---------------- 工具 ---------------- */
    private void refreshAdapter() {
        adapter.setNewInstance(dataList);
    }

    @Override
    protected void onFragmentShow() {
        super.onFragmentShow();
        checkPermissionAndLoad();
    }
    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        // Checked in priority order: first a pending action, where only 1 does anything (it
        // searches keyword with 5); then a selected model; then a pending position.
        if (pendingAction != -1) {
            if (pendingAction == 1)
                SearchActivity.startSearch(context, keyword, 5);
        } else if (selectedModel != null) {
            VideoPlayer.Companion.start(activity, selectedModel.title, selectedModel.movieContentType);
        } else if (pendingPosition != -1) {
            SearchActivity.startWithPosition(context, pendingPosition);
        }

        // 复位
        pendingPosition = -1;
        // All three fields are cleared after dispatch so the next ad close does not replay the
        // same navigation.
        pendingAction = -1;
        selectedModel = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshEvent event){
        // Rebuilds the slice and reruns the conditional picker load.
        checkPermissionAndLoad();
    }
}
