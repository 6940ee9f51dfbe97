/*
 * Reads a media file's bit rate and frame rate in the constructor. It asks RxFFmpegInvoke for an
 * info string and parses it, falling back to 400 and 50 when a key is absent.
 */
package com.quamedex.sgdql.zruhmvlfx.entity.event;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

public class RxFFmpegMediaInfo {
    private float bitRate = 400;
    private float frameRate = 50;
    private final String path;

    public RxFFmpegMediaInfo(String path) {
        this.path = path;
        String mediaInfo = RxFFmpegInvoke.getInstance().getMediaInfo(path);
        System.out.println(mediaInfo);
        // Entries split on ";" and then on "="; only the first two parts count, and a repeated key
        // keeps its last value. The number is the text before the last space, so "25 x" gives 25.
        // A value with no space, or a non-numeric prefix, throws out of the constructor.
        for (String entry : mediaInfo.split(";")) {
            String[] keyValue = entry.split("=");
            if (keyValue.length > 1) {
                if (keyValue[0].equals(BIT_RATE_TITLE)) {
                    bitRate = Float.parseFloat(keyValue[1].substring(0, keyValue[1].lastIndexOf(" ")));
                }
                if (keyValue[0].equals(FRAME_RATE_TITLE)) {
                    frameRate = Float.parseFloat(keyValue[1].substring(0, keyValue[1].lastIndexOf(" ")));
                }
            }
        }



    }

    /**
     * 获取文件比特率
     */
    private static final String BIT_RATE_TITLE = "videostream_codecpar_bit_rate";
    /**
     * 获取文件帧率
     */
    private static final String FRAME_RATE_TITLE = "videostream_r_frame_rate";


    public float getBitRate() {
        return bitRate;
    }

    public float getFrameRate() {
        return frameRate;
    }
    public String getPath() {
        return path;
    }
    public void print() {
        System.out.println("RxFFmpegMediaInfo{" +
                "bitRate=" + bitRate +
                ", frameRate=" + frameRate +
                '\'' +
                '}');
    }
}
