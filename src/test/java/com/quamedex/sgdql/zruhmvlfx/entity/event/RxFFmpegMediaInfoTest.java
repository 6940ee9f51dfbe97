/*
 * Robolectric tests that give the shadowed MediaMetadataRetriever fixed metadata for one path,
 * build RxFFmpegMediaInfo on that path and check the bit rate and frame rate it reports; a second
 * path gets no metadata.
 */
package com.quamedex.sgdql.zruhmvlfx.entity.event;

import static android.media.MediaMetadataRetriever.METADATA_KEY_BITRATE;
import static android.media.MediaMetadataRetriever.METADATA_KEY_DURATION;
import static android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/** Bit rate and frame rate as the host's media classes report them; 400 and 50 when they don't. */
@RunWith(RobolectricTestRunner.class)
public class RxFFmpegMediaInfoTest {
    @Test
    public void readsBitRateAndFrameRate() {
        ShadowMediaMetadataRetriever.addMetadata("/sdcard/a.mp4", METADATA_KEY_BITRATE, "1200000");
        ShadowMediaMetadataRetriever.addMetadata("/sdcard/a.mp4", METADATA_KEY_VIDEO_FRAME_COUNT, "250");
        // Duration is in milliseconds, so 250 frames over 10000 ms is the 25 frames per second
        // checked below.
        ShadowMediaMetadataRetriever.addMetadata("/sdcard/a.mp4", METADATA_KEY_DURATION, "10000");
        RxFFmpegMediaInfo info = new RxFFmpegMediaInfo("/sdcard/a.mp4");
        // The expected 1200 is 1200000 bits per second divided by 1000, and the zero delta demands
        // an exact match.
        assertEquals(1200, info.getBitRate(), 0);
        assertEquals(25, info.getFrameRate(), 0);
    }

    @Test
    public void keepsDefaultsWhenNothingIsReported() {
        // No metadata was added for this path.
        RxFFmpegMediaInfo info = new RxFFmpegMediaInfo("/sdcard/b.mp4");
        assertEquals(400, info.getBitRate(), 0);
        assertEquals(50, info.getFrameRate(), 0);
    }
}
