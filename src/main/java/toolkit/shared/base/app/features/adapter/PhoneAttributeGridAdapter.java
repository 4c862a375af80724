/*
 * A BaseAdapter over PhoneAttributeColumn entries: count and items come straight from the list
 * given at construction, ids are positions, and each cell view is inflated once and then reused
 * through convertView.
 */
package toolkit.shared.base.app.features.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calsalix.toollib.R;

import java.util.List;

import toolkit.shared.base.app.features.model.PhoneAttributeColumn;

/**
 * The grid of a phone-details group: one cell per column, its value above its name.
 */
public class PhoneAttributeGridAdapter extends BaseAdapter {
    public final Context context;
    public final List<? extends PhoneAttributeColumn> columns;

    public PhoneAttributeGridAdapter(Context context, List<? extends PhoneAttributeColumn> columns) {
        this.context = context;
        this.columns = columns;
    }

    @Override
    public int getCount() {
        return columns.size();
    }

    @Override
    public Object getItem(int position) {
        return columns.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id does not stay with its column when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled view when one is given; otherwise it inflates with attachToRoot
        // false, so that the parent adds the view itself.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.griditem_phone_attribute, parent, false);
        PhoneAttributeColumn column = columns.get(position);
        ((TextView) view.findViewById(R.id.tv_columnValue)).setText(column.value);
        ((TextView) view.findViewById(R.id.tv_columnName)).setText(column.name);
        return view;
    }
}
