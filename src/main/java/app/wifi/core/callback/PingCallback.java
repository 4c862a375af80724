/*
 * Result sink of PingTask, called on the main thread from its onPostExecute.
 */
package app.wifi.core.callback;

import com.qg.keyswnfi.bean.PingResultBean;

/**
 * Receives what a PingTask found: one result, or error() when the host did not answer.
 */
public interface PingCallback {
    void onResult(PingResultBean bean);

    void error();
}
