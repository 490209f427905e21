/*
 * Runs the account page. It reflects the login state, opens other screens on tap, checks for app
 * updates and logs the user out. The update check starts in requestData, which posts a signed
 * request with handler as the reply target and what code 1. MyHandler receives the parsed
 * UpdataAPKBean and either opens initDialog or shows a toast. The login text and the visibility of
 * the logout and deactivate rows are set again from SystemParams in onResume. The confirm action
 * in initLoginOut changes those same views directly. updateMsg is public and sets the unread-count
 * badge from a numeric string.
 */
package com.example.yqzyb.main.my.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yqzyb.BaseFragment;
import com.example.yqzyb.MainActivity;
import com.example.yqzyb.MyApplication;
import com.example.yqzyb.R;
import com.example.yqzyb.main.my.activity.AboutActivity;
import com.example.yqzyb.main.my.activity.CommonProblemActivity;
import com.example.yqzyb.main.my.activity.CooperationActivity;
import com.example.yqzyb.main.my.activity.FeedbackActivity;
import com.example.yqzyb.main.my.activity.LoginActivity;
import com.example.yqzyb.main.my.activity.MessageActivity;
import com.example.yqzyb.main.registered.bean.UpdataAPKBean;
import com.example.yqzyb.net.CallUrls;
import com.example.yqzyb.net.Http;
import com.example.yqzyb.util.config.SystemParams;
import com.example.yqzyb.util.download.DownLoadUtils;
import com.example.yqzyb.util.download.DownloadApk;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class MyFragment extends BaseFragment {

    private RelativeLayout commonProblem;
    private RelativeLayout feedBack;
    private RelativeLayout gywm;
    private RelativeLayout swhz;
    private RelativeLayout jcgx;
    private TextView login_out;
    private RelativeLayout shjdcx;
    private TextView msg_sum;
    private TextView login;
    private RelativeLayout zxzh;
    /**
     * Passed to Http.post as the reply target. It is created when the field is initialised, so it
     * posts to the looper of the thread that builds the fragment.
     */
    private Handler handler = new MyHandler(this);
    private TextView tv_version_name;

    /**
     * Static and holding the fragment only through a WeakReference, so queued replies do not keep
     * a destroyed fragment alive.
     */
    private static class MyHandler extends Handler {
        private WeakReference<Fragment> weakReference = null;

        public MyHandler(Fragment fragment) {
            this.weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MyFragment fragment = (MyFragment) weakReference.get();
            // The reply is dropped if the fragment has been collected or detached, because both
            // the dialog and the toast need an activity.
            if (fragment == null || fragment.getActivity() == null) {
                return;
            }
            // Code 1 is the what value that requestData passes to Http.post.
            switch (msg.what) {
                case 1:
                    if (msg != null && msg.obj != null) {
                        UpdataAPKBean bean = (UpdataAPKBean) msg.obj;
                        if (bean != null) {
                            // An is_update value of 1 offers an optional update, where cancel only
                            // closes the dialog. A value of 2 passes left=true, so cancel finishes
                            // the activity. Any other value shows the up-to-date toast.
                            if (bean.getData().getIs_update() == 1) {
                                // The TextView is used only as a text buffer: each prompt line is
                                // appended with a newline, and trim then drops the last one, so
                                // ["a","b"] becomes "a\nb".
                                TextView tv = new TextView(fragment.getActivity());
                                for (int a = 0; a < bean.getData().getPrompt().size(); a++) {
                                    tv.append(bean.getData().getPrompt().get(a) + "\n");
                                }
                                fragment.initDialog(tv.getText().toString().trim(), bean.getData().getUpdate_url(), false);
                            } else if (bean.getData().getIs_update() == 2) {
                                TextView tv = new TextView(fragment.getActivity());
                                for (int a = 0; a < bean.getData().getPrompt().size(); a++) {
                                    tv.append(bean.getData().getPrompt().get(a) + "\n");
                                }
                                fragment.initDialog(tv.getText().toString().trim(), bean.getData().getUpdate_url(), true);
                            } else {
                                fragment.Toast("已经是最新版本");
                            }
                        }
                    }

                    break;
            }
        }
    }

    /**
     * 版本更新提示，left 为 true 时取消即关闭页面
     */
    private void initDialog(String mess, final String url, final boolean left) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The dialog cannot be dismissed with back or an outside tap, so the user must press one
        // of the two buttons.
        builder.setCancelable(false);
        if (left) {
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Closes the host activity, so declining an is_update==2 update leaves the
                    // page.
                    getActivity().finish();
                }
            });
        } else {
            builder.setNegativeButton("取消", null);
        }

        builder.setTitle("版本更新");
        builder.setMessage(mess);

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // If the downloader is not available, the user is sent to enable it and no
                // download starts from this tap.
                if (DownLoadUtils.getInstance(getActivity().getApplicationContext()).canDownload()) {
                    //下载器可用，直接下载更新

                    DownloadApk.downloadApk(getActivity().getApplicationContext(), url, "极速借呗更新", "极速借呗");

                } else {
                    //去开启下载器
                    DownLoadUtils.getInstance(getActivity().getApplicationContext()).skipToDownloadManager();
                }
            }
        });
        builder.show();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView(View rootView) {

        login = rootView.findViewById(R.id.login);
        commonProblem = rootView.findViewById(R.id.commonProblem);
        feedBack = rootView.findViewById(R.id.feedback);
        gywm = rootView.findViewById(R.id.gywm);
        swhz = rootView.findViewById(R.id.swhz);
        jcgx = rootView.findViewById(R.id.jcgx);
        login_out = rootView.findViewById(R.id.login_out);
        shjdcx = rootView.findViewById(R.id.shjdcx);
        msg_sum = rootView.findViewById(R.id.msg_sum);
        zxzh = rootView.findViewById(R.id.zxzh);
        ((MainActivity) getActivity()).updateMsgState();
        tv_version_name = rootView.findViewById(R.id.tv_version_name);
        // The installed version name, read once when the view is built.
        tv_version_name.setText(MyApplication.getVersionName(getActivity()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume, so returning from LoginActivity or other screens updates the
        // header and the logout/deactivate rows.
        if (SystemParams.getInstance().isLoggedIn()) {
            String phoneNum = SystemParams.getInstance().getString("phoneNum");
            login.setText(phoneNum);
            login_out.setVisibility(View.VISIBLE);
            zxzh.setVisibility(View.VISIBLE);

        } else {
            login.setText("请登录");
            login_out.setVisibility(View.GONE);
            zxzh.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When already logged in, tapping the phone number does nothing.
                if (!SystemParams.getInstance().isLoggedIn()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }
        });
        commonProblem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), CommonProblemActivity.class));
            }
        });
        feedBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
            }
        });
        gywm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AboutActivity.class));
            }
        });
        swhz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), CooperationActivity.class));
            }
        });
        jcgx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A manual update check; the result comes back through MyHandler.
                requestData();
            }
        });
        login_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initLoginOut("您确定要退出登录吗？");
            }
        });
        zxzh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same confirm dialog and local clearing as logout; only the prompt text
                // differs.
                initLoginOut("您确定要注销账户吗？");
            }
        });
        shjdcx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users are sent to LoginActivity instead of the message list.
                if (SystemParams.getInstance().isLoggedIn()) {
                    Intent intent = new Intent(getActivity(), MessageActivity.class);
                    intent.putExtra("activity", "activity");
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }
        });
    }

    private void requestData() {
        Map<String, Object> map = new HashMap<>();
        map.put("channel_id", MyApplication.getChannelID());
        // The sign text joins each parameter name and value, the upgrade service name and the key,
        // in this fixed order. Changing a value in the map without changing it here gives a sign
        // that no longer matches the sent values.
        String signText = "channel_id" + MyApplication.getChannelID() + "product_id" + MyApplication.getAppPackageID() + Http.getService("Product.upgrade") + "version" + MyApplication.getVersionCode() + Http.getKey();
        map.put("product_id", MyApplication.getAppPackageID());
        map.put("version", MyApplication.getVersionCode());
        // Only the MD5 of the sign text is sent, not the text itself.
        map.put("sign", Http.md5_encrypt(signText));
        // The parsed UpdataAPKBean comes back to handler with what code 1.
        Http.post(getActivity(), CallUrls.UPGRADE, map, handler, UpdataAPKBean.class, 1);
    }

    private void initLoginOut(String txt) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("温馨提示");
        builder.setMessage(txt);
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // On confirm, the rows are hidden at once, and the stored user info and the isID,
                // isMsg and startData values are overwritten with empty strings. The header is
                // then reset and MainActivity is asked to refresh the message state.
                login_out.setVisibility(View.GONE);
                zxzh.setVisibility(View.GONE);
                SystemParams.getInstance().setUserInfo("", "");
                SystemParams.getInstance().setString("isID", "");
                SystemParams.getInstance().setString("isMsg", "");
                SystemParams.getInstance().setString("startData", "");
                login.setText("请登录");
                ((MainActivity) getActivity()).updateMsgState();
            }
        });
        builder.show();
    }

    public void updateMsg(String msgSum) {
        // "0" hides the badge. Any other value is parsed as an int, and values above 99 show
        // "99+": "150" shows "99+" and "12" shows "12". Text that is not a number makes
        // Integer.valueOf throw NumberFormatException.
        if (msgSum.equals("0")) {
            msg_sum.setVisibility(View.GONE);
        } else {
            msg_sum.setText(Integer.valueOf(msgSum) > 99 ? "99+" : msgSum);
            msg_sum.setVisibility(View.VISIBLE);
        }
    }
}
