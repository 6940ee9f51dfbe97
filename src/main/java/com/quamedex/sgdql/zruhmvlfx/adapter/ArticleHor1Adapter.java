/*
 * Binds each DataModel into item_article, putting its title and category into two text views;
 * SearchActivity fills it with setNewInstance.
 */
package com.quamedex.sgdql.zruhmvlfx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quamedex.sgdql.zruhmvlfx.entity.DataModel;

import guoh.huonj.ctvgybh.R;

/** Catalogue entries, each by its title and category. */
public class ArticleHor1Adapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public ArticleHor1Adapter() {
        super(R.layout.item_article);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        // setText returns the holder, so both fields are set in one chain.
        holder.setText(R.id.title, item.title).setText(R.id.category, item.movieContentType);
    }
}
