/*
 * Runs ping in the background through AsyncTask, parses its summary with COUNTS and TIMES into a
 * PingResultBean, and hands that bean or error() to the callback on the main thread. Any failure
 * to start or read ping, and any run with no replies, becomes null in doInBackground, which
 * onPostExecute turns into error().
 */
package app.wifi.core.task;

import android.content.Context;
import android.os.AsyncTask;

import com.qg.keyswnfi.bean.PingResultBean;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.wifi.core.callback.PingCallback;

/**
 * Runs the system ping on a host off the main thread and reports the counts and round-trip times,
 * or error() when no reply came back.
 */
public class PingTask extends AsyncTask<String, Void, PingResultBean> {
    /**
     * The optional "packets " matches both "3 packets transmitted, 3 received" and "3 packets
     * transmitted, 3 packets received".
     */
    public static final Pattern COUNTS = Pattern.compile("(\\d+) packets transmitted, (\\d+) (packets )?received");
    /**
     * Matches the min/avg/max part of a line such as "rtt min/avg/max/mdev = 10.4/12.6/15.5/2.1
     * ms", taking the first three numbers.
     */
    public static final Pattern TIMES = Pattern.compile("= ([\\d.]+)/([\\d.]+)/([\\d.]+)");

    public final Context context;
    public final PingCallback callback;

    public PingTask(Context context, PingCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public PingResultBean doInBackground(String... hosts) {
        try {
            // Three probes 0.2 s apart, each reply awaited at most 1 s; error output is merged so
            // it is read along with the rest.
            Process process = new ProcessBuilder("ping", "-c", "3", "-i", "0.2", "-W", "1", hosts[0]).redirectErrorStream(true).start();
            StringBuilder output = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    output.append(line).append('\n');
                }
            }
            // The output is read to its end first, so waitFor only collects the exit; the exit
            // status is not checked, only the text decides.
            process.waitFor();
            return parse(hosts[0], output.toString());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reads ping's summary lines; null when nothing was received.
     */
    public static PingResultBean parse(String host, String output) {
        Matcher counts = COUNTS.matcher(output);
        Matcher times = TIMES.matcher(output);
        // Short-circuit order: group(2) is read only after find() succeeded, and zero received
        // returns null before TIMES is needed.
        if (!counts.find() || Integer.parseInt(counts.group(2)) == 0 || !times.find()) {
            return null;
        }
        PingResultBean bean = new PingResultBean();
        bean.sendCount = Integer.parseInt(counts.group(1));
        bean.receiveCount = Integer.parseInt(counts.group(2));
        // Times are rounded to whole milliseconds: 10.4 gives 10, 12.6 gives 13, 15.5 gives 16.
        bean.minSpeed = Math.round(Float.parseFloat(times.group(1)));
        bean.avgSpeed = Math.round(Float.parseFloat(times.group(2)));
        bean.maxSpeed = Math.round(Float.parseFloat(times.group(3)));
        bean.address = host;
        bean.timestamp = System.currentTimeMillis();
        return bean;
    }

    @Override
    public void onPostExecute(PingResultBean bean) {
        if (bean == null) {
            callback.error();
        } else {
            callback.onResult(bean);
        }
    }
}
