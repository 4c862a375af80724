/*
 * Builds and shows the modal user agreement dialog on construction. initView inflates the layout,
 * puts the app's name into the body text and wires the agree and exit buttons to
 * AgreeClickListener and ExitClickListener. It then turns each 《用户协议》 and 《隐私政策》 in the text into
 * a colored clickable span that opens WebViewActivity. The listeners and spans read the public
 * dialog, context and host fields back from this object.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.qg.keyswnfi.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.wifi.main.callback.AgreementHost;

public class UserAgreementDialog {

    public Dialog dialog;      //实例化dialog

    public View view;

    public Context context;

    /**
     * DelayedStartTask and ExitClickListener cast this to AgreementDialogHost, so only that
     * implementation works with them.
     */
    public AgreementHost host;

    /**
     * 构造方法
     *
     * @param context  上下文
     */
    public UserAgreementDialog(final Context context, AgreementHost host) {
        this.host = host;
        // context must be set before initView, which uses it to create the dialog, inflate the
        // layout and read the app name.
        this.context = context;
        initView();
    }

    private void initView() {
        dialog = new Dialog(context, R.style.AppDialog);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_user_agreement, null);

        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        TextView titleText = view.findViewById(R.id.title_text);
        TextView contentText = view.findViewById(R.id.context_text);

        String agreement = contentText.getText().toString();
        String appName = context.getResources().getString(R.string.app_name);
        // The layout text carries the literal placeholder app_name, and replaceAll treats it as a
        // regex. For example, "Welcome to app_name" with the name X becomes "Welcome to X".
        String textString = agreement.replaceAll("app_name", appName);
        contentText.setText(textString);

        view.findViewById(R.id.agree_button).setOnClickListener(new AgreeClickListener(this));
        view.findViewById(R.id.exit_button).setOnClickListener(new ExitClickListener(this));

        dialog.show();

        dialog.setContentView(view);
        dialog.setCancelable(false);
        // Neither a back press nor an outside touch closes the dialog, so the user must choose
        // agree or exit.
        dialog.setCanceledOnTouchOutside(false);

        // The text is read again after substitution, so the span offsets match the text actually
        // displayed.
        String message = contentText.getText().toString();
        SpannableString spannableString = new SpannableString(message);
        String text1 = "《用户协议》";
        Pattern pattern1 = Pattern.compile(text1);
        // Each match of the literal title gets a click span and a color span over the same start
        // and end range.
        Matcher matcher1 = pattern1.matcher(message);

        // setText and setMovementMethod run once per match, each time reapplying the same
        // SpannableString. LinkMovementMethod is what routes taps to the spans. With no match, the
        // text stays plain and cannot be tapped.
        while (matcher1.find()) {
            spannableString.setSpan(new AgreementSpan(this), matcher1.start(), matcher1.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF004CFF"));
            spannableString.setSpan(span, matcher1.start(), matcher1.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentText.setText(spannableString);
            contentText.setMovementMethod(LinkMovementMethod.getInstance());
        }
        String text2 = "《隐私政策》";
        Pattern pattern2 = Pattern.compile(text2);
        Matcher matcher2 = pattern2.matcher(message);

        // Privacy spans go into the same SpannableString as the agreement spans, so the last
        // setText shows both kinds of link.
        while (matcher2.find()) {
            spannableString.setSpan(new PrivacySpan(this), matcher2.start(), matcher2.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF004CFF"));
            spannableString.setSpan(span, matcher2.start(), matcher2.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentText.setText(spannableString);
            contentText.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

}
