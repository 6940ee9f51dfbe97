/*
 * Builds a vertical layout in code: the name extra as a line of text, then a VideoView that starts
 * playing the path extra at once.
 */
package com.quamedex.sgdql.zruhmvlfx.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity

/** Plays a video's path in a VideoView under its name. */
class VideoPlayer : AppCompatActivity() {
    companion object {
        /**
         * Either value may be null; a null name leaves the text line empty.
         */
        fun start(context: Context, name: String?, path: String?) {
            context.startActivity(Intent(context, VideoPlayer::class.java).putExtra("name", name).putExtra("path", path))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = LinearLayout(this)
        layout.orientation = LinearLayout.VERTICAL
        layout.addView(TextView(this).apply { text = intent.getStringExtra("name") })
        val video = VideoView(this)
        layout.addView(video)
        setContentView(layout)
        video.setVideoPath(intent.getStringExtra("path"))
        // VideoView holds a start request until the source is prepared, so start can follow
        // setVideoPath directly.
        video.start()
    }
}
