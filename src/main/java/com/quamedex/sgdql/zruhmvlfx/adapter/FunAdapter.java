/*
 * Pairs each icon resource in the given list with the word at the same position in fun_names.
 */
package com.quamedex.sgdql.zruhmvlfx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import guoh.huonj.ctvgybh.R;

import java.util.List;

/** The tools, each by its icon and, from the array fun_names, its word. */
public class FunAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public FunAdapter(List<Integer> icons) {
        super(R.layout.item_fun, icons);
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer item) {
        // The word is chosen by the icon's position, so fun_names needs at least as many words as
        // there are icons, in the same order.
        holder.setImageResource(R.id.icon, item)
                .setText(R.id.name, getContext().getResources().getStringArray(R.array.fun_names)[getItemPosition(item)]);
    }
}
