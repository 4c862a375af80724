/*
 * Builds a two-button confirmation dialog and shows it as soon as the object is constructed. Both
 * constructors store the text and callback, then call initView. initView inflates the layout,
 * fills in the optional title and confirm-button text, wires the buttons and shows the dialog. The
 * cancel button calls onLeftClick and the confirm button calls onRightClick, each before
 * dismissing. The public fields keep the dialog, view and buttons reachable after construction.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.qg.keyswnfi.R;

public class ConfirmDialog {

    public String title;

    public String buttonText;

    public Dialog dialog;      //实例化dialog

    public ConfirmCallback callback;

    public View view;

    public Context context;

    public Button cancel;

    public Button confirm;

    /**
     * 构造方法
     *
     * @param context  上下文
     * @param title    提示文本
     * @param callback 回调
     */
    public ConfirmDialog(Context context, String title, ConfirmCallback callback) {
        // buttonText stays null in this constructor, so initView keeps the layout's own confirm
        // label.
        this.title = title;
        this.callback = callback;
        this.context = context;
        initView();
    }

    /**
     * 构造方法
     *
     * @param context    上下文
     * @param title      提示文本
     * @param buttonText 按钮文本
     * @param callback   回调
     */
    public ConfirmDialog(Context context, String title, String buttonText, ConfirmCallback callback) {
        this.title = title;
        this.buttonText = buttonText;
        this.callback = callback;
        this.context = context;
        initView();
    }

    public final void initView() {
        dialog = new Dialog(context, R.style.AppDialog);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null);

        Window window = dialog.getWindow();
        // Clearing the decor padding and setting the width to MATCH_PARENT lets the content span
        // the full screen width.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        TextView titleText = view.findViewById(R.id.text_content);
        confirm = view.findViewById(R.id.button_confirm);
        cancel = view.findViewById(R.id.button_cancel);

        // A null or empty title or button text leaves the layout's default text in place.
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
        if (!TextUtils.isEmpty(buttonText)) {
            confirm.setText(buttonText);
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // callback is called with no null check, so it must be non-null by the time either
                // button is tapped.
                callback.onLeftClick();
                dialog.dismiss();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onRightClick();
                dialog.dismiss();
            }
        });

        dialog.show();

        dialog.setContentView(view);
        dialog.setCancelable(false);
        // A touch outside cancels the dialog without calling either callback method.
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Left maps to the cancel button and right maps to the confirm button, as wired in initView.
     */
    public interface ConfirmCallback {
        void onLeftClick();

        void onRightClick();
    }
}
