/*
 * Binds WiFIFunction entries into the main grid's item_wifi_function cells, each with a title and
 * an icon. Each bind attaches a WiFiFunctionClickListener built from this adapter and the entry.
 * Through that listener the entry's id reaches the onItemClick callback, which a caller assigns.
 */
package com.qg.keyswnfi.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.qg.keyswnfi.R;
import com.qg.keyswnfi.base.recyclerviewbase.BaseQuickAdapter;
import com.qg.keyswnfi.base.recyclerviewbase.BaseViewHolder;
import com.qg.keyswnfi.bean.WiFIFunction;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import wifi.listeners.WiFiFunctionClickListener;

/**
 * The main screen's function grid; a tap hands the entry's id to onItemClick.
 */
public class WiFiFunctionAdapter extends BaseQuickAdapter {
    /**
     * Stays null until assigned, so a tap before then has no handler to reach.
     */
    @Nullable
    public Function1<? super Integer, Unit> onItemClick;

    public WiFiFunctionAdapter(List<WiFIFunction> data) {
        super(R.layout.item_wifi_function, data);
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        // Items must be WiFIFunction instances; anything else throws ClassCastException.
        WiFIFunction function = (WiFIFunction) item;
        holder.setText(R.id.tv_function_title, function.title);
        ((ImageView) holder.getView(R.id.iv_function_icon)).setImageResource(function.icon);
        // The listener is replaced on every bind, so a recycled cell always reports the entry it
        // currently shows.
        holder.itemView.setOnClickListener(new WiFiFunctionClickListener(this, function));
    }
}
