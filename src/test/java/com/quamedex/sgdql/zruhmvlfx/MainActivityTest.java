/*
 * Drives MainActivity under Robolectric from a launcher intent and checks each screen's jobs by
 * clicking its views and reading the intents it starts. MediaProvider answers for the media
 * authority, so the app's media queries and the uris built in pick read the static rows that start
 * fills. The helpers share one pattern: act on the visible fragment, idle the main looper so
 * posted work runs, then take the next started intent with started.
 */
package com.quamedex.sgdql.zruhmvlfx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.quamedex.sgdql.zruhmvlfx.activity.Detail2Activity;
import com.quamedex.sgdql.zruhmvlfx.activity.ImageTPActivity;
import com.quamedex.sgdql.zruhmvlfx.activity.ScangActivity;
import com.quamedex.sgdql.zruhmvlfx.activity.SearchActivity;
import com.quamedex.sgdql.zruhmvlfx.activity.TpingActivity;
import com.quamedex.sgdql.zruhmvlfx.activity.VideoPlayer;
import com.quamedex.sgdql.zruhmvlfx.activity.VideoTPActivity;
import com.quamedex.sgdql.zruhmvlfx.activity.video.CutActivity;
import com.quamedex.sgdql.zruhmvlfx.activity.video.SplicingVideoActivity;
import com.quamedex.sgdql.zruhmvlfx.entity.DataModel;
import com.quamedex.sgdql.zruhmvlfx.entity.event.RefreshEvent;
import com.quamedex.sgdql.zruhmvlfx.util.DataProvider;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import castsdk.CastDevice;
import guoh.huonj.ctvgybh.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The jobs of the three screens, through MainActivity as the launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** The host's media store: rows of name and path; content://media/.../n serves row n. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Static, so the provider instance Robolectric creates and the tests see the same rows;
         * start clears the list before each test.
         */
        static final List<String[]> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The columns are fixed as display name, then data path, which matches the order of
            // each row array.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATA});
            String last = uri.getLastPathSegment();
            for (int i = 0; i < rows.size(); i++) {
                // A numeric last segment selects that one row, so .../1 gives b.mp4; any other
                // last segment, such as a collection uri's, returns every row, and an index past
                // the end gives an empty cursor.
                if (!last.matches("\\d+") || Integer.parseInt(last) == i) cursor.addRow(rows.get(i));
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private MainActivity activity;

    @Before
    public void start() {
        MediaProvider.rows.clear();
        MediaProvider.rows.add(new String[]{"a.mp4", "/sdcard/Movies/a.mp4"});
        MediaProvider.rows.add(new String[]{"b.mp4", "/sdcard/Movies/b.mp4"});
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("guoh.huonj.ctvgybh");
        // setup runs create, start, resume and visible, so the first screen is shown and laid out
        // before each test.
        activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    @After
    public void detachDevice() {
        // The field is static, so without this a device set in casts would carry over into later
        // tests.
        CastDevice.attached = null;
    }

    /** The launcher starts on the local videos screen; the tabs switch to the other two. */
    @Test
    public void startsAndSwitchesScreens() {
        assertEquals("AddPlayerFragment", shown());
        // Tab indexes follow MainActivity's fragment order: 0 AddPlayerFragment, 1
        // AddPlayer1Fragment, 2 Tp2Fragment.
        tab(1);
        assertEquals("AddPlayer1Fragment", shown());
        tab(2);
        assertEquals("Tp2Fragment", shown());
        assertTrue(((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(2).isSelected());
    }

    /** The grid lists the videos the media store finds; with none the empty view shows. */
    @Test
    public void listsLocalVideos() {
        RecyclerView grid = view(R.id.rv);
        assertEquals(2, grid.getAdapter().getItemCount());
        // Each item view is itself the TextView that holds the name.
        assertEquals("a.mp4", ((TextView) grid.findViewHolderForAdapterPosition(0).itemView).getText().toString());
        MediaProvider.rows.clear();
        EventBus.getDefault().post(new RefreshEvent());
        ShadowLooper.idleMainLooper();
        // With no rows, the grid's only child is the empty view, whose nested text text() gathers
        // into one string.
        assertEquals("暂无视频", text(grid.getChildAt(0)));
    }

    /** A banner tap opens Detail2Activity for entry 5 of the "动画" entries. */
    @Test
    public void bannerOpensDetail() {
        Banner banner = view(R.id.banner);
        // ViewPager2 keeps its pages in a RecyclerView at child 0, so a slide can be clicked like
        // a list item.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        clickItem(pages, banner.getCurrentItem());
        DataModel model = (DataModel) started(Detail2Activity.class).getSerializableExtra("model");
        assertEquals(DataProvider.getDataByType("动画").get(5).title, model.title);
    }

    /** A keyword opens SearchActivity, which lists the titles that hold it; imageView4 repeats it; none shows a tip. */
    @Test
    public void searches() {
        EditText search = view(R.id.search);
        search.setText("星河");
        click(R.id.qib_search);
        Intent intent = started(SearchActivity.class);
        assertEquals("星河", intent.getStringExtra("keyword"));
        // Replays the intent that was just started to build SearchActivity; the first child of its
        // content view is the list it sets.
        ViewGroup content = Robolectric.buildActivity(SearchActivity.class, intent).setup().get().findViewById(android.R.id.content);
        assertEquals(5, ((RecyclerView) content.getChildAt(0)).getAdapter().getItemCount());
        click(R.id.imageView4);
        assertEquals("星河", started(SearchActivity.class).getStringExtra("keyword"));
        search.setText("");
        click(R.id.qib_search);
        // getNextStartedActivity consumes queued intents, so null here means the empty keyword
        // started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("未输入关键词", text(ShadowToast.getLatestToast().getView()));
    }

    /** The add button opens ScangActivity. */
    @Test
    public void addOpensScan() {
        click(R.id.qib_add);
        started(ScangActivity.class);
    }

    /** A tapped video plays in VideoPlayer. */
    @Test
    public void playsVideo() {
        // Row 1 of the store is b.mp4, and the player receives its name and path.
        clickItem(view(R.id.rv), 1);
        Intent intent = started(VideoPlayer.class);
        assertEquals("b.mp4", intent.getStringExtra("name"));
        assertEquals("/sdcard/Movies/b.mp4", intent.getStringExtra("path"));
    }

    /** Refresh asks for storage permission; refused shows a tip, granted reloads. */
    @Test
    public void refreshAsksPermission() {
        // Leaves one row in the store while the grid still shows two, so a reload shows up as a
        // change in count.
        MediaProvider.rows.remove(1);
        click(R.id.qib_refresh);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // -1 is PackageManager.PERMISSION_DENIED, which answers the request as refused.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1});
        assertEquals("需要存储权限加载本地视频", text(ShadowToast.getLatestToast().getView()));
        assertEquals(2, this.<RecyclerView>view(R.id.rv).getAdapter().getItemCount());
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        // The permission is now held, so this click reloads without asking and the grid drops to
        // the one remaining row.
        click(R.id.qib_refresh);
        assertEquals(1, this.<RecyclerView>view(R.id.rv).getAdapter().getItemCount());
    }

    /** A posted RefreshEvent reloads the grid. */
    @Test
    public void refreshEventReloads() {
        MediaProvider.rows.add(new String[]{"c.mp4", "/sdcard/Movies/c.mp4"});
        EventBus.getDefault().post(new RefreshEvent());
        // The count is read without idling the looper, so the reload must happen during post.
        assertEquals(3, this.<RecyclerView>view(R.id.rv).getAdapter().getItemCount());
    }

    /** The catalogue shows entries 70..99 500 ms after start; a tap plays the entry. */
    @Test
    public void catalogue() {
        tab(1);
        // view looks only in the visible fragment, so this rv is the catalogue's list, not the
        // local video grid that uses the same id.
        RecyclerView entries = view(R.id.rv);
        assertEquals(0, entries.getAdapter().getItemCount());
        // Entries appear only after 500 ms of main-looper time; 70..99 inclusive is 99 - 70 + 1 =
        // 30 entries.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(30, entries.getAdapter().getItemCount());
        clickItem(entries, 0);
        Intent intent = started(VideoPlayer.class);
        // Item 0 of the list is catalogue entry 70, the first of the range.
        DataModel model = DataProvider.getDataList().get(70);
        assertEquals(model.title, intent.getStringExtra("name"));
        assertEquals(model.movieContentType, intent.getStringExtra("path"));
    }

    /** A tool's picked video opens that tool with the path; so does cut. */
    @Test
    public void toolsOpenWithPickedVideo() {
        tab(2);
        // Item 5 of funList is the splicing tool, which opens the picker before its own screen.
        clickItem(view(R.id.funList), 5);
        pick(Activity.RESULT_OK, 0);
        assertEquals("/sdcard/Movies/a.mp4", started(SplicingVideoActivity.class).getStringExtra("path"));
        click(R.id.cutVideo);
        pick(Activity.RESULT_OK, 1);
        assertEquals("/sdcard/Movies/b.mp4", started(CutActivity.class).getStringExtra("path"));
    }

    /** Without a device casting shows a tip; with one the picks reach the cast screens. */
    @Test
    public void casts() {
        tab(2);
        click(R.id.imageTp);
        assertEquals("请先连接设备", text(ShadowToast.getLatestToast().getView()));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        CastDevice.attached = "TV";
        click(R.id.imageTp);
        // Two rows come back as data plus ClipData, and both reach ImageTPActivity in its
        // MODEL_LIST.
        pick(Activity.RESULT_OK, 0, 1);
        assertEquals(2, ((List<?>) started(ImageTPActivity.class).getSerializableExtra("MODEL_LIST")).size());
        click(R.id.videoTp);
        pick(Activity.RESULT_OK, 1);
        assertEquals(1, ((List<?>) started(VideoTPActivity.class).getSerializableExtra("MODEL_LIST")).size());
        click(R.id.mirrorTp);
        started(TpingActivity.class);
    }

    /** A cancelled pick opens nothing. */
    @Test
    public void cancelledPickOpensNothing() {
        tab(2);
        click(R.id.cutVideo);
        // With no rows, an empty result Intent is delivered as cancelled.
        pick(Activity.RESULT_CANCELED);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Answers the picker the way the system does: with the media store's uris of the rows picked. */
    private void pick(int resultCode, int... rows) {
        // The request holds the picker intent whose request code receiveResult needs to route the
        // answer.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Taking the picker from the plain started list too means started later sees the screen
        // opened after the pick, not the picker.
        shadowOf(activity).getNextStartedActivity(); // the picker itself
        Intent data = new Intent();
        for (int row : rows) {
            // Each uri is the picker's collection uri plus the row index, which
            // MediaProvider.query resolves to that row.
            Uri uri = Uri.withAppendedPath(request.getData(), String.valueOf(row));
            // One row goes in data alone. From the second row on, ClipData starts with the first
            // uri and each later uri is added, so rows 0,1 give data .../0 and a clip of .../0 and
            // .../1.
            if (data.getData() == null) data.setData(uri);
            else if (data.getClipData() == null) data.setClipData(ClipData.newRawUri("", data.getData()));
            if (data.getClipData() != null) data.getClipData().addItem(new ClipData.Item(uri));
        }
        shadowOf(activity).receiveResult(request, resultCode, data);
        // Idling runs any work the result handler posts, such as opening the next screen.
        ShadowLooper.idleMainLooper();
    }

    private static String text(View view) {
        // Views that are neither TextViews nor groups add nothing; a group joins its children's
        // text depth first, so a toast or empty view reads as one string.
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    private String shown() {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // The first fragment that is not hidden is the one MainActivity's show left visible;
            // null if all are hidden.
            if (!fragment.isHidden()) return fragment.getClass().getSimpleName();
        }
        return null;
    }

    private void tab(int index) {
        ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(index).performClick();
        // Fragment transactions commit asynchronously on the main looper, so idling applies show
        // before the test checks.
        ShadowLooper.idleMainLooper();
    }

    /** A view of the screen shown. */
    private <T extends View> T view(int id) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // The fragments reuse ids such as rv, so the search is limited to the visible
            // fragment's view.
            if (!fragment.isHidden()) return fragment.requireView().findViewById(id);
        }
        return null;
    }

    private void clickItem(RecyclerView list, int position) {
        // A holder exists only for a laid-out position; an off-screen one gives null, and this
        // line throws.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    private void click(int id) {
        view(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private Intent started(Class<? extends Activity> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Each call consumes one started intent, so checks must follow launch order; with none
        // started, intent is null and this line throws.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
