/*
 * Drives HomeSplashActivity under Robolectric to check the agreement dialog. Agreeing starts
 * MainActivity after a delay and is remembered on later launches; exiting is not remembered. Each
 * document title in the dialog text is a link to WebViewActivity with its own type extra.
 */
package app.dialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.qg.keyswnfi.R;
import com.qg.keyswnfi.ui.HomeSplashActivity;
import com.qg.keyswnfi.ui.MainActivity;
import com.qg.keyswnfi.ui.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The agreement over the launcher, its two buttons and its two document links.
 */
@RunWith(RobolectricTestRunner.class)
public class UserAgreementDialogTest {

    private static String started(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call sees only activities
        // started since the previous call; null means none was started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void agreeOpensMainScreenAfterDelayAndLaterStartsSkipTheDialog() {
        HomeSplashActivity splash = Robolectric.buildActivity(HomeSplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.agree_button).performClick();
        // Together with the next 100 ms, this brackets the delay: nothing has started at 400 ms,
        // and MainActivity has started by 500 ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
        assertNull(started(splash));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), started(splash));
        assertTrue(splash.isFinishing());
        assertFalse(dialog.isShowing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Building MainActivity checks that the target screen itself comes up with its home
        // fragment.
        assertNotNull(main.getSupportFragmentManager().findFragmentById(R.id.home_fragment));

        HomeSplashActivity again = Robolectric.buildActivity(HomeSplashActivity.class).setup().get();
        // Getting the same dialog object as before means this launch showed no new dialog, so the
        // agreement was kept.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), started(again));
        assertTrue(again.isFinishing());
    }

    @Test
    public void exitClosesTheAppAndTheDialogComesBack() {
        HomeSplashActivity splash = Robolectric.buildActivity(HomeSplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.exit_button).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(splash.isFinishing());
        assertFalse(dialog.isShowing());
        // Exiting starts no other screen; the splash only finishes.
        assertNull(started(splash));

        Robolectric.buildActivity(HomeSplashActivity.class).setup();
        // A different dialog that is showing on the next launch means exiting stored no
        // acceptance.
        assertTrue(ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theTwoTitlesOpenTheirDocuments() {
        HomeSplashActivity splash = Robolectric.buildActivity(HomeSplashActivity.class).setup().get();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.context_text);
        Spanned text = (Spanned) content.getText();
        // The raw resource key must not appear in the shown text.
        assertFalse(text.toString().contains("app_name"));
        String[][] cases = {{"《用户协议》", "0", "用户协议"}, {"《隐私政策》", "1", "隐私政策"}};
        for (String[] c : cases) {
            int at = text.toString().indexOf(c[0]);
            // A one-character range at the start of the title picks the span that covers it;
            // finding exactly one means the two links do not overlap there.
            ClickableSpan[] spans = text.getSpans(at, at + 1, ClickableSpan.class);
            assertEquals(1, spans.length);
            spans[0].onClick(content);
            Intent intent = shadowOf(splash).getNextStartedActivity();
            // The first title must send type 0 and the second type 1; the default of -1 makes a
            // missing extra fail.
            assertEquals(Integer.parseInt(c[1]), intent.getIntExtra("type", -1));
            WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
            // Building WebViewActivity from that same intent checks that the type becomes the
            // matching page title.
            assertEquals(c[2], page.titleText.getText().toString());
        }
    }
}
