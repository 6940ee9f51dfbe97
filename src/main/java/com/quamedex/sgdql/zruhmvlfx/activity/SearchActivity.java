/*
 * Builds a one-screen list of catalogue entries from DataProvider and shows it through
 * ArticleHor1Adapter. The two start methods choose the mode by extra: a position picks a single
 * entry, otherwise the keyword filters all titles. The list is the whole content view, so no
 * layout file is used.
 */
package com.quamedex.sgdql.zruhmvlfx.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quamedex.sgdql.zruhmvlfx.adapter.ArticleHor1Adapter;
import com.quamedex.sgdql.zruhmvlfx.entity.DataModel;
import com.quamedex.sgdql.zruhmvlfx.util.DataProvider;

import java.util.ArrayList;
import java.util.List;

/** Lists the catalogue entries whose title holds the keyword, or the one entry at a position. */
public class SearchActivity extends AppCompatActivity {
    public static void startSearch(Context context, String keyword, int type) {
        context.startActivity(new Intent(context, SearchActivity.class).putExtra("keyword", keyword));
    }

    public static void startWithPosition(Context context, int position) {
        context.startActivity(new Intent(context, SearchActivity.class).putExtra("position", position));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<DataModel> found = new ArrayList<>();
        // -1 marks a missing position, so a position extra takes precedence over any keyword;
        // startWithPosition with -1 falls through to an empty keyword and lists every entry.
        int position = getIntent().getIntExtra("position", -1);
        if (position != -1) {
            // The position indexes DataProvider's list directly; a value outside it makes get
            // throw.
            found.add(DataProvider.getDataList().get(position));
        } else {
            // No keyword yet (imageView4 before any search) holds in every title.
            String keyword = getIntent().getExtras().getString("keyword", "");
            for (DataModel model : DataProvider.getDataList()) {
                // contains is exact and case-sensitive: keyword ab matches xabz but not AB.
                if (model.title.contains(keyword)) found.add(model);
            }
        }
        ArticleHor1Adapter adapter = new ArticleHor1Adapter();
        adapter.setNewInstance(found);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        setContentView(list);
    }
}
