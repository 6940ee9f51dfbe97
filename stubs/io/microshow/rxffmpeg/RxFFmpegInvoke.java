package io.microshow.rxffmpeg;

import android.media.MediaMetadataRetriever;

import java.io.IOException;

/**
 * Replaces RxFFmpeg's media info (not served here): reads a video's bit rate and frame rate with
 * Android's own MediaMetadataRetriever and writes them as "key=value unit;" entries, leaving out
 * what the file doesn't report.
 */
public class RxFFmpegInvoke {
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    public String getMediaInfo(String path) {
        StringBuilder info = new StringBuilder();
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(path);
            String bitRate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
            String frames = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (bitRate != null) {
                info.append("videostream_codecpar_bit_rate=").append(Long.parseLong(bitRate) / 1000).append(" kb/s;");
            }
            if (frames != null && duration != null && Long.parseLong(duration) > 0) {
                info.append("videostream_r_frame_rate=").append(Long.parseLong(frames) * 1000 / Long.parseLong(duration)).append(" fps;");
            }
        } catch (RuntimeException | IOException e) {
            // a file that can't be read reports nothing
        }
        return info.toString();
    }
}
