/*
 * Binds PhoneAttribute items to list rows: each row shows the item's name, its first column's name
 * and value as a header, and all of its columns in a nested GridView.
 */
package com.calsalix.toollib.fragment.inner.adapter;

import android.widget.GridView;

import com.calsalix.toollib.R;
import com.calsalix.toollib.fragment.base.recyclerviewbase.BaseQuickAdapter;
import com.calsalix.toollib.fragment.base.recyclerviewbase.BaseViewHolder;

import toolkit.shared.base.app.features.adapter.PhoneAttributeGridAdapter;
import toolkit.shared.base.app.features.model.PhoneAttribute;

import java.util.List;

public class PhoneAttributeAdapter extends BaseQuickAdapter {
    public PhoneAttributeAdapter(List<PhoneAttribute> attributes) {
        super(R.layout.listitem_phone_attribute, attributes);
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        // The constructor takes a List<PhoneAttribute>, which is what this cast relies on.
        PhoneAttribute item = (PhoneAttribute) o;
        holder.setText(R.id.tv_name, item.name);
        // With null or empty columns the texts and grid are cleared, so a reused row keeps
        // nothing from the item it showed before.
        if (item.columns != null && item.columns.size() > 0) {
            // Only the first column fills the header; the grid below receives the whole columns
            // list, so that first column appears there as well.
            holder.setText(R.id.tv_columnName,item.columns.get(0).name);
            holder.setText(R.id.tv_columnValue,item.columns.get(0).value);
            //显示更多
            PhoneAttributeGridAdapter gridAdapter = new PhoneAttributeGridAdapter(context, item.columns);
            GridView columnGV = (GridView) holder.getView(R.id.gv_column);
            columnGV.setAdapter(gridAdapter);
        } else {
            holder.setText(R.id.tv_columnName, "");
            holder.setText(R.id.tv_columnValue, "");
            ((GridView) holder.getView(R.id.gv_column)).setAdapter(null);
        }
    }
}
