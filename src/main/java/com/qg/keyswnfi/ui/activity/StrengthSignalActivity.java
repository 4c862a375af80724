/*
 * Runs a timed, step-by-step signal optimization display for the current WiFi network. initViews
 * gathers the seven step icons into signal, creates the StatusHandler and shows the network name.
 * A tap on the optimize button hides the start views, spins every icon and posts the first handler
 * message after one second. Each message then stops one icon, marks it done, advances
 * optimizeStep, and updates the label and percentage. It then posts the next message after a
 * random delay, until all icons are done and the completion views appear. loadInstalledApps
 * separately fills packages and a horizontal list of installed package names.
 */
package com.qg.keyswnfi.ui.activity;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.qg.keyswnfi.R;
import com.qg.keyswnfi.databinding.ActivityStrengthSignalBinding;
import com.qg.keyswnfi.viewmodel.StrengthSignalViewModel;
import com.qg.zhidao.ui.home.InstallAppAdapter;
import com.calsalix.basemvvm.base.BaseViewModel;
import com.calsalix.basemvvm.base.MvvmActivity;

import app.common.core.base.util.ui.helper.DeviceUtils;
import app.ui.listeners.StrengthSignalFinishListener;
import app.wifi.core.util.WifiNameUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class StrengthSignalActivity extends MvvmActivity<ActivityStrengthSignalBinding, StrengthSignalViewModel> {
    /**
     * Step icons in display order; the icon at index i is ticked by the (i+1)-th handler message,
     * so the size of this list sets how many steps run before completion.
     */
    public ArrayList<ImageView> signal = new ArrayList<>();
    public InstallAppAdapter installAdapter;
    public ArrayList<String> packages = new ArrayList<>();

    /**
     * Index of the next icon to tick, shared between the click listener that starts the chain and
     * every handler message; the shown code only ever increases it.
     */
    public int optimizeStep = 0;
    public static final int DEFAULT_INDEX = 0;
    public StatusHandler statusHandler;

    /**
     * Step labels indexed by optimizeStep: after the icon at index n is ticked, the label at n+1
     * is shown. The handler therefore never displays the first label, and the seventh tick changes
     * no label.
     */
    public String[] optimize = {
            "优化WiFi连接引擎",
            "优化无线网络多线程",
            "过滤钓鱼WiFi",
            "优化WiFi内存，减少网络丢包",
            "优化WiFi网络选择",
            "只能调整WAN模式",
            "优化Host/DNS域服务器"
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_strength_signal;
    }

    @Override
    public int getViewModelId() {
        return 11;
    }

    @Override
    public void initViews() {
        signal.add(binding.imgIcon1);
        signal.add(binding.imgIcon2);
        signal.add(binding.imgIcon3);
        signal.add(binding.imgIcon4);
        signal.add(binding.imgIcon5);
        signal.add(binding.imgIcon6);
        signal.add(binding.imgIcon7);

        statusHandler = new StatusHandler(this);

        //显示当前WiFi名称
        String hostName = WifiNameUtils.getWifiName(this);
        // Keeps the layout's default text when the lookup returns null or an empty name.
        if (!TextUtils.isEmpty(hostName)) {
            binding.tvSsid.setText(hostName);
        }

        binding.btnOptimize.setOnClickListener(optimizeListener);

        //返回图标
        binding.btnBack.setOnClickListener(new StrengthSignalFinishListener(this));
    }

    @Override
    public boolean isTransparentStatusBar() {
        return false;
    }

    private View.OnClickListener optimizeListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The button is hidden as well, so it can't be tapped again to start a second message
            // chain alongside the first.
            binding.btnOptimize.setVisibility(View.GONE);
            binding.llPd.setVisibility(View.GONE);
            binding.llAppList.setVisibility(View.GONE);
            binding.imgScanning.setVisibility(View.VISIBLE);


            for (int i = 0; i < signal.size(); i++) {
                ImageView imgview = signal.get(i);
                // A pivot at 0.5 of the view's own width and height spins each icon about its
                // centre; each 400 ms turn repeats until the handler clears that icon's animation.
                RotateAnimation rotate = new RotateAnimation(0f, 359f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f);//center of circle
                rotate.setDuration(400);
                rotate.setRepeatCount(Animation.INFINITE);
                rotate.setFillAfter(true);
                imgview.startAnimation(rotate);
            }
            DeviceUtils.startAnim(binding.imgAnim);
            // Starts the message chain; only the what value 0 is sent, and the handler never reads
            // the message content.
            statusHandler.sendEmptyMessageDelayed(0, 1000);
        }
    };

    @Override
    public void loadInstalledApps() {
        PackageManager manager = getPackageManager();
        // Every returned package name is appended to packages; the count shown is the size of this
        // call's list, not of packages.
        List<PackageInfo> list = manager.getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);

        if (list != null) {
            for (PackageInfo pak : list) {
                packages.add(pak.packageName);
                System.out.println("搜索应用包名：" + pak.packageName);
            }
            binding.tvAppNum.setText(list.size() + "项");
        }

        // The adapter is given the packages list itself; when the query returns null, it is built
        // over whatever packages already holds.
        installAdapter = new InstallAppAdapter(binding.recyclerViewApp, packages);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerViewApp.setLayoutManager(linearLayoutManager);
        binding.recyclerViewApp.setAdapter(installAdapter);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only the finished-state circle is cleared here; the step icons and imgAnim are cleared
        // by the handler as the steps run.
        binding.imgCircle.clearAnimation();
    }

    @Override
    public BaseViewModel initViewModel() {
        return provideViewModel(StrengthSignalViewModel.class);
    }

    /**
     * Drives one optimization step per message; through the weak reference, a message that fires
     * after the activity is gone or destroyed does nothing.
     */
    public class StatusHandler extends Handler {
        public WeakReference<Activity> activityWeakReference;

        public StatusHandler(Activity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity activity = activityWeakReference.get();
            if (activity != null && !activity.isDestroyed()) {
                // Example: the third message finds optimizeStep at 2, ticks icon 2, sets the step
                // to 3, shows optimize[3] and a progress of 300/7 = 42. The seventh message sets
                // the step to 7, skips the label and shows 100, and the eighth takes the
                // completion branch.
                if (optimizeStep < signal.size()) {
                    signal.get(optimizeStep).clearAnimation();
                    signal.get(optimizeStep).setImageResource(R.drawable.ic_success);
                    optimizeStep++;
                    if (optimizeStep < optimize.length) {
                        binding.tvResult.setText("正在优化：" + optimize[optimizeStep]);
                    }
                    binding.tvProgress.setText((optimizeStep * 100 / 7) + "");

                    // The next step fires after 500 to 3499 ms, since nextInt(3000) yields 0 to
                    // 2999.
                    statusHandler.sendEmptyMessageDelayed(0, (new Random().nextInt(3000) + 500));
                } else {
                    // This branch posts no further message, so the chain ends here.
                    binding.tvProgress.setText("100");
                    binding.tvResult.setText("优化完成");
                    binding.tvProgress.setVisibility(View.GONE);
                    binding.tvPercentage.setVisibility(View.GONE);
                    binding.imgOptimize.setVisibility(View.VISIBLE);

                    binding.llOptimizing.setVisibility(View.GONE);
                    binding.btnBackText.setVisibility(View.VISIBLE);
                    binding.imgCircle.setVisibility(View.VISIBLE);
                    binding.imgAnim.setVisibility(View.GONE);

                    // Loading through Glide with this activity ties the image request to the
                    // activity's lifecycle.
                    Glide.with(StrengthSignalActivity.this).load(R.drawable.ic_circle_success).into(binding.imgCircle);

                    binding.imgAnim.clearAnimation();
                }
            }
        }
    }
}
