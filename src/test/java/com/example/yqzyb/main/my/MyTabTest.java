/*
 * Tests MyFragment inside MainActivity: the unread badge, the paged message list and its read
 * marking, the logged-out entries, logout, and the update check with its dialogs, settings
 * redirects and download. myTab returns the controller as well as the activity, so tests can
 * pause, resume or destroy it. dialog records the latest dialog before a click and waits for a
 * different one. press clicks a button and then idles the main looper so the button's handler has
 * run. The update test changes server.latest and server.minimum and resets both to 1 in finally.
 */
package com.example.yqzyb.main.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.yqzyb.AppTestBase;
import com.example.yqzyb.MainActivity;
import com.example.yqzyb.R;
import com.example.yqzyb.main.loan.activity.ItemDetailsActivity;
import com.example.yqzyb.main.loan.activity.WebViewActivity;
import com.example.yqzyb.main.my.activity.AboutActivity;
import com.example.yqzyb.main.my.activity.CommonProblemActivity;
import com.example.yqzyb.main.my.activity.CooperationActivity;
import com.example.yqzyb.main.my.activity.FeedbackActivity;
import com.example.yqzyb.main.my.activity.LoginActivity;
import com.example.yqzyb.main.my.activity.MessageActivity;
import com.example.yqzyb.main.my.fragment.MyFragment;
import com.example.yqzyb.util.config.SystemParams;
import java.util.Set;
import java.util.concurrent.Callable;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class MyTabTest extends AppTestBase {

    private static ActivityController<MainActivity> myTab() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        c.get().findViewById(R.id.tab4).performClick();
        return c;
    }

    /**
     * Returns null instead of throwing when the position is not bound, so polling lambdas can test
     * for it.
     */
    private static View row(RecyclerView rv, int pos) {
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
        return h == null ? null : h.itemView;
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static int shown(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    private static String startedClass(Activity a) {
        return started(a).getComponent().getClassName();
    }

    /**
     * Remembering the previous dialog stops one left over from an earlier step from being taken as
     * the new one.
     */
    private static AlertDialog dialog(Runnable click) throws Exception {
        Dialog old = ShadowDialog.getLatestDialog();
        click.run();
        until(() -> ShadowDialog.getLatestDialog() != old);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void press(AlertDialog d, int which) {
        d.getButton(which).performClick();
        // Idling runs the work the button handler posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void messagesPagedTapMarksReadAndOpens() throws Exception {
        SystemParams.getInstance().setUserInfo("9301", "13300009301");
        ActivityController<MainActivity> c = myTab();
        MainActivity main = c.get();
        // User 9301 starts with 8 unread messages on the badge.
        until(() -> "8".equals(text(main, R.id.msg_sum)));
        main.findViewById(R.id.shjdcx).performClick();
        MessageActivity m = open(MessageActivity.class, started(main));
        assertEquals("我的消息", ((android.support.v7.widget.Toolbar) m.findViewById(R.id.toolbar)).getTitle());
        RecyclerView rv = m.findViewById(R.id.recyclerView);
        // The first page holds 10 messages plus the footer, giving 11 items. Waiting for row 1
        // ensures both rows are bound.
        until(() -> rv.getAdapter().getItemCount() == 11 && row(rv, 1) != null);
        View r0 = row(rv, 0), state = r0.findViewById(R.id.state);
        assertEquals("闪电贷上线了", text(r0, R.id.title));
        assertEquals(View.VISIBLE, state.getVisibility());
        r0.performClick();
        Intent i = started(m);
        assertEquals(ItemDetailsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("1", i.getStringExtra("id"));
        // Tapping a message hides its unread dot. assertSame shows the same row view was updated
        // in place.
        until(() -> state.getVisibility() == View.GONE);
        assertSame(r0, row(rv, 0));
        row(rv, 1).performClick();
        i = started(m);
        assertEquals(WebViewActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18090/xy.html", i.getStringExtra("url"));
        assertEquals("系统公告 1", i.getStringExtra("title"));
        until(() -> row(rv, 1).findViewById(R.id.state).getVisibility() == View.GONE);
        // Two messages were read, so the badge goes from 8 to 6 once the activity resumes.
        c.pause().resume();
        until(() -> "6".equals(text(main, R.id.msg_sum)));
        // Scrolling to the footer loads the last page of 2 messages, giving 12 messages plus the
        // footer at position 12.
        rv.scrollToPosition(10);
        until(() -> rv.getAdapter().getItemCount() == 13);
        Callable<String> footer = () -> row(rv, 12) == null ? "" : ((TextView) row(rv, 12)).getText().toString();
        until(() -> {
            // Scrolling happens inside the poll because row 12 may not be bound yet, in which case
            // footer returns an empty string.
            rv.scrollToPosition(12);
            return "已经全部为你呈现了".equals(footer.call());
        });
        assertEquals(13, rv.getAdapter().getItemCount());
    }

    @Test
    public void loggedOutEntriesBadgeAndVersion() throws Exception {
        SystemParams.getInstance().setUserInfo("", "");
        MainActivity main = myTab().get();
        assertEquals("请登录", text(main, R.id.login));
        assertEquals(View.GONE, shown(main, R.id.login_out));
        assertEquals("1.0.0", text(main, R.id.tv_version_name));
        // When logged out, both the login row and the messages row lead to LoginActivity. Each
        // other row opens its own screen.
        int[] ids = {R.id.login, R.id.shjdcx, R.id.commonProblem, R.id.feedback, R.id.gywm, R.id.swhz};
        Class<?>[] to = {LoginActivity.class, LoginActivity.class, CommonProblemActivity.class,
                FeedbackActivity.class, AboutActivity.class, CooperationActivity.class};
        for (int k = 0; k < ids.length; k++) {
            main.findViewById(ids[k]).performClick();
            assertEquals(to[k].getName(), startedClass(main));
        }
        MyFragment f = (MyFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(x -> x instanceof MyFragment).findFirst().get();
        // A count of 120 shows as "99+", and "0" hides the badge.
        f.updateMsg("120");
        assertEquals("99+", text(main, R.id.msg_sum));
        assertEquals(View.VISIBLE, shown(main, R.id.msg_sum));
        f.updateMsg("0");
        assertEquals(View.GONE, shown(main, R.id.msg_sum));
    }

    @Test
    public void loggedInCancelKeepsUserLogoutClearsIt() throws Exception {
        SystemParams.getInstance().setUserInfo("9302", "13300009302");
        MainActivity main = myTab().get();
        assertEquals("13300009302", text(main, R.id.login));
        assertEquals(View.VISIBLE, shown(main, R.id.login_out));
        until(() -> "8".equals(text(main, R.id.msg_sum)));
        // Cancelling the dialog keeps the user logged in. Confirming the one from login_out logs
        // out, hides the badge and restores the login prompt.
        AlertDialog d = dialog(() -> main.findViewById(R.id.zxzh).performClick());
        assertEquals("温馨提示", text(d.getWindow().getDecorView(), R.id.alertTitle));
        press(d, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(SystemParams.getInstance().isLoggedIn());
        assertEquals("13300009302", text(main, R.id.login));
        press(dialog(() -> main.findViewById(R.id.login_out).performClick()), DialogInterface.BUTTON_POSITIVE);
        until(() -> shown(main, R.id.msg_sum) == View.GONE);
        assertFalse(SystemParams.getInstance().isLoggedIn());
        assertEquals("请登录", text(main, R.id.login));
        assertEquals(View.GONE, shown(main, R.id.login_out));
    }

    @Test
    public void checkUpdate() throws Exception {
        Application ctx = RuntimeEnvironment.getApplication();
        ActivityController<MainActivity> c = myTab();
        MainActivity main = c.get();
        View jcgx = main.findViewById(R.id.jcgx);
        try {
            jcgx.performClick();
            // With latest at 1, the server offers nothing newer, so only a toast appears.
            until(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
            server.latest = 2;
            AlertDialog d = dialog(jcgx::performClick);
            assertEquals("版本更新", text(d.getWindow().getDecorView(), R.id.alertTitle));
            // With latest at 2, the negative button only dismisses the dialog and the activity
            // keeps running.
            press(d, DialogInterface.BUTTON_NEGATIVE);
            assertFalse(d.isShowing());
            assertFalse(main.isFinishing());
            // The downloads provider package is not installed, so confirming opens its app details
            // settings page.
            press(dialog(jcgx::performClick), DialogInterface.BUTTON_POSITIVE);
            Intent i = shadowOf(ctx).getNextStartedActivity();
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, i.getAction());
            assertEquals("package:com.android.providers.downloads", i.getDataString());
            PackageManager pm = ctx.getPackageManager();
            PackageInfo p = new PackageInfo();
            p.packageName = "com.android.providers.downloads";
            p.applicationInfo = new android.content.pm.ApplicationInfo();
            p.applicationInfo.packageName = p.packageName;
            p.applicationInfo.enabled = true;
            shadowOf(pm).installPackage(p);
            // The same settings redirect happens while the package is installed but disabled. Once
            // it is enabled, confirming queues exactly one DownloadManager request for the APK.
            pm.setApplicationEnabledSetting(p.packageName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
            press(dialog(jcgx::performClick), DialogInterface.BUTTON_POSITIVE);
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(ctx).getNextStartedActivity().getAction());
            pm.setApplicationEnabledSetting(p.packageName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, 0);
            press(dialog(jcgx::performClick), DialogInterface.BUTTON_POSITIVE);
            DownloadManager dm = (DownloadManager) ctx.getSystemService(Context.DOWNLOAD_SERVICE);
            assertEquals(1, shadowOf(dm).getRequestCount());
            assertEquals("http://127.0.0.1:18090/app.apk",
                    shadowOf(shadowOf(dm).getRequest(0)).getUri().toString());
            // With minimum raised to 2, declining the update finishes the activity.
            server.minimum = 2;
            press(dialog(jcgx::performClick), DialogInterface.BUTTON_NEGATIVE);
            assertTrue(main.isFinishing());
            // Watches the fragment's replies, starts one more check and destroys the activity,
            // then waits for reply 1 to arrive after destruction.
            Set<Integer> late = watch(ReflectionHelpers.getField(main, "myFragment"));
            jcgx.performClick();
            c.pause().stop().destroy();
            until(() -> late.contains(1));
        } finally {
            server.latest = 1;
            server.minimum = 1;
        }
    }
}
