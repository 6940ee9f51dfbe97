package adsdk;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad network's SDK, which is not rebuilt here: it shows no ad. A video ad closes
 * at once; a feed ad leaves its container empty.
 */
public final class AdSdk {
    public static void showVideoAd(Activity activity, Runnable onClose) {
        onClose.run();
    }

    public static void loadFeedAd(Activity activity, FrameLayout container) {
        container.removeAllViews();
    }
}
