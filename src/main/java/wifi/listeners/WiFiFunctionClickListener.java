/*
 * Click listener bound to one WiFIFunction item, fixed when the listener is created. A tap passes
 * that item's id to the adapter's onItemClick callback, and does nothing when no callback is set.
 */
package wifi.listeners;

import android.view.View;

import com.qg.keyswnfi.adapter.WiFiFunctionAdapter;
import com.qg.keyswnfi.bean.WiFIFunction;

public final class WiFiFunctionClickListener implements View.OnClickListener {

    public final WiFiFunctionAdapter adapter;
    public final WiFIFunction data;

    public WiFiFunctionClickListener(WiFiFunctionAdapter adapter, WiFIFunction data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.onItemClick != null) {
            adapter.onItemClick.invoke(data.getId());
        }
    }

}
