/*
 * An AsyncTask that runs the lib.app.core scan off the main thread, turns each ConnectDeviceBean
 * into a WifiDevice, and hands the list to WifiScanTaskCallback from onPostExecute on the main
 * thread.
 */
package toolkit.shared.base.app.features.task;

import android.content.Context;
import android.os.AsyncTask;

import com.qg.keyswnfi.bean.ConnectDeviceBean;

import toolkit.shared.base.app.features.activity.WifiScanTaskCallback;
import toolkit.shared.base.app.features.model.WifiDevice;

import java.util.ArrayList;

/**
 * The tool library's device scan: runs lib.app.core.task.WifiScanTask's sweep and reports the
 * devices as WifiDevice.
 */
public class WifiScanTask extends AsyncTask<Void, Void, ArrayList<WifiDevice>> {
    public Context context;
    public WifiScanTaskCallback callback;

    public WifiScanTask(Context context, WifiScanTaskCallback callback) {
        // Keeps only the application context, so no activity is held through the context while the
        // task runs.
        this.context = context.getApplicationContext();
        this.callback = callback;
    }

    @Override
    protected ArrayList<WifiDevice> doInBackground(Void... voids) {
        ArrayList<WifiDevice> devices = new ArrayList<>();
        // The result keeps the scan's order; an empty scan yields an empty list, which is still
        // passed to the callback.
        for (ConnectDeviceBean bean : lib.app.core.task.WifiScanTask.scan(context)) {
            devices.add(new WifiDevice(bean.getAddressName(), bean.getDeviceName()));
        }
        return devices;
    }

    @Override
    protected void onPostExecute(ArrayList<WifiDevice> devices) {
        callback.onScanResult(devices);
    }
}
