/*
 * Shows the connected WiFi SSID (asking for coarse and fine location first if either is missing),
 * reads a network type code, pings a host once to set the delay label and pointer, then animates
 * download, upload, progress and pointer values with random numbers. RefreshHandler drives the
 * animation on the main looper: each message fills the views from ranges picked by networkType and
 * queues the next message. The shared testing flag is read by both refreshViews and the handler;
 * refreshViews either stops the message chain and shows the checking texts, or queues a message
 * that restarts it. initView must create refreshHandler before calling refreshViews, because the
 * scheduling goes through a null-safe call and would queue nothing.
 */
package com.qg.keyswnfi.ui.activity

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.Toast
import app.wifi.core.callback.PingCallback
import app.wifi.core.task.PingTask
import app.ui.listeners.NetSpeedFinishListener
import app.ui.listeners.NetSpeedToggleListener
import app.wifi.core.utils.WifiNameUtils
import com.qg.keyswnfi.BR
import com.qg.keyswnfi.R
import com.qg.keyswnfi.bean.PingResultBean
import com.qg.keyswnfi.databinding.ActivityNetSpeedTestBinding
import com.qg.keyswnfi.dialog.RequestPermissionDialog
import com.qg.keyswnfi.viewmodel.NetSpeedTestViewModel
import com.calsalix.basemvvm.base.BaseViewModel
import com.calsalix.basemvvm.base.MvvmActivity
import g.s.a.b.f0.e
import java.lang.ref.WeakReference
import java.util.Random

class NetSpeedTestActivity : MvvmActivity<ActivityNetSpeedTestBinding, NetSpeedTestViewModel>(){
    companion object {
        /**
         * Serves both as the starting networkType, which falls into the "no network" branches, and
         * as the message code sent to RefreshHandler, whose handleMessage never reads msg.what.
         */
        const val DEFAULT_STATE = 0
    }


    //wifiManager
    var wifiManager: WifiManager? = null
    //ping测试工作
    var pingTask: PingTask? = null
    //网络类型
    var networkType = DEFAULT_STATE

    //刷新机制
    var refreshHandler: RefreshHandler? = null

    //定位权限申请
    var rxPermissions: e? = null

    //是否检测中...
    @JvmField
    var testing = false

    override fun useEventBus(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_net_speed_test
    }

    override fun initData() {

    }
    override fun createViewModel(): BaseViewModel {
        return provideViewModel(NetSpeedTestViewModel::class.java)
    }
    override fun getVariableId(): Int {
        return BR.netSpeedTestModel
    }
    override fun initView() {
        //1.显示当前连接的WiFi名称:
        wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        //检测是否有定位权限
        if (!(checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)== PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)== PackageManager.PERMISSION_GRANTED)) {
            //没有定位权限->提示授予->申请权限->失败时提示
            RequestPermissionDialog("该功能需要授予应用定位权限用于获取WiFI信息", object :RequestPermissionDialog.PermissionCallback{
                override fun onCancel() {}
                // Only this path asks for permissions; the subscriber gets one Boolean for the two
                // permissions together.
                override fun onConfirm() {
                    rxPermissions = e(this@NetSpeedTestActivity)
                    rxPermissions?.a(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )?.subscribe { aBoolean: Boolean? ->
                            if (aBoolean != null) {
                                // Here the SSID is read after the grant. On denial, only a toast
                                // is shown and the label is left as it was.
                                if (aBoolean) {
                                    dataBind.tvWifiName.setText(wifiManager?.connectionInfo?.ssid)
                                } else {
                                    Toast.makeText(context, "定位权限获取失败,请打开定位权限才能准确获取WiFi名称", Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                }
            }).show(supportFragmentManager, "RequestPermissionDialog")
        } else {
            dataBind.tvWifiName.setText(wifiManager?.connectionInfo?.ssid)
        }
        //2.获取网络类型
        networkType = WifiNameUtils.getNetworkType(this)
        //3.获取平均网络延时
        pingTask = PingTask(this, object  : PingCallback {
            override fun error() {
            }
            // The ping writes tvDelay and ivPointer, which the 4G, 5G and default handler branches
            // also overwrite, so whichever runs last wins. For example, avgSpeed 50 gives
            // 50*360/200 + 60 = 150, so rotation is 240; avgSpeed 150 gives 330, which is above
            // 270, so rotation is pinned at 360.
            override fun onResult(bean: PingResultBean) {
                dataBind.tvDelay.text = "${bean.avgSpeed}ms"
                val rot = bean.avgSpeed*360/200 + 60//60是一个偏移值 ->角度向前移动
                dataBind.ivPointer.rotation = if (rot>270) 360f else rot + 90f
            }
        })
        // The callback fires later, so the first handler messages can run before any ping result
        // is shown.
        pingTask?.execute("www.baidu.com")

        //4.开启随机网速设置
        refreshHandler = RefreshHandler(this)

        //5.检测按钮的监听
        dataBind.tvCheck.setOnClickListener(
            NetSpeedToggleListener(
                this
            )
        )

        //6.初始化界面
        refreshViews()

        //7.完成按钮的响应
        dataBind.tvFinish.setOnClickListener(NetSpeedFinishListener(this))

    }

    /**
     * Reads testing but never changes it, so callers must set the flag first. Each call made while
     * testing is false queues one more message, and each message starts a chain that keeps queuing
     * the next.
     */
    fun refreshViews() {
        //重置刷新机制
        if (testing){
            // A null token removes every pending message and callback of this handler, which ends
            // the chain. A message already being handled still returns early through its own
            // testing check.
            if (refreshHandler!=null) refreshHandler?.removeCallbacksAndMessages(null)
        }else{
            refreshHandler?.sendEmptyMessageDelayed(DEFAULT_STATE, 500)
        }
        if (testing){
            //切换到速度检测的结束状态
            dataBind.tvCheckState.text = getString(R.string.checking)
            dataBind.tvNetState.text = getString(R.string.net_checking)
            dataBind.tvCheck.text = getString(R.string.net_check_stop)

            //判断各个网络状态并且设置文字(0:无网络,2:2G,3:3G,4:4G,6:5G)
            when (networkType) {
                0 -> {
                    dataBind.tvNetType.text = "无网络"
                    dataBind.tvNetAdvice.text = "无网络状态"
                }
                3 -> {
                    dataBind.tvNetType.text = "3G网络"
                    dataBind.tvNetAdvice.text = "适合上网"
                }
                4 -> {
                    dataBind.tvNetType.text = "4G网络"
                    dataBind.tvNetAdvice.text = "适合游戏"
                }
                2 -> {
                    dataBind.tvNetType.text = "2G网络"
                    dataBind.tvNetAdvice.text = "适合聊天"
                }
                6 -> {
                    dataBind.tvNetType.text = "5G网络"
                    dataBind.tvNetAdvice.text = "适合看视频"
                }
                else -> {
                    dataBind.tvNetType.text = "相当于100M宽带"
                    dataBind.tvNetAdvice.text = "适合看视频"
                }
            }
        }else{
            // tvNetType is not reset here; it keeps the last type text until the handler's next
            // message sets it to check_ready, about 500 ms later.
            dataBind.tvNetAdvice.text  = getString(R.string.check_ready)
            dataBind.tvCheckState.text  = getString(R.string.SendRequest)
            dataBind.tvNetState.text  = getString(R.string.check_ready)
            dataBind.tvCheck.text  = getString(R.string.net_check_start)
        }
    }

    /**
     * Bound to the main looper so handleMessage runs on the thread that owns the views. Once the
     * activity is collected, get() returns null, nothing is queued again, and the chain stops.
     */
    class RefreshHandler : Handler{
        //持有弱引用NetSpeedTestActivity,GC回收时会被回收掉.
        var activityReference
                : WeakReference<NetSpeedTestActivity>? = null

        constructor(activity: NetSpeedTestActivity) : super(Looper.getMainLooper()) {
            activityReference = WeakReference(activity)
        }
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Set in the only constructor, so the non-null assertion holds unless the field is
            // reassigned elsewhere.
            val activity = activityReference!!.get()
            if (activity != null) {
                // Returning here also skips the reschedule at the end, so a later switch back to
                // not testing needs refreshViews to restart the chain.
                if (activity.testing) return
                //显示文字
                activity.dataBind.tvNetAdvice.setText(activity.getString(R.string.check_ready))
                activity.dataBind.tvNetType.setText(activity.getString(R.string.check_ready))
                //网速显示
                when (activity.networkType) {//判断各个网络状态
                    0 -> {
                        activity.dataBind.tvDownload.setText("0KB/s")
                        activity.dataBind.tvUpload.setText("0KB/s")
                        activity.dataBind.pbSpeed.progress = 0
                    }
                    // Download and upload are each drawn from 50 to 249 KB/s.
                    3 -> {
                        activity.dataBind.tvDownload.setText(
                            (Random().nextInt(200) + 50).toString() + "KB/s"
                        )
                        activity.dataBind.tvUpload.setText(
                            (Random().nextInt(200) + 50).toString() + "KB/s"
                        )
                        activity.dataBind.pbSpeed.progress = 30
                    }
                    // Rotation is 140 to 269 and the delay shown is rotation minus 50. It prints
                    // as a float: a draw of 10 gives rotation 150 and the text "100.0ms".
                    4 -> {
                        activity.dataBind.tvDownload.setText(
                            (Random().nextInt(200) + 500).toString() + "KB/s"
                        )
                        activity.dataBind.tvUpload.setText(
                            (Random().nextInt(200) + 500).toString() + "KB/s"
                        )
                        activity.dataBind.pbSpeed.progress = Random()
                            .nextInt(30) + 40
                        val nextInt = Random().nextInt(130) + 50 + 90f
                        activity.dataBind.ivPointer.rotation = nextInt
                        activity.dataBind.tvDelay.text = "${nextInt - 50}ms"
                    }
                    // Speeds range from 200 to 999 B/s with a fixed progress of 10.
                    2 -> {
                        activity.dataBind.tvDownload.setText(
                            (Random().nextInt(800) + 200).toString() + "B/s"
                        )
                        activity.dataBind.tvUpload.setText(
                            (Random().nextInt(800) + 200).toString() + "B/s"
                        )
                        activity.dataBind.pbSpeed.progress = 10
                    }
                    6 -> {
                        // The part after the point is nextInt(100) with no zero padding, so draws
                        // of 5 and 50 give "1.5" and "1.50". The upload whole part is always 1
                        // because nextInt(1) only returns 0.
                        activity.dataBind.tvDownload.setText((Random().nextInt(3) + 1).toString() + "." + Random().nextInt(100) + "MB/s")
                        activity.dataBind.tvUpload.setText((Random().nextInt(1) + 1).toString() + "." + Random().nextInt(100) + "MB/s")
                        activity.dataBind.pbSpeed.progress = Random()
                            .nextInt(30) + 70
                        // Rotation is 120 to 149, so the delay text (rotation minus 20) is 100 to
                        // 129.
                        val nextInt = Random().nextInt(30) + 30 + 90f
                        activity.dataBind.ivPointer.rotation = nextInt
                        activity.dataBind.tvDelay.text = "${nextInt - 20}ms"
                    }
                    else -> {
                        activity.dataBind.tvDownload.setText((Random().nextInt(2) + 2).toString() + "." + Random().nextInt(100) + "MB/s")
                        activity.dataBind.tvUpload.setText((Random().nextInt(1) + 1).toString() + "." + Random().nextInt(100) + "MB/s")
                        // Progress is drawn from 80 to 109.
                        activity.dataBind.pbSpeed.progress = Random()
                            .nextInt(30) + 80
                        // Rotation is 110 to 139, so the delay text (rotation minus 10) is 100 to
                        // 129.
                        val nextInt = Random().nextInt(30) + 20 + 90f
                        activity.dataBind.ivPointer.rotation = nextInt
                        activity.dataBind.tvDelay.text = "${nextInt - 10}ms"
                    }
                }
                //显示后,再次延迟发送信息
                activity.refreshHandler?.sendEmptyMessageDelayed(DEFAULT_STATE, (Random().nextInt(500) + 500).toLong())
            }

        }
    }
}
