/*
 * Feeds the banner: onCreateHolder inflates item_banner for each slide and onBindView writes the
 * entry's title into it, leaving the layout's image as it is.
 */
package com.quamedex.sgdql.zruhmvlfx.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quamedex.sgdql.zruhmvlfx.entity.DataModel;
import com.youth.banner.adapter.BannerAdapter;

import guoh.huonj.ctvgybh.R;

import java.util.List;

/** The banner's slides: a placeholder image under each entry's title. */
public class ImageTitleAdapter extends BannerAdapter<DataModel, ImageTitleAdapter.Holder> {
    public ImageTitleAdapter(List<DataModel> list) {
        super(list);
    }

    @Override
    public Holder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the banner's list adds the view itself.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false));
    }

    @Override
    public void onBindView(Holder holder, DataModel data, int position, int size) {
        ((TextView) holder.itemView.findViewById(R.id.title)).setText(data.title);
    }

    /**
     * A bare holder: the title view is looked up with findViewById on each bind rather than being
     * kept in a field.
     */
    static class Holder extends RecyclerView.ViewHolder {
        Holder(View view) {
            super(view);
        }
    }
}
