package com.example.yqzyb.main.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.example.yqzyb.AppTestBase;
import com.example.yqzyb.R;
import com.example.yqzyb.main.my.activity.LoginActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTestBase {

    @Test
    public void badPhoneOnCodeButtonAsksForCorrectPhone() {
        LoginActivity a = open(LoginActivity.class, null);
        ((EditText) a.findViewById(R.id.user_phone)).setText("2345");
        a.findViewById(R.id.yzm).performClick();
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
    }
}
