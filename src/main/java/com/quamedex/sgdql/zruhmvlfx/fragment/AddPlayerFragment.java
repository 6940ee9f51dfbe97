/*
 * Fragment listing local videos in a three-column grid, with a banner, a search box, an add button
 * and a feed ad. Every tap stores its intent in a field (keyword, pendingAction, selectedModel,
 * selectedItem) and calls showVideoAd; onAdClosed and the posted handleNextAction then start the
 * matching screen and clear that state. Videos come from MediaStore on Android 10 and up and from
 * MediaUtils on older versions. Picked videos are copied into the app's video directory, after
 * which a RefreshEvent reloads this list and any other subscriber's.
 */
package com.quamedex.sgdql.zruhmvlfx.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import c.d.a.i0;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quamedex.sgdql.zruhmvlfx.App;
import com.quamedex.sgdql.zruhmvlfx.activity.Detail2Activity;
import com.quamedex.sgdql.zruhmvlfx.activity.ScangActivity;
import com.quamedex.sgdql.zruhmvlfx.activity.SearchActivity;
import com.quamedex.sgdql.zruhmvlfx.activity.TpingActivity;
import com.quamedex.sgdql.zruhmvlfx.activity.VideoPlayer;
import com.quamedex.sgdql.zruhmvlfx.ad.AdFragment;
import com.quamedex.sgdql.zruhmvlfx.adapter.ImageTitleAdapter;
import com.quamedex.sgdql.zruhmvlfx.adapter.PlayerAdapter;
import com.quamedex.sgdql.zruhmvlfx.decoration.GridSpaceItemDecoration;
import com.quamedex.sgdql.zruhmvlfx.entity.DataModel;
import com.quamedex.sgdql.zruhmvlfx.entity.event.RefreshEvent;
import com.quamedex.sgdql.zruhmvlfx.util.DataProvider;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.quexin.pickmedialib.MediaFileUtils;
import com.quexin.pickmedialib.MediaModel;
import com.quexin.pickmedialib.MediaUtils;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParameter;
import com.quexin.pickmedialib.PickerMediaResult;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import guoh.huonj.ctvgybh.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddPlayerFragment extends AdFragment {


    @BindView(R.id.rv)
    RecyclerView rv;


    @BindView(R.id.qib_add)
    QMUIAlphaImageButton qibAdd;

    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.fl_feed)
    FrameLayout flFeed;

    @BindView(R.id.qib_refresh)
    QMUIAlphaTextView qibRefresh;

    @BindView(R.id.imageView4)
    ImageView imageView4;

    @BindView(R.id.search)
    EditText search;
    private PlayerAdapter adapter;
    @BindView(R.id.qib_search)
    QMUIAlphaImageButton qibSearch;



    /* ---------------- 运行时状态 ---------------- */
    private MediaModel selectedItem;      // 点击的 Item
    private DataModel selectedModel;
    private String keyword;
    private int pendingAction = -1;   // -1 无动作 / 1 搜索 / 2 新建
    private ActivityResultLauncher<PickerMediaParameter> pickerLauncher;
    private boolean firstLoad = true;   // 为 true 时 onResume 在有权限时重新加载

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_player_add;
    }


    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        loadFeedAd(flFeed);

        qibSearch.setOnClickListener(this::onSearchClick);

        /* ---------- Banner ---------- */


        banner.setAdapter(new ImageTitleAdapter(DataProvider.getDataByType("动画").subList(5, 10)));
        // The banner shows items 5 to 9 of the "动画" data, so that type needs at least ten entries
        // or subList throws; pages advance every 4000 ms.
        banner.setLoopTime(4000);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Banner items are DataModel instances, so the cast holds; onAdClosed opens that
                // item's detail page.
                selectedModel = (DataModel) data;
                showVideoAd();
            }
        });

        qibAdd.setOnClickListener(this::onAddClick);


        /* ---------- RecyclerView ---------- */
        adapter = new PlayerAdapter();
        // Three columns, with 14 dp and 12 dp spacing converted to pixels for the decoration.
        rv.setLayoutManager(new GridLayoutManager(activity, 3));
        rv.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(context, 14), QMUIDisplayHelper.dp2px(context, 12)));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        // Shown whenever the list is empty, including when no videos match.
        adapter.setEmptyView(R.layout.empty_view);

        /* ---------- 刷新按钮 ---------- */
        qibRefresh.setOnClickListener(this::onRefreshClick);
        imageView4.setOnClickListener(this::onImageClick);

        loadLocalVideos();
    }

    /* ---------------- 回调 ---------------- */
    private void onSearchClick(View v) {
        // An empty keyword shows a tip and skips the ad; otherwise the search runs after the ad
        // closes.
        keyword = search.getText().toString();
        QMUIKeyboardHelper.hideKeyboard(search);
        if (TextUtils.isEmpty(keyword)) {
            showTip("未输入关键词");
        } else {
            pendingAction = 1;
            showVideoAd();
        }
    }

    private void onAddClick(View v) {
        // A value of 2 makes onAdClosed open ScangActivity.
        pendingAction = 2;
        showVideoAd();
    }

    private void onItemClick(BaseQuickAdapter a, View v, int p) {
        // Played later by handleNextAction, not by onAdClosed.
        selectedItem = adapter.getItem(p);
        showVideoAd();
    }

    private void onRefreshClick(View v) {
        checkStoragePermission();
    }

    private void onImageClick(View v) {
        // Takes the same search path as the search button, using whatever keyword was last stored.
        pendingAction = 1;
        showVideoAd();
    }

    private void onLocalVideosLoaded(ArrayList<MediaModel> list) {
        hideLoading();
        adapter.setNewInstance(list);
    }

    /* ---------------- 数据 ---------------- */
    private void loadLocalVideos() {
        // Hidden first because the MediaStore path never calls onLocalVideosLoaded.
        hideLoading();
        // Android 10 and up read MediaStore, since RELATIVE_PATH and queryMediaStore need API 29.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            queryMediaStore();
        } else {
            MediaUtils.loadVideos(activity, App.getInstance().getVideoPath(), this::onLocalVideosLoaded);
        }
    }

    /* ===== 扫描方法 ===== */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private void queryMediaStore() {
        // Only the directory's last name is matched. A video path ending in "Movies/Clips" gives
        // "Clips", and the pattern "%/Clips/%" matches a RELATIVE_PATH of "Movies/Clips/". A
        // folder at the volume root, "Clips/", has no slash before the name and is not matched.
        final String SUB_DIR = new File(App.getInstance().getVideoPath()).getName();

        // try-with-resources closes the cursor; DATE_ADDED is projected but never read.
        try (Cursor cursor = activity.getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{
                        MediaStore.Video.Media.DISPLAY_NAME,
                        MediaStore.Video.Media.DATA,
                        MediaStore.Video.Media.DATE_ADDED
                },
                // 只取指定相对路径下的文件
                MediaStore.Video.Media.RELATIVE_PATH + " LIKE ?",
                new String[]{"%/" + SUB_DIR + "/%"},
                null)) {
            List<MediaModel> found = new ArrayList<>();
            // A null cursor still replaces the list with an empty one, which shows the empty view.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String name = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME));
                    // The DATA column holds the file path, which later serves as the playback
                    // path.
                    String uri = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                    found.add(new MediaModel(name, uri, ""));
                }
            }
            adapter.setNewInstance(found);
        }
    }

    /* ---------------- 权限 ---------------- */
    private void checkStoragePermission() {
        // Loads at once when i0.f returns true; otherwise the i0 chain reports back through
        // onPermissionResult.
        if (i0.f(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            loadLocalVideos();
        } else {
            i0.p(activity).h(Manifest.permission.WRITE_EXTERNAL_STORAGE).k(this::onPermissionResult);
        }
    }

    private void onPermissionResult(List<String> granted, boolean all) {
        // When all is false, the list stays as it was and a tip is shown.
        if (all) {
            loadLocalVideos();
        } else {
            showTip("需要存储权限加载本地视频");
        }
    }

    /* ---------------- 生命周期 ---------------- */
    @Override
    public void onAttach(@NonNull Context ctx) {
        super.onAttach(ctx);
        // Registered in onAttach because AndroidX requires registerForActivityResult before the
        // fragment is created; handleNextAction launches it for case 2.
        pickerLauncher = registerForActivityResult(
                new PickerMediaContract(),
                this::onPickerResult);
    }

    @Override
    public void onResume() {
        super.onResume();
        // firstLoad limits this to one reload per refresh, and it turns false only after a load
        // that had permission.
        if (firstLoad && i0.f(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            loadLocalVideos();
            firstLoad = false;
        }
    }
    private void onPickerResult(PickerMediaResult r) {
        if (r.isSuccess()) {
            // The loading message is cleared when the RefreshEvent reload calls hideLoading.
            showLoading("视频过大,请稍等...");
            if (r.getType() == 2) {
                for (MediaModel t : r.getMediaList()) {
                    MediaFileUtils.copyFile(t.getPath(), App.getInstance().getVideoPath() + "/" + t.getName());
                    MediaUtils.scanFile(activity, App.getInstance().getVideoPath() + "/" + t.getName());

                }
            }
            // After 500 ms, a RefreshEvent reaches refresh here and in any other subscribed
            // fragment, so those lists reload with the copied files.
            rv.postDelayed(()->{
                EventBus.getDefault().post(new RefreshEvent());
            },500);
            pendingAction = -1;
        }
    }

    @Override
    protected void onAdClosed() {
        super.onAdClosed();

        if (selectedModel != null) {
            // A banner pick takes precedence over pendingAction; otherwise 1 starts a search for
            // keyword with 5, and 2 opens ScangActivity.
            Detail2Activity.start(context, selectedModel);

        }else {
            if (pendingAction != -1) {
                if (pendingAction == 1)
                    SearchActivity.startSearch(context, keyword, 5);
                else if (pendingAction == 2)
                    startActivity(new Intent(context, ScangActivity.class));
            }
        }

        // Posted, so it runs after this method returns. pendingAction is reset below first, so
        // handleNextAction sees -1 and takes its selectedItem branch.
        rv.post(this::handleNextAction);

        /* 清除临时状态，防重复 */
        selectedModel = null;
        // Clearing both fields keeps a later ad close from repeating the same navigation.
        pendingAction = -1;
    }

    private void handleNextAction() {
        if (pendingAction != -1) {
            switch (pendingAction) {
                case 1:
                    startActivity(new Intent(context, TpingActivity.class));
                    break;
                case 2:
                    /* 打开媒体选择器 */
                    PickerMediaParameter parameter = new PickerMediaParameter();
                    parameter.video();
                    // Passes the action value, 2, as the picker's request code.
                    parameter.requestCode(pendingAction);
                    pickerLauncher.launch(parameter);
                    break;
            }
        } else if (selectedItem != null) {
            // Plays the tapped local video by name and path; selectedItem is cleared afterwards in
            // every case.
            VideoPlayer.Companion.start(activity, selectedItem.getName(), selectedItem.getPath());
        }
        selectedItem = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshEvent event){
        // Resetting firstLoad lets the next onResume reload again once permission is present.
        firstLoad = true;
        loadLocalVideos();
    }
}
