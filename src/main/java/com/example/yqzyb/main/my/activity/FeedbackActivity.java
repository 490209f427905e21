/*
 * Lets the user type feedback and submit it to the server. The submit click trims the text and
 * refuses empty input with a toast. Otherwise it posts user_id, content and a sign. On success it
 * shows a toast and closes the screen. Failures go to ObjCallBack's onFailed, which does nothing
 * here, so the screen stays open.
 */
package com.example.yqzyb.main.my.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.yqzyb.BaseActivity;
import com.example.yqzyb.R;
import com.example.yqzyb.net.CallBack.ObjCallBack;
import com.example.yqzyb.net.CallUrls;
import com.example.yqzyb.net.Http;
import com.example.yqzyb.util.config.SystemParams;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import java.util.HashMap;
import java.util.Map;

@ContentView(R.layout.activity_feedback)
public class FeedbackActivity extends BaseActivity {

    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.et_content)
    private EditText et_content;
    @ViewInject(R.id.btn_submit)
    private TextView btn_submit;

    @Override
    protected void initView() {
        initToolbar(toolbar, "意见反馈");
    }

    @Override
    protected void initListener() {
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = et_content.getText().toString().trim();
                // Whitespace-only text counts as empty because it was trimmed first.
                if (content.isEmpty()) {
                    Toast("请输入反馈内容");
                    return;
                }
                // Sent as "0" when no userID has been stored.
                String userId = SystemParams.getInstance().getString("userID", "0");
                Map<String, Object> map = new HashMap<>();
                map.put("user_id", userId);
                map.put("content", content);
                // Fields are signed in name order: content, then the service pair, then user_id,
                // with the key last. For content "hi" and user 5 it hashes
                // "contenthiserviceUser.feedbackuser_id5" followed by the key. Reordering changes
                // the hash.
                map.put("sign", Http.md5_encrypt("content" + content + Http.getService("User.feedback") + "user_id" + userId + Http.getKey()));
                Http.post(CallUrls.FEEDBACK, map, new ObjCallBack<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        Toast("提交成功");
                        // Closing only on success keeps the typed text on screen if the request
                        // fails.
                        finish();
                    }
                });
            }
        });
    }
}
