/*
 * Gives each screen a lifecycle template. onAttach stores the context and activity, onCreateView
 * inflates getLayoutId, and onViewCreated binds views and then calls init. Ads feed back into
 * hooks: showVideoAd hands onAdClosed to AdSdk, which leads to onViewReady, so a subclass
 * overrides onViewReady to act after an ad.
 */
package com.quamedex.sgdql.zruhmvlfx.ad;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import adsdk.AdSdk;
import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the three screens: inflates and binds the layout the subclass names, runs its setup
 * while the fragment is still CREATED, and shows the ads. The Java screens and the Kotlin one use
 * two names for the same members; each second name calls the first.
 */
public abstract class AdFragment extends Fragment {
    protected FragmentActivity activity;
    protected Context context;
    private QMUITipDialog loading;

    protected int getLayoutId() {
        return getLayoutResId();
    }

    /**
     * A subclass must override this or getLayoutId, because 0 names no layout and inflation fails.
     */
    protected int getLayoutResId() {
        return 0;
    }

    protected void init() {
        initViews();
    }

    protected void initViews() {
    }

    protected FragmentActivity getMActivity() {
        return activity;
    }

    protected Context getMContext() {
        return context;
    }

    @Override
    public void onAttach(@NonNull Context ctx) {
        super.onAttach(ctx);
        context = ctx;
        // Both fields stay null until attach, so no helper that uses them may run earlier.
        activity = requireActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // Binding comes before init, so the views ButterKnife injects are already set when setup
        // runs.
        ButterKnife.bind(this, view);
        init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A screen that registers with EventBus during setup is unregistered here along with its
        // view, so no registration outlives it.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only a change to visible calls the hook. At start, show(0) leaves the first screen as it
        // was, so that screen gets no onFragmentShow until it is hidden and shown again.
        if (!hidden) onFragmentShow();
    }

    protected void onFragmentShow() {
    }

    protected void loadFeedAd(FrameLayout container) {
        AdSdk.loadFeedAd(activity, container);
    }

    protected void setAdContainer(FrameLayout container) {
        loadFeedAd(container);
    }

    /** Shows a video ad; onAdClosed runs when it closes. */
    protected void showVideoAd() {
        AdSdk.showVideoAd(activity, this::onAdClosed);
    }

    protected void launchPending() {
        showVideoAd();
    }

    protected void onAdClosed() {
        onViewReady();
    }

    protected void onViewReady() {
    }

    protected void showTip(String tip) {
        ToastUtils.showShort(tip);
    }

    protected void showLoading(String tip) {
        // Each call builds a new dialog and overwrites the field, so pair every showLoading with
        // hideLoading before the next one.
        loading = new QMUITipDialog.Builder(context).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord(tip).create();
        loading.show();
    }

    protected void hideLoading() {
        if (loading != null) loading.dismiss();
    }
}
