/*
 * Runs the phone-number login screen: the user enters an 11-digit number, requests a four-digit
 * verification code, types it, accepts the two agreements and logs in, or logs in directly with a
 * saved phone number. The text and checkbox listeners call enableLogin after each change, and the
 * login button is enabled only when checkPhone and checkCode both pass. The expected code lives in
 * the code field. requestPinCode fills it from the SMS reply or, when that request fails, from a
 * locally generated number shown in the pin_code box. requestLogin posts a signed request and, on
 * success, stores the user data, replays pending statistics and finishes with result 9.
 */
package com.example.yqzyb.main.my.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yqzyb.BaseActivity;
import com.example.yqzyb.MyApplication;
import com.example.yqzyb.R;
import com.example.yqzyb.bean.Response;
import com.example.yqzyb.helper.UrlHelper;
import com.example.yqzyb.main.my.MyTextWatcher;
import com.example.yqzyb.main.my.bean.LoginBean2;
import com.example.yqzyb.main.my.bean.SmsBean;
import com.example.yqzyb.net.CallBack.ObjCallBack;
import com.example.yqzyb.net.CallUrls;
import com.example.yqzyb.net.Http;
import com.example.yqzyb.util.CountDownTimerUtils;
import com.example.yqzyb.util.UIUtils;
import com.example.yqzyb.util.config.SystemParams;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_login)
public class LoginActivity extends BaseActivity {

    @ViewInject(R.id.pin_code)
    private LinearLayout pin_code;//验证码提示框
    @ViewInject(R.id.user_phone)
    private EditText edit_phone;//手机号码
    @ViewInject(R.id.user_code)
    private EditText edit_code;//验证码
    @ViewInject(R.id.send)
    private TextView send;//登录
    @ViewInject(R.id.cb_agreement)
    private CheckBox checkBox;//同意协议框
    @ViewInject(R.id.tv_agreement)
    private TextView tv_agreement;//协议
    @ViewInject(R.id.tv_privacy)
    private TextView tv_privacy;//协议
    @ViewInject(R.id.tv_pin_num1)
    private TextView tv_pin_num1;//验证码1
    @ViewInject(R.id.tv_pin_num2)
    private TextView tv_pin_num2;//验证码2
    @ViewInject(R.id.tv_pin_num3)
    private TextView tv_pin_num3;//验证码3
    @ViewInject(R.id.tv_pin_num4)
    private TextView tv_pin_num4;//验证码4
    @ViewInject(R.id.yzm)
    private TextView yzm;

    @ViewInject(R.id.btn_one_click_login)
    private TextView btn_one_click_login;

    /**
     * Expected verification code that checkCode compares the typed code against; it stays null
     * until requestPinCode gets a reply, so before that no typed code can enable the login button.
     */
    private String code;

    @Override
    protected void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // send is used only as a view to hide the soft keyboard from before the screen
                // closes.
                if (send != null) {
                    UIUtils.hideInput(send);
                }
                finish();
            }
        });

        // The pin box stays hidden until a code request fails. enableLogin starts the login button
        // disabled, since no code exists yet. The one-click button appears only if a phone number
        // was saved under one_click_login_phone.
        pin_code.setVisibility(View.GONE);
        enableLogin();
        showUi(!SystemParams.getInstance().getString("one_click_login_phone", "").isEmpty());
    }


    @Override
    protected void initListener() {
        edit_phone.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // At exactly 11 characters, the length checkPhone accepts, focus jumps to the code
                // field; every change re-evaluates the login button.
                if (editable.length() == 11) {
                    edit_code.requestFocus();//自动获取焦点
                }
                enableLogin();//是否启用登录按钮
            }
        });
        edit_code.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Once four characters are typed, a mismatch with the expected code shows an error
                // toast; this also fires while code is still null, because checkCode then returns
                // false.
                if (editable != null && editable.length() == 4) {
                    if (!checkCode()) {
                        Toast("验证码错误");
                    }
                }
                enableLogin();//是否启用登录按钮
            }
        });
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //  buttonView:当前的按钮，isChecked:当前按钮的状态
                enableLogin();
            }
        });
        //获取验证码
        yzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An invalid number stops here, so neither the countdown nor the request starts.
                if (!checkPhone()) {
                    Toast("请输入正确手机号");
                    return;
                }
                // The countdown on yzm is created with 60000 ms total and 1000 ms steps and starts
                // before the request is sent, so it runs whether the request succeeds or fails.
                CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(LoginActivity.this, yzm, 60000, 1000);
                mCountDownTimerUtils.start();
                requestPinCode();
            }
        });
        //登录
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //需先同意协议
                if (checkBox.isChecked()) {
                    UIUtils.hideInput(send);
                    String phone = edit_phone.getText().toString().trim();
                    String phonecode = edit_code.getText().toString().trim();
                    // Both checks use trimmed text, so input made only of spaces counts as empty.
                    if (TextUtils.isEmpty(phone)) {
                        Toast("请输入手机号");
                        return;
                    }
                    if (TextUtils.isEmpty(phonecode)) {
                        Toast("请输入验证码");
                        return;
                    }
                    requestLogin(phone, phonecode);

                } else {
                    // An unchecked box is ticked for the user and the click ends with a reminder
                    // toast, so a second tap is needed to log in.
                    checkBox.setChecked(true);
                    Toast("确认已仔细阅读以上2份协议~");
                }
            }
        });
        //一键登录
        btn_one_click_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //需先同意协议
                if (checkBox.isChecked()) {
                    UIUtils.hideInput(send);
                    // One-click login sends the saved phone with an empty code, and the sign in
                    // requestLogin is built with that empty code as well.
                    requestLogin(SystemParams.getInstance().getString("one_click_login_phone", ""), "");
                } else {
                    checkBox.setChecked(true);
                    Toast("确认已仔细阅读以上2份协议~");
                }
            }
        });
        //用户服务协议
        tv_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent();
                // The agreement page is the base URL plus xy.html with fixed type and name query
                // parameters, opened in AgreementActivity with the given title.
                i.putExtra("url", UrlHelper.getInstance().getBaseUrl() + "xy.html?type=1&name=借呗还呗");
                i.putExtra("title", "用户服务协议");
                i.setClass(LoginActivity.this, AgreementActivity.class);
                startActivity(i);
            }
        });
        //隐私协议
        tv_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StringBuilder url = new StringBuilder(CallUrls.getPrivacyURL());
                Intent i = new Intent();
                // app_id= is appended directly, so the string from getPrivacyURL must already end
                // where a query parameter can start, such as with '?' or '&'.
                i.putExtra("url", url.append("app_id=").append(MyApplication.getAppPackageID()).append("&channel_id=").append(MyApplication.getChannelID()).toString());
                i.putExtra("title", "隐私协议");
                i.setClass(LoginActivity.this, AgreementActivity.class);
                startActivity(i);
            }
        });
    }

    private void showCodeTip() {
        // The box slides in from one own height above its place (y goes from -1.0 relative to
        // itself to 0 relative to the parent) over 500 ms, and it is made visible right after the
        // animation starts.
        TranslateAnimation mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        mShowAction.setDuration(500);
        pin_code.startAnimation(mShowAction);
        pin_code.setVisibility(View.VISIBLE);
    }

    private void showUi(boolean isShow) {
        if (isShow) {
            btn_one_click_login.setVisibility(View.VISIBLE);
        } else {
            btn_one_click_login.setVisibility(View.GONE);
        }
    }

    /**
     * The sign is the MD5 of each parameter name followed by its value, in alphabetical name order
     * (channel_id, code, device_id, phone, product_id), plus the service key for User.login.
     * Adding or renaming a parameter means changing both the map and this string in the same
     * order.
     */
    private void requestLogin(String phone, String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("product_id", MyApplication.getAppPackageID());
        map.put("channel_id", MyApplication.getChannelID());
        map.put("phone", phone);
        map.put("device_id", MyApplication.getDeviceToken());
        map.put("sign", Http.md5_encrypt("channel_id" + MyApplication.getChannelID()
                + "code" + code
                + "device_id" + MyApplication.getDeviceToken()
                + "phone" + phone
                + "product_id" + MyApplication.getAppPackageID()
                + Http.getServiceWithKey("User.login")));
        // code is sent as its own field while also being part of the sign above; for one-click
        // login it is an empty string.
        map.put("code", code);
        Http.post(CallUrls.LOGIN, map, new ObjCallBack<LoginBean2>() {
            @Override
            public void onSuccess(LoginBean2 loginBean) {
                // A null reply leaves the screen open with nothing stored.
                if (loginBean != null) {
                    SystemParams.getInstance().setUserInfo(loginBean.getMember_id(), loginBean.getPhone());
                    SystemParams.getInstance().setString("isID", loginBean.getIs_sub_pic());
                    SystemParams.getInstance().setString("isMsg", loginBean.getIs_sub_basic());
                    // Nothing is replayed when no state is saved, or when the count saved under
                    // state + "_num" is "0". Example: state "home" with home_num "3" sends three
                    // "home" statistics with home_id. States other than start and home send
                    // nothing.
                    if (TextUtils.isEmpty(SystemParams.getInstance().getString("state", ""))||SystemParams.getInstance().getString(SystemParams.getInstance().getString("state", "") + "_num", "0").equals("0")){

                    }else {
                        //登录后补发统计
                        if (SystemParams.getInstance().getString("state", "").equals("start")) {
                            for (int i = 0; i < Integer.parseInt(SystemParams.getInstance().getString("start_num", "0")); i++) {
                                ((MyApplication) getApplication()).sendStatistics("start", SystemParams.getInstance().getString("start_id", ""));
                            }
                        } else if (SystemParams.getInstance().getString("state", "").equals("home")) {
                            for (int i = 0; i < Integer.parseInt(SystemParams.getInstance().getString("home_num", "0")); i++) {
                                ((MyApplication) getApplication()).sendStatistics("home", SystemParams.getInstance().getString("home_id", ""));
                            }
                        }
                    }

                    // Result 9 is set only after a non-null login reply, so the caller can tell a
                    // successful login from a back press.
                    setResult(9);
                    finish();
                }
            }
        });
    }

    //验证码登陆按钮是否可点击
    private void enableLogin() {
        // The button is enabled only for a number of 11 characters starting with 1 together with a
        // typed code equal to the expected one.
        setLoginBtnState(checkPhone() && checkCode());
    }

    /**
     * The enabled look uses login_normal_bg at full opacity and the disabled look uses
     * login_send_bg at 20% alpha; setEnabled keeps clicks in step with the look.
     */
    private void setLoginBtnState(boolean b) {
        if (b) {
            send.setBackgroundResource(R.drawable.login_normal_bg);
            send.setAlpha(1.0f);
        } else {
            send.setBackgroundResource(R.drawable.login_send_bg);
            send.setAlpha(0.2f);
        }
        send.setEnabled(b);
    }

    //验证码是否正确
    private boolean checkCode() {
        String text = edit_code.getText().toString().trim();
        // The comparison is exact after trimming the typed text; empty typed text or a null or
        // empty expected code fails.
        if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(code) && text.equals(code)) {
            return true;
        } else {
            return false;
        }
    }

    //请求验证码
    private void requestPinCode() {
        String phone = edit_phone.getText().toString().trim();
        Map<String, Object> map = new HashMap<>();
        map.put("product_id", MyApplication.getAppPackageID());
        map.put("channel_id", MyApplication.getChannelID());
        map.put("phone", phone);
        map.put("device_id", MyApplication.getDeviceToken());
        map.put("sign", Http.md5_encrypt("channel_id" + MyApplication.getChannelID()
                + "device_id" + MyApplication.getDeviceToken()
                + "phone" + phone
                + "product_id" + MyApplication.getAppPackageID()
                + Http.getServiceWithKey("Sms.sendSms")));
        Http.post(CallUrls.SMS, map, new ObjCallBack<SmsBean>() {
            @Override
            public void onSuccess(SmsBean smsBean) {
                // The server's code becomes the expected code; the success toast is posted two
                // seconds later on a new Handler.
                code = smsBean.getSmsCode();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Toast("短信发送成功");
                    }
                }, 2000);
            }

            @Override
            public void onFailed(Response response) {
                //请求失败时生成本地验证码并提示
                code = createPin_code();
                showCodeTip();
            }
        });

    }

    //检验手机号码是否正确
    private boolean checkPhone() {
        String text = edit_phone.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        boolean b = false;
        // Only the length and the first character are checked; for example, "13800000000" passes
        // and "23800000000" fails.
        if (text.length() == 11 && text.startsWith("1")) {
            b = true;
        }

        return b;
    }

    //返回一个四位随机数
    public String randomNum() {
        // Digits 0 to 9 are drawn until the set holds four different ones, so the result never
        // repeats a digit; the order is the set's iteration order, not the draw order.
        Random rand = new Random();
        Set<Integer> set = new HashSet<Integer>();
        while (set.size() < 4) {
            set.add(rand.nextInt(10));
        }
        StringBuffer sb = new StringBuffer();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            sb.append("" + it.next());
        }
        return sb.toString();
    }

    //获得验证码并显示
    public String createPin_code() {
        // randomNum always returns four characters, so each substring takes one digit; for
        // example, "2579" puts 2, 5, 7 and 9 into the four pin views.
        String pin_code_sum = randomNum().toString().trim();
        tv_pin_num1.setText(pin_code_sum.substring(0, 1));
        tv_pin_num2.setText(pin_code_sum.substring(1, 2));
        tv_pin_num3.setText(pin_code_sum.substring(2, 3));
        tv_pin_num4.setText(pin_code_sum.substring(3, 4));
        return pin_code_sum;
    }

}
