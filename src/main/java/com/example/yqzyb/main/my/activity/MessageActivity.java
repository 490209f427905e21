/*
 * Shows the user's message list page by page and marks a message as read when it is opened.
 * requestData and updateMsgState post signed requests whose replies come back to MyHandler as what
 * 1 and what 2. The handler fills the shared list, sets pageCount and refreshes the adapters.
 * Pull-to-refresh resets pageNum to 1 so the next list reply replaces the list, and load-more
 * fetches the next page until pageNum reaches pageCount. clickedPosition links a click to the
 * read-state reply that follows it.
 */
package com.example.yqzyb.main.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.example.yqzyb.BaseActivity;
import com.example.yqzyb.BaseData2;
import com.example.yqzyb.MyApplication;
import com.example.yqzyb.R;
import com.example.yqzyb.main.loan.activity.ItemDetailsActivity;
import com.example.yqzyb.main.loan.activity.WebViewActivity;
import com.example.yqzyb.main.my.adapter.MessageAdapter;
import com.example.yqzyb.main.my.bean.MessageBean;
import com.example.yqzyb.net.CallUrls;
import com.example.yqzyb.net.Http;
import com.example.yqzyb.util.RecyclerViewUtil;
import com.example.yqzyb.util.config.SystemParams;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_detail)
public class MessageActivity extends BaseActivity {

    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.recyclerView)
    private LRecyclerView lRecyclerView;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private MessageAdapter messageAdapter;
    /**
     * State value that counts as read; clicking an item with any other state sends a read update.
     */
    private static String READ="1";
    private String id = "";
    /**
     * pageNum is the page the next request asks for; pageCount is taken from the total in each
     * list reply and caps load-more.
     */
    private int pageNum = 1;
    private int pageCount = 1;

    private Handler handler = new MyHandler(this);

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitle("我的消息");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The first page is requested before the adapters are built; list is already an empty list
        // from its field initializer, so the adapter holds the same object the handler later
        // fills.
        requestData();
        messageAdapter = new MessageAdapter(this, list);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(messageAdapter);
        lRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        lRecyclerView.setAdapter(lRecyclerViewAdapter);
        RecyclerViewUtil.setStyle(lRecyclerView);

    }

    private void requestData() {
        Map<String, Object> MapParams = new HashMap<>();
        // Name and value pairs are joined in alphabetical order, with the service name
        // User.getMsgList inserted as "service" before user_id, then a fixed key string. userID
        // falls back to "0" when none is saved.
        String signText = "app_id" + MyApplication.getAppPackageID()
                + "channel_id" + MyApplication.getChannelID()
                + "page" + String.valueOf(pageNum)
                + "serviceUser.getMsgListuser_id" + SystemParams.getInstance().getString("userID", "0") +
                "YOUR_SIGN_KEY";
        String sign = Http.md5_encrypt(signText);
        MapParams.put("user_id", SystemParams.getInstance().getString("userID", "0"));
        MapParams.put("app_id", MyApplication.getAppPackageID());
        MapParams.put("channel_id", MyApplication.getChannelID());
        MapParams.put("sign", sign);
        MapParams.put("page", String.valueOf(pageNum));
        Http.post(this, CallUrls.GETMSGLIST, MapParams, handler, MessageBean.class, 1);
    }
    private void updateMsgState(String id) {
        Map<String, Object> MapParams = new HashMap<>();
        // Same sign scheme, with only id and the service name User.MsgState.
        String signText = "id" + id + "serviceUser.MsgState" +
                "YOUR_SIGN_KEY";
        String sign = Http.md5_encrypt(signText);
        MapParams.put("id", id);
        MapParams.put("sign", sign);
        Http.post(this, CallUrls.MSGSTATE, MapParams, handler, BaseData2.class, 2);
    }

    @Override
    protected void initListener() {
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only unread items send an update, and their position is stored so the reply can
                // mark that row.
                if(!list.get(position).getState().equals(READ)){
                    clickedPosition = position;
                    updateMsgState(list.get(position).getId());
                }
                Intent intent=new Intent();
                // Type 1 opens item details with content as the id, and type 2 opens a web page
                // with content as the URL and the item's title; other types open nothing.
                switch (Integer.valueOf(list.get(position).getType())){
                    case 1:
                        intent.setClass(MessageActivity.this, ItemDetailsActivity.class);
                        intent.putExtra("id",list.get(position).getContent());
                        startActivity(intent);
                        break;
                    case 2:
                        intent.setClass(MessageActivity.this,WebViewActivity.class);
                        intent.putExtra("url",list.get(position).getContent());
                        intent.putExtra("title",list.get(position).getTitle());
                        startActivity(intent);
                        break;
                }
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
                // Example: with pageCount 3, load-more asks for pages 2 and 3, then shows no more.
                if (pageNum < pageCount) {
                    pageNum++;
                    requestData();
                } else {
                    lRecyclerView.setNoMore(true);
                }
            }
        });
    }

    private List<MessageBean.DataBean.ListBean> list = new ArrayList<>();

    private static class MyHandler extends Handler {

        /**
         * Holds the activity weakly so pending messages do not keep a closed activity alive;
         * replies arriving after it is collected are dropped.
         */
        private WeakReference<Activity> weakReference = null;

        public MyHandler(Activity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MessageActivity activity = (MessageActivity) weakReference.get();
            if (activity == null) {
                return;
            }
            MessageBean dataBean;
            switch (msg.what) {
                case 1://消息列表
                    if (msg != null && msg.obj != null) {
                        dataBean = (MessageBean) msg.obj;
                        // The total from each reply becomes the page limit. On page 1 the list is
                        // cleared so a refresh replaces the old rows, and later pages are
                        // appended.
                        activity.pageCount = dataBean.getData().getTotal();
                        if (activity.pageNum == 1) {
                            activity.list.clear();
                            activity.pageNum = 1;
                        }
                        activity.list.addAll(dataBean.getData().getList());
                        activity.lRecyclerView.refreshComplete(1);
                        activity.messageAdapter.notifyDataSetChanged();
                    }
                    break;
                case 2://更新消息已读状态
                    if (msg != null && msg.obj != null) {

                        BaseData2 baseData2 = (BaseData2) msg.obj;
                        if (baseData2 != null && baseData2.getRet() == 200) {
                            // The reply is applied to clickedPosition as it stands when the reply
                            // arrives. The row index is converted through the wrapping
                            // LRecyclerViewAdapter before notifying, with the payload "sb".
                            activity.list.get(activity.clickedPosition).setState(READ);
                            activity.lRecyclerViewAdapter.notifyItemChanged(activity.lRecyclerViewAdapter.getAdapterPosition(false, activity.clickedPosition), "sb");
                        }
                    }
                    break;
            }
        }
    }
    /**
     * Position of the last unread item clicked; only one is kept, so a read reply always targets
     * the most recent click.
     */
    private int clickedPosition=0;
}
