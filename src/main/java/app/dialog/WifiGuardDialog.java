/*
 * Confirmation dialog for turning on the WiFi guard. onCreate inflates the layout and shows a
 * prompt naming the connected SSID, or asks the user to enable WiFi. It also starts a 10-second
 * countdown, shown on the confirm button, after which the dialog closes itself. Cancel goes
 * through onClick and only dismisses. Confirm goes through onTouch: on release it toggles four
 * views of the listener's activity, starts the scan animations and that activity's guardTimer,
 * then dismisses. The countdown follows the dialog's show and stop lifecycle.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qg.keyswnfi.R;
import com.qg.keyswnfi.databinding.ActivityWifiGuardBinding;
import com.qg.keyswnfi.ui.mine.WifiGuardDialogListener;

import java.util.Objects;

import app.common.tools.ui.widget.support.utils.ToastUtils;

public class WifiGuardDialog extends Dialog implements View.OnClickListener, View.OnTouchListener {

    /**
     * Typed as the empty GuardDialogListener, but both handlers cast it to WifiGuardDialogListener
     * to reach its activity.
     */
    public GuardDialogListener l;
    public Button mConfirmView;
    public Button mCancelView;
    public TextView mTextView;

    /**
     * 对话框监听器
     */
    public interface GuardDialogListener {
    }

    //::::::::::::::::::::::::::::::::::::::::::
    //	Constructors ::
    //::::::::::::::::::::::::::::::::::::::::::

    /**
     * Instantiates a new WifiGuardDialog.
     *
     * @param context the context
     * @param l       the listener
     */
    public WifiGuardDialog(@NonNull Context context, int themeResId, GuardDialogListener l) {
        super(context, themeResId);
        this.l = l;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        //父类的方法，必要
        super.onCreate(savedInstanceState);

        //Dialog自定义显示布局
        setContentView(R.layout.dialog_wifi_guard);

        mConfirmView = findViewById(R.id.btn_wifi_lock_dialog_confrim);
        mCancelView = findViewById(R.id.btn_wifi_lock_dialog_cancel);
        mTextView = findViewById(R.id.tv_dialog_title);

        // The WifiManager comes from the application context. A null manager throws
        // UnsupportedOperationException instead of showing the prompt.
        WifiManager wifiManager = (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            throw new UnsupportedOperationException("WiFi Manager not supported");
        }
        if (wifiManager.isWifiEnabled()) {
            WifiInfo wifiInfo = wifiManager.isWifiEnabled() ? wifiManager.getConnectionInfo() : null;
            // A network id of -1 means no network is connected, so the SSID part of the prompt is
            // left empty.
            if (wifiInfo == null || wifiInfo.getNetworkId() == -1) {
                wifiInfo = null;
            }
            // getSSID can return the name wrapped in double quotes, and those quotes then appear
            // in the prompt.
            mTextView.setText("是否对" + (wifiInfo != null ? wifiInfo.getSSID() : "") + "开启保镖?每个人只能保护一个哦，请确保你是WiFi主人才会生效");
        } else {
            mTextView.setText("请打开Wifi相关权限");
        }

        // Confirm uses a touch listener rather than a click listener, so its pressed look and its
        // action are driven by ACTION_DOWN and ACTION_UP.
        mConfirmView.setOnTouchListener(this);
        mCancelView.setOnClickListener(this);

        timer.start();

    }
    /**
     * Counts down 10 s in 1 s ticks. For example, at 7400 ms left the label reads 确定(7S), since
     * the integer division truncates. The timer is created with the object, but it is only started
     * after onCreate has found mConfirmView, which onTick writes to.
     */
    public CountDownTimer timer = new CountDownTimer(10* 1000, 1000) {
        public void onTick(long millisUntilFinished) {
            mConfirmView.setText("确定("+(millisUntilFinished/1000)+"S)");
        }
        public void onFinish() {
            dismiss();
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // onCreate has started the countdown already on the first show; this restarts it rather
        // than running a second one.
        timer.cancel();
        timer.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // A dismiss before the countdown ends stops it; the next show starts it again.
        timer.cancel();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Confirm has no click listener, so this case never does anything; only cancel reaches
            // this method.
            case R.id.btn_wifi_lock_dialog_confrim:

                break;
            case R.id.btn_wifi_lock_dialog_cancel:
                if (null != l) {
                    // The cast checks that l is a WifiGuardDialogListener; any other listener type
                    // throws ClassCastException before the dismiss below.
                    Objects.requireNonNull((WifiGuardDialogListener) l);
                }
                dismiss();
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.btn_wifi_lock_dialog_confrim:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Here l must be a non-null WifiGuardDialogListener, or this throws.
                    Objects.requireNonNull((WifiGuardDialogListener) l);
                    // Returning true consumes the touch, so the button's own touch handling does
                    // not run and the pressed state and text color are set by hand here.
                    mConfirmView.setTextColor(Color.parseColor("#FFFFFFFF"));
                    mConfirmView.setPressed(true);
                    //消费事件
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Release restores the idle text color. With a listener present, each of the
                    // four views flips between VISIBLE and GONE, so whatever was shown becomes
                    // hidden and the reverse.
                    mConfirmView.setTextColor(Color.parseColor("#FF2D3356"));
                    if (null != l) {
                        WifiGuardDialogListener listener = (WifiGuardDialogListener) l;
                        // 切换界面显示
                        TextView guardHint = listener.activity.tvGuardHint;
                        guardHint.setVisibility(guardHint.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                        ViewGroup guardOffLayout = listener.activity.layoutGuardOff;
                        guardOffLayout.setVisibility(guardOffLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                        ViewGroup guardOnLayout = listener.activity.layoutGuardOn;
                        guardOnLayout.setVisibility(guardOnLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                        TextView guardStatus = listener.activity.tvGuardStatus;
                        guardStatus.setVisibility(guardStatus.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                        ActivityWifiGuardBinding binding = listener.activity.binding;
                        // The guard image is swapped and five images start animating through
                        // ToastUtils.startAnimation before the activity's guardTimer starts.
                        binding.ivGuard.setImageResource(R.drawable.ic_wifi_lightning);
                        ToastUtils.startAnimation(binding.ivScan);
                        ToastUtils.startAnimation(binding.ivCircleInner);
                        ToastUtils.startAnimation(binding.ivCircleMiddle);
                        ToastUtils.startAnimation(binding.ivCircleOuter);
                        ToastUtils.startAnimation(binding.ivCircleEdge);
                        listener.activity.guardTimer.start();
                    }
                    // Dismissing runs onStop, which cancels the countdown so the auto-close does
                    // not fire later.
                    dismiss();
                    //消费事件
                    return true;
                }
                // Other actions, such as ACTION_MOVE or ACTION_CANCEL, fall through and return
                // false.
                break;
        }

        return false;
    }

}
