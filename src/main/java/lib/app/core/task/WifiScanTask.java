/*
 * Runs a subnet sweep off the main thread: doInBackground calls scan with the application context,
 * and onPostExecute hands the list to the callback on the main thread. scan derives the subnet
 * from the WiFi address and mask and submits one Probe per other host to a fixed pool. It then
 * reads the futures in submission order, so results keep address order whatever finishes first.
 */
package lib.app.core.task;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;

import com.qg.keyswnfi.bean.ConnectDeviceBean;

import lib.app.core.ui.ScanCallback;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Finds the devices on the joined WiFi: probes every address of the subnet given by the WiFi IP
 * and netmask in parallel and reports those that answer, this device's own address first as "本机".
 */
public class WifiScanTask extends AsyncTask<Void, Void, ArrayList<ConnectDeviceBean>> {
    /**
     * With 32 threads and a 300 ms timeout, a /24 sweep in which no host answers takes about eight
     * rounds, roughly 2.4 s.
     */
    public static final int THREADS = 32;
    public static final int TIMEOUT_MS = 300;
    public Context context;
    public ScanCallback callback;

    public WifiScanTask(Context context, ScanCallback callback) {
        // The application context is kept so a running task does not hold the activity that
        // started it.
        this.context = context.getApplicationContext();
        this.callback = callback;
    }

    @Override
    protected ArrayList<ConnectDeviceBean> doInBackground(Void... voids) {
        return scan(context);
    }

    @Override
    protected void onPostExecute(ArrayList<ConnectDeviceBean> devices) {
        callback.onScanResult(devices);
    }

    /**
     * The sweep itself, in address order after "本机". Without a netmask (0) the subnet is taken
     * as /24; an interrupt stops it and gives what was found so far.
     */
    public static ArrayList<ConnectDeviceBean> scan(Context context) {
        ArrayList<ConnectDeviceBean> devices = new ArrayList<>();
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        DhcpInfo dhcp = wifiManager.getDhcpInfo();
        // Android keeps both in network byte order read as a little-endian int
        int self = info == null ? 0 : Integer.reverseBytes(info.getIpAddress());
        if (self == 0) {
            return devices;
        }
        int mask = dhcp == null || dhcp.netmask == 0 ? 0xffffff00 : Integer.reverseBytes(dhcp.netmask);
        // Added before the sweep, so this device stays first and is listed even if the sweep is
        // interrupted.
        devices.add(new ConnectDeviceBean(toAddress(self), "本机"));
        ExecutorService pool = Executors.newFixedThreadPool(THREADS);
        try {
            List<Future<Boolean>> answers = new ArrayList<>();
            List<String> addresses = new ArrayList<>();
            // host numbers 1 .. ~mask - 1: the network and broadcast addresses are left out
            for (int host = 1; host < ~mask; host++) {
                int ip = (self & mask) | host;
                if (ip != self) {
                    addresses.add(toAddress(ip));
                    answers.add(pool.submit(new Probe(addresses.get(addresses.size() - 1))));
                }
            }
            for (int i = 0; i < answers.size(); i++) {
                // get blocks until that probe finishes, so this loop waits for each earlier probe
                // before reading the next.
                if (answers.get(i).get()) {
                    devices.add(new ConnectDeviceBean(addresses.get(i), "其他设备"));
                }
            }
        } catch (InterruptedException | ExecutionException e) {
            // interrupted by cancel(true), whose result is dropped; Probe itself throws nothing
        } finally {
            // After an interrupt, shutdownNow drops queued probes and interrupts running ones;
            // after a full sweep all probes have finished and it only stops the threads.
            pool.shutdownNow();
        }
        return devices;
    }

    public static String toAddress(int ip) {
        // The unsigned shift keeps the top byte positive: 0xC0A80117 gives 192.168.1.23.
        return (ip >>> 24) + "." + (ip >>> 16 & 0xff) + "." + (ip >>> 8 & 0xff) + "." + (ip & 0xff);
    }

    /**
     * True when the address answers within TIMEOUT_MS.
     */
    public static class Probe implements Callable<Boolean> {
        public String address;

        public Probe(String address) {
            this.address = address;
        }

        @Override
        public Boolean call() {
            try {
                // getByName parses a dotted address without a lookup; a failing probe counts as no
                // answer.
                return InetAddress.getByName(address).isReachable(TIMEOUT_MS);
            } catch (IOException e) {
                return false;
            }
        }
    }
}
