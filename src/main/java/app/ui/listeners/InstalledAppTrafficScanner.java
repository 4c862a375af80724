/*
 * Fills TrafficListenerActivity's appInfoList with per-app traffic totals. run walks every package
 * returned by the package manager and keeps those that request the INTERNET permission and are not
 * the system uid. For each one it fills a TrafficAppInfo with four byte totals taken from
 * NetworkStatsManager queries: mobile and Wi-Fi, each over today and over this month. The activity
 * is the shared state: run reads its package manager and networkStatsHelper, writes to its list,
 * and signals its handler only after the whole loop has finished.
 */
package app.ui.listeners;

import android.app.usage.NetworkStats;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Process;
import android.util.Log;

import com.qg.keyswnfi.bean.TrafficAppInfo;
import com.qg.keyswnfi.ui.activity.TrafficListenerActivity;

import java.util.List;

import app.common.pkg.AppInfoUtils;
import app.utils.NetworkStatsHelper;

/**
 * 这是一个InstalledAppTrafficScanner类，它实现了Runnable接口，用于扫描手机上已安装的应用程序，并获取具有INTERNET权限的应用程序的流量使用情况。
 *
 * 其中，getInstalledPackages()方法用于获取手机上已安装的所有应用程序的包信息，然后遍历这些应用程序，获取它们所需的权限等信息。如果应用程序的uid为1000，表示该应用程序属于系统应用程序，不需要扫描其流量使用情况。
 *
 * 对于需要扫描流量使用情况的应用程序，该类使用NetworkStatsHelper类来查询该应用程序当天和当月的移动数据和WiFi数据的发送流量，然后将其添加到应用程序列表中。
 *
 * 在完成扫描后，该类使用Handler发送一个空消息，以通知主线程更新界面。
 */
public class InstalledAppTrafficScanner implements Runnable {

    /**
     * Supplies the package manager, the stats manager, the result list and the handler, and
     * receives all of this scanner's output.
     */
    private final TrafficListenerActivity activity;

    public InstalledAppTrafficScanner(TrafficListenerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Flag 0 returns packages without their permission data, so each package is looked up
        // again below with GET_PERMISSIONS.
        List<PackageInfo> packageInfos = activity.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < packageInfos.size(); i++) {
            PackageInfo packageInfo = packageInfos.get(i);
            try {
                // Throws NameNotFoundException if the package is removed after the list was read,
                // and the catch below then skips only that package.
                String[] requestedPermissions = activity.getPackageManager().getPackageInfo(packageInfo.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions;
                // Apps that request no permissions are skipped, as are those running as the system.
                if (requestedPermissions != null && packageInfo.applicationInfo.uid != Process.SYSTEM_UID) {
                    Log.d("PackageInfo", "找到APP" + packageInfo.packageName);
                    for (String permission : requestedPermissions) {
                        // Only an exact match of the permission string counts. The break after the
                        // add stops the scan at the first match, so each package is added at most
                        // once.
                        if (permission.equals("android.permission.INTERNET")) {
                            Log.d("PackageInfo", "进入权限APP" + packageInfo.packageName);
                            TrafficAppInfo usageAppInfo = new TrafficAppInfo();
                            ApplicationInfo applicationInfo = AppInfoUtils.getApplicationInfo(activity, packageInfo.packageName);
                            // The transmitted bytes of every bucket returned are summed, and each
                            // result set is closed once read.
                            NetworkStats mobileDayStats = activity.networkStatsHelper.networkStatsManager.queryDetailsForUid(ConnectivityManager.TYPE_MOBILE, "", NetworkStatsHelper.getDayStartTime(), System.currentTimeMillis(), applicationInfo.uid);
                            // One Bucket object is reused for every getNextBucket call, and each
                            // call overwrites it, so its bytes must be added before the next call.
                            NetworkStats.Bucket mobileDayBucket = new NetworkStats.Bucket();
                            while (mobileDayStats.getNextBucket(mobileDayBucket)) {
                                usageAppInfo.mobileTrafficOfDay += mobileDayBucket.getTxBytes();
                            }
                            mobileDayStats.close();
                            // The month queries differ from the day queries only in their start
                            // time. Each window ends at a fresh currentTimeMillis, so the four
                            // windows end at slightly different instants.
                            NetworkStats mobileMonthStats = activity.networkStatsHelper.networkStatsManager.queryDetailsForUid(ConnectivityManager.TYPE_MOBILE, "", NetworkStatsHelper.getMonthStartTime(), System.currentTimeMillis(), applicationInfo.uid);
                            NetworkStats.Bucket mobileMonthBucket = new NetworkStats.Bucket();
                            while (mobileMonthStats.getNextBucket(mobileMonthBucket)) {
                                usageAppInfo.mobileTrafficOfMonth += mobileMonthBucket.getTxBytes();
                            }
                            mobileMonthStats.close();
                            // The Wi-Fi queries repeat the mobile ones with
                            // ConnectivityManager.TYPE_WIFI as the network type.
                            NetworkStats wifiDayStats = activity.networkStatsHelper.networkStatsManager.queryDetailsForUid(ConnectivityManager.TYPE_WIFI, "", NetworkStatsHelper.getDayStartTime(), System.currentTimeMillis(), applicationInfo.uid);
                            NetworkStats.Bucket wifiDayBucket = new NetworkStats.Bucket();
                            while (wifiDayStats.getNextBucket(wifiDayBucket)) {
                                usageAppInfo.wifiTrafficOfDay += wifiDayBucket.getTxBytes();
                            }
                            wifiDayStats.close();
                            NetworkStats wifiMonthStats = activity.networkStatsHelper.networkStatsManager.queryDetailsForUid(ConnectivityManager.TYPE_WIFI, "", NetworkStatsHelper.getMonthStartTime(), System.currentTimeMillis(), applicationInfo.uid);
                            NetworkStats.Bucket wifiMonthBucket = new NetworkStats.Bucket();
                            while (wifiMonthStats.getNextBucket(wifiMonthBucket)) {
                                usageAppInfo.wifiTrafficOfMonth += wifiMonthBucket.getTxBytes();
                            }
                            wifiMonthStats.close();
                            // packageName is set only after all four totals are filled, so the
                            // object goes into the list complete.
                            usageAppInfo.packageName = packageInfo.packageName;
                            Log.d("PackageInfo", "uid:" + packageInfo.applicationInfo.uid);
                            // This method never clears appInfoList, so running it again appends
                            // another set of entries after the existing ones.
                            activity.appInfoList.add(usageAppInfo);
                            break;
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                // A failed lookup only prints the stack trace, and the loop goes on to the next
                // package.
                e.printStackTrace();
            }
        }
        // Message 0 is posted only after the loop, so whatever handles it sees the list after
        // every package has been checked.
        activity.handler.sendEmptyMessage(0);
    }
}
