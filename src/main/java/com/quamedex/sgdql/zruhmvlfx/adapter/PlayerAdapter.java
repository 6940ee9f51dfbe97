/*
 * Binds each MediaModel from the media store into item_player, writing only its name into the name
 * view.
 */
package com.quamedex.sgdql.zruhmvlfx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quexin.pickmedialib.MediaModel;

import guoh.huonj.ctvgybh.R;

/** The local videos, each by its name. */
public class PlayerAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {
    public PlayerAdapter() {
        // No list is passed here; rows arrive later, when the owner sets the data.
        super(R.layout.item_player);
    }

    @Override
    protected void convert(BaseViewHolder holder, MediaModel item) {
        holder.setText(R.id.name, item.getName());
    }
}
