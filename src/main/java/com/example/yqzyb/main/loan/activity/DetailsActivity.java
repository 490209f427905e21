/*
 * Lists one product class's products page by page. The intent supplies the class id and the
 * toolbar title, and requestData posts a signed Prod.getClassProd request for pageNum. MyHandler
 * stores the returned total in pageCount, clears the list when the reply is for page 1 and appends
 * the page's items. Pull-to-refresh restarts at page 1; load-more asks for the next page until
 * pageNum reaches pageCount; tapping a row opens ItemDetailsActivity.
 */
package com.example.yqzyb.main.loan.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.example.yqzyb.BaseActivity;
import com.example.yqzyb.R;
import com.example.yqzyb.main.loan.adapter.HomeAdapter;
import com.example.yqzyb.main.loan.bean.HotListBean;
import com.example.yqzyb.net.CallUrls;
import com.example.yqzyb.net.Http;
import com.example.yqzyb.util.RecyclerViewUtil;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ContentView(R.layout.activity_detail)
public class DetailsActivity extends BaseActivity {

    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.recyclerView)
    private LRecyclerView lRecyclerView;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private HomeAdapter homeAdapter;
    /**
     * Shared by reference with homeAdapter, so changes appear after notifyDataSetChanged.
     */
    private List<HotListBean.DataBean.ListBean> list = new ArrayList<>();
    private Handler handler = new MyHandler(this);
    private String id;
    /**
     * Pages start at 1; refresh resets pageNum to 1, and load-more raises it before sending a
     * request.
     */
    private int pageNum = 1;
    /**
     * Starts at 1, so a load-more before the first reply stops at once; every reply overwrites it
     * with getTotal.
     */
    private int pageCount = 1;

    @Override
    protected void initView() {
        // If the starter passed no "id", this is null; string concatenation then puts "idnull"
        // into the signature, and the map holds null.
        id = getIntent().getStringExtra("id");
        initToolbar(toolbar, getIntent().getStringExtra("title"));
        homeAdapter = new HomeAdapter(this, list);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(homeAdapter);
        lRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        lRecyclerView.setAdapter(lRecyclerViewAdapter);
        RecyclerViewUtil.setStyle(lRecyclerView);
        // Loads page 1 as soon as the screen opens.
        requestData();
    }

    @Override
    protected void initListener() {
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(DetailsActivity.this, ItemDetailsActivity.class);
                // Sends the same "id" and "title" extras that HotFirstAdapter uses for
                // ItemDetailsActivity.
                intent.putExtra("id", list.get(position).getId());
                intent.putExtra("title", list.get(position).getName());
                startActivity(intent);
            }
        });
        lRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                requestData();
            }
        });
        lRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // For example, with pageCount 3, pages 2 and 3 are requested; the next load-more
                // finds 3 < 3 false and marks the list as having no more.
                if (pageNum < pageCount) {
                    pageNum++;
                    requestData();
                } else {
                    lRecyclerView.setNoMore(true);
                }
            }
        });
    }

    private void requestData() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("page", String.valueOf(pageNum));
        // The signed string is "id" + id + "page" + pageNum + getServiceWithKey(...); id 5 on page
        // 2 gives "id5page2" followed by the service part.
        map.put("sign", Http.md5_encrypt("id" + id + "page" + pageNum + Http.getServiceWithKey("Prod.getClassProd")));
        // The trailing 1 matches the msg.what value MyHandler checks.
        Http.post(this, CallUrls.CLASSPROD, map, handler, HotListBean.class, 1);
    }

    private static class MyHandler extends Handler {
        private WeakReference<Activity> weakReference;

        public MyHandler(Activity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DetailsActivity activity = (DetailsActivity) weakReference.get();
            if (activity != null && msg.what == 1 && msg.obj != null) {
                HotListBean bean = (HotListBean) msg.obj;
                // The total is used as the page count for the load-more check and is overwritten
                // on every reply, refreshes included.
                activity.pageCount = bean.getData().getTotal();
                // A page-1 reply replaces the list instead of appending to it, and re-enables
                // load-more after an earlier no-more state.
                if (activity.pageNum == 1) {
                    activity.list.clear();
                    activity.lRecyclerView.setNoMore(false);
                }
                activity.list.addAll(bean.getData().getList());
                // Ends the refresh or load-more indicator before the adapter redraws.
                activity.lRecyclerView.refreshComplete(1);
                activity.homeAdapter.notifyDataSetChanged();
            }
        }
    }
}
