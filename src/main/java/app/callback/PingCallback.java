/*
 * Adapts the core ping callback so implementers write onPingResult instead; the inherited onResult
 * forwards every result there, and error() still needs its own implementation.
 */
package app.callback;

import com.qg.keyswnfi.bean.PingResultBean;

/**
 * The same callback under the name onPingResult.
 */
public interface PingCallback extends app.wifi.core.callback.PingCallback {
    void onPingResult(PingResultBean bean);

    @Override
    default void onResult(PingResultBean bean) {
        onPingResult(bean);
    }
}
