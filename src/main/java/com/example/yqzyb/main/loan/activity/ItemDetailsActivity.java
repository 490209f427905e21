/*
 * Shows one loan product's details, fetched from the server by the "id" extra of the launching
 * intent, and lets the user apply for it. initView sets the toolbar and posts a signed detail
 * request. The success callback stores the product and fills the views. initListener wires the
 * apply button, which posts a signed apply request and, on success, opens WebViewActivity with the
 * product's url and name. The product field links the two steps: it stays null until the detail
 * reply arrives, and clicks before that do nothing.
 */
package com.example.yqzyb.main.loan.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.yqzyb.BaseActivity;
import com.example.yqzyb.R;
import com.example.yqzyb.main.loan.bean.HotListBean;
import com.example.yqzyb.net.CallBack.ObjCallBack;
import com.example.yqzyb.net.CallUrls;
import com.example.yqzyb.net.Http;
import com.example.yqzyb.util.config.SystemParams;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import java.util.HashMap;
import java.util.Map;

@ContentView(R.layout.activity_item_details)
public class ItemDetailsActivity extends BaseActivity {

    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.logo)
    private ImageView logo;
    @ViewInject(R.id.name)
    private TextView name;
    @ViewInject(R.id.money_str)
    private TextView money_str;
    @ViewInject(R.id.rate)
    private TextView rate;
    @ViewInject(R.id.deadline)
    private TextView deadline;
    @ViewInject(R.id.lending_time)
    private TextView lending_time;
    @ViewInject(R.id.repay_type)
    private TextView repay_type;
    @ViewInject(R.id.apply)
    private TextView apply;
    private String id;
    /**
     * Null until the detail request succeeds; the apply click checks it so it never reads the url
     * or name of a product that has not loaded.
     */
    private HotListBean.DataBean.ListBean product;

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        String title = getIntent().getStringExtra("title");
        // Falls back to the default title when the launcher passed no "title" extra.
        initToolbar(toolbar, title == null ? "详情" : title);
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // The sign is the MD5 hex of name and value joined with "service", the service name and
        // the key. For id 7 it hashes "id7serviceProd.getProdDetail" followed by the key.
        map.put("sign", Http.md5_encrypt("id" + id + Http.getServiceWithKey("Prod.getProdDetail")));
        // Http.post reads this anonymous subclass's type argument to parse the reply's data object
        // into a ListBean. onSuccess runs on the main thread, so the views can be set directly.
        Http.post(CallUrls.PRODDETAIL, map, new ObjCallBack<HotListBean.DataBean.ListBean>() {
            @Override
            public void onSuccess(HotListBean.DataBean.ListBean bean) {
                product = bean;
                Glide.with(ItemDetailsActivity.this).load(bean.getLogo()).into(logo);
                name.setText(bean.getName());
                money_str.setText(bean.getMoney_str());
                rate.setText(bean.getRate());
                deadline.setText(bean.getDeadline());
                lending_time.setText(bean.getLending_time());
                repay_type.setText(bean.getRepay_type());
            }
        });
    }

    @Override
    protected void initListener() {
        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps made before the detail reply has arrived.
                if (product == null) {
                    return;
                }
                // A user with no stored userID is sent as member "0".
                String memberId = SystemParams.getInstance().getString("userID", "0");
                Map<String, Object> map = new HashMap<>();
                map.put("id", id);
                map.put("member_id", memberId);
                // Fields are signed in this order, id then member_id, before the service name and
                // key. A different order gives a different hash.
                map.put("sign", Http.md5_encrypt("id" + id + "member_id" + memberId + Http.getServiceWithKey("Prod.apply")));
                Http.post(CallUrls.APPLY, map, new ObjCallBack<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        Intent intent = new Intent(ItemDetailsActivity.this, WebViewActivity.class);
                        // Uses the product loaded in initView, so the page opened belongs to the
                        // details on screen.
                        intent.putExtra("url", product.getUrl());
                        intent.putExtra("title", product.getName());
                        startActivity(intent);
                    }
                });
            }
        });
    }
}
