/*
 * Tests LoginActivity: phone validation, code requests, the code check that enables the send
 * button, the agreement checkbox, one-click login with the last phone, the fallback code shown
 * when the server is down, resending of stats after login, and the agreement links. The code the
 * server issued is read from the activity's private code field with ReflectionHelpers, so the test
 * can type it back. The tests that log in wait for the activity to finish before checking stored
 * user state.
 */
package com.example.yqzyb.main.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import apiserver.ApiServer;
import com.example.yqzyb.AppTestBase;
import com.example.yqzyb.MainActivity;
import com.example.yqzyb.R;
import com.example.yqzyb.main.my.activity.AgreementActivity;
import com.example.yqzyb.main.my.activity.LoginActivity;
import com.example.yqzyb.util.config.SystemParams;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class LoginActivityTest extends AppTestBase {

    /**
     * The field's text watchers run inside setText, so the assertions that follow a call see the
     * updated toast and button state at once.
     */
    private static void type(LoginActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Asks the server for a code for the phone and waits until it arrived. */
    private static String requestCode(LoginActivity a, String phone) throws Exception {
        type(a, R.id.user_phone, phone);
        a.findViewById(R.id.yzm).performClick();
        // The code request is asynchronous, so the private field is polled until the reply has
        // filled it.
        until(() -> ReflectionHelpers.getField(a, "code") != null);
        return ReflectionHelpers.getField(a, "code");
    }

    /**
     * Types the code, ticks the agreement box and presses send, which covers the full login path.
     */
    private static void loginWithCode(LoginActivity a, String phone) throws Exception {
        type(a, R.id.user_code, requestCode(a, phone));
        ((CheckBox) a.findViewById(R.id.cb_agreement)).setChecked(true);
        a.findViewById(R.id.send).performClick();
        until(a::isFinishing);
    }

    @Test
    public void codeLoginFromMyTabStoresUserAndShowsPhone() throws Exception {
        // Built through a controller so that a pause and resume can later make the My tab show the
        // new phone.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.tab4).performClick();
        main.get().findViewById(R.id.login).performClick();
        // Opens LoginActivity from the Intent that the login row started.
        LoginActivity a = open(LoginActivity.class, started(main.get()));

        // "2345" is not accepted as a phone number, so a toast is shown instead of a request.
        type(a, R.id.user_phone, "2345");
        a.findViewById(R.id.yzm).performClick();
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());

        String code = requestCode(a, "13100000001");
        assertFalse(a.findViewById(R.id.yzm).isEnabled());
        assertEquals(4, code.length());
        // Types a code that is surely wrong: "4321" if the real code is "1234", otherwise "1234".
        type(a, R.id.user_code, code.equals("1234") ? "4321" : "1234");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(a.findViewById(R.id.send).isEnabled());
        type(a, R.id.user_code, code);
        // The right code is not enough on its own: a phone starting with 2 keeps send disabled,
        // and going back to the requested number enables it.
        type(a, R.id.user_phone, "23100000001");
        assertFalse(a.findViewById(R.id.send).isEnabled());
        type(a, R.id.user_phone, "13100000001");
        assertTrue(a.findViewById(R.id.send).isEnabled());

        // With the box unticked, the first press ticks it and shows the reminder toast. Only the
        // second press logs in.
        a.findViewById(R.id.send).performClick();
        assertTrue(((CheckBox) a.findViewById(R.id.cb_agreement)).isChecked());
        assertEquals("确认已仔细阅读以上2份协议~", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.send).performClick();
        until(a::isFinishing);
        // The activity finishes with result code 9.
        assertEquals(9, shadowOf(a).getResultCode());
        main.pause().resume();
        assertEquals("13100000001", text(main.get().getWindow().getDecorView(), R.id.login));
    }

    @Test
    public void codeRequestWithNoAnswerShowsLocalCodeThatIsAccepted() throws Exception {
        LoginActivity a = open(LoginActivity.class, null);
        // With the server stopped, the code request gets no answer. The activity then shows a
        // locally made code as four digit cells in the pin_code view.
        server.stop();
        try {
            String code = requestCode(a, "13100000002");
            assertEquals(View.VISIBLE, a.findViewById(R.id.pin_code).getVisibility());
            View tip = a.findViewById(R.id.pin_code);
            assertEquals(code, text(tip, R.id.tv_pin_num1) + text(tip, R.id.tv_pin_num2)
                    + text(tip, R.id.tv_pin_num3) + text(tip, R.id.tv_pin_num4));
            // Idling the main looper finishes the layout, so the last digit's width and window
            // position can be checked to fit on screen.
            shadowOf(Looper.getMainLooper()).idle();
            int[] at = new int[2];
            View last = tip.findViewById(R.id.tv_pin_num4);
            last.getLocationInWindow(at);
            assertTrue(last.getWidth() > 0 && at[0] + last.getWidth() <= tip.getRootView().getWidth());
            type(a, R.id.user_code, code);
            assertTrue(a.findViewById(R.id.send).isEnabled());
        } finally {
            // Restarts the server in finally, so the tests that follow have it even if an
            // assertion here fails.
            server = ApiServer.start(18090);
        }
    }

    @Test
    public void oneClickLoginOffersTheLastPhoneAndNeedsNoCode() throws Exception {
        LoginActivity first = open(LoginActivity.class, null);
        // Before any login the one-click button is hidden. After a code login and a cleared user,
        // a new LoginActivity offers it, and it needs only the ticked box.
        assertEquals(View.GONE, first.findViewById(R.id.btn_one_click_login).getVisibility());
        loginWithCode(first, "13100000003");
        SystemParams.getInstance().setUserInfo("", "");

        LoginActivity a = open(LoginActivity.class, null);
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_one_click_login).getVisibility());
        ((CheckBox) a.findViewById(R.id.cb_agreement)).setChecked(true);
        a.findViewById(R.id.btn_one_click_login).performClick();
        until(a::isFinishing);
        assertEquals("13100000003", SystemParams.getInstance().getString("phoneNum"));
        assertTrue(SystemParams.getInstance().isLoggedIn());
    }

    @Test
    public void eventsCountedLoggedOutAreResentAfterLogin() throws Exception {
        // A logged-out launch records state "home" with home_num and start_num at "1". After
        // login, the server must receive the home stat for the new user id exactly once.
        open(MainActivity.class, null);
        SystemParams params = SystemParams.getInstance();
        assertEquals("home", params.getString("state"));
        assertEquals("1", params.getString("home_num"));
        assertEquals("1", params.getString("start_num"));

        loginWithCode(open(LoginActivity.class, null), "13100000004");
        String member = params.getString("userID");
        until(() -> server.statCount(member, "home") == 1);
    }

    @Test
    public void agreementAndPrivacyLinksOpenAgreementPages() {
        LoginActivity a = open(LoginActivity.class, null);
        // Each link starts AgreementActivity with its own URL and title. The privacy URL carries
        // app_id and channel_id, and the page loads exactly the URL from the Intent.
        a.findViewById(R.id.tv_agreement).performClick();
        Intent agreement = started(a);
        assertEquals(AgreementActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18090/xy.html?type=1&name=借呗还呗", agreement.getStringExtra("url"));
        assertEquals("用户服务协议", agreement.getStringExtra("title"));
        a.findViewById(R.id.tv_privacy).performClick();
        Intent privacy = started(a);
        assertEquals("http://127.0.0.1:18090/privacy.html?app_id=988&channel_id=8", privacy.getStringExtra("url"));
        assertEquals("隐私协议", privacy.getStringExtra("title"));
        AgreementActivity page = open(AgreementActivity.class, privacy);
        assertEquals(privacy.getStringExtra("url"),
                shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
