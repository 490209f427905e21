/*
 * First tab, which shows home data in a RecyclerView through WealthAdapter. initView builds the
 * adapter over the list field and posts a signed Index.getHomeData request. MyHandler gets the
 * reply on the thread that created the fragment, appends it as one NewHomeBean and notifies the
 * adapter.
 */
package com.example.yqzyb.main.cfd.fragment;

import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.yqzyb.BaseFragment;
import com.example.yqzyb.MyApplication;
import com.example.yqzyb.R;
import com.example.yqzyb.main.cfd.adapter.WealthAdapter;
import com.example.yqzyb.main.cfd.bean.NewHomeBean;
import com.example.yqzyb.net.CallUrls;
import com.example.yqzyb.net.Http;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CfdFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private WealthAdapter adapter;
    /**
     * This list outlives the view: if the view is recreated, initView runs again with the same
     * list and sends a new request, and each reply is appended rather than replacing the earlier
     * one.
     */
    private List<NewHomeBean> list = new ArrayList<>();
    /**
     * The handler holds the fragment only weakly, so a pending reply does not keep a removed
     * fragment in memory.
     */
    private Handler handler = new MyHandler(this);

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_cfd;
    }

    @Override
    protected void initView(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new WealthAdapter(getActivity(), list);
        recyclerView.setAdapter(adapter);
        requestData();
    }

    @Override
    protected void initListener() {
    }

    private void requestData() {
        Map<String, Object> map = new HashMap<>();
        map.put("product_id", MyApplication.getAppPackageID());
        // The signed string is "product_id" + the package id + getServiceWithKey(...); the order
        // of these pieces determines the digest.
        map.put("sign", Http.md5_encrypt("product_id" + MyApplication.getAppPackageID() + Http.getServiceWithKey("Index.getHomeData")));
        // The trailing 1 is the msg.what value MyHandler accepts; messages with any other what are
        // ignored.
        Http.post(getActivity(), CallUrls.HOMEDATA, map, handler, NewHomeBean.class, 1);
    }

    /**
     * Static, so it holds no hidden reference to the enclosing fragment.
     */
    private static class MyHandler extends Handler {
        private WeakReference<Fragment> weakReference;

        public MyHandler(Fragment fragment) {
            weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CfdFragment fragment = (CfdFragment) weakReference.get();
            // Drops the message if the fragment has been collected, if what is not 1 or if obj is
            // null.
            if (fragment != null && msg.what == 1 && msg.obj != null) {
                fragment.list.add((NewHomeBean) msg.obj);
                fragment.adapter.notifyDataSetChanged();
            }
        }
    }
}
