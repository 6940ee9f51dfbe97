package com.quamedex.sgdql.zruhmvlfx.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import guoh.huonj.ctvgybh.R;

import java.util.List;

/**
 * A screen that shows, under its label, what it was handed: a video's path, or how many items
 * came as MODEL_LIST. Its editing or casting work is not in this program's files.
 */
public class BaseActivity extends AppCompatActivity {
    protected static void start(Context context, Class<?> screen, String path) {
        context.startActivity(new Intent(context, screen).putExtra("path", path));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText(text());
        setContentView(view);
    }

    protected CharSequence text() {
        List<?> list = (List<?>) getIntent().getSerializableExtra("MODEL_LIST");
        return list == null ? getIntent().getStringExtra("path") : getString(R.string.items, list.size());
    }
}
