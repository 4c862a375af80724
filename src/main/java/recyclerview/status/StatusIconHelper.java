/*
 * Holds an integer state that starts at 1 and that FooterRetryListener reads and resets. It shows
 * or hides the loading, error and end icons in a given view holder.
 */
package recyclerview.status;

import com.qg.keyswnfi.R;
import com.qg.keyswnfi.base.recyclerviewbase.BaseViewHolder;

public final class StatusIconHelper {
    public int state = 1;

    public final void setLoadingIcon(BaseViewHolder holder, boolean visibility) {
        holder.setVisible(R.id.loadingIcon, visibility);
    }

    public final void setErrorIcon(BaseViewHolder holder, boolean visibility) {
        holder.setVisible(R.id.errorIcon, visibility);
    }

    public final void setEndIcon(BaseViewHolder holder, boolean visibility) {
        holder.setVisible(R.id.endIcon, visibility);
    }
}
