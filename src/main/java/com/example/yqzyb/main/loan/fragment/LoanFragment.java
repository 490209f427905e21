/*
 * Builds the loan home screen: a list of hot products under a header that holds a rotating banner
 * and four category shortcuts. initView wires the header, adapters and spinner, and onViewCreated
 * then posts two requests whose replies come back to a Handler that holds the fragment weakly:
 * what 1 carries index data for the banner and shortcuts, what 2 carries one page of hot products.
 * pageNum and pageCount are shared by the refresh and load-more listeners, the request builder and
 * the handler, and together they drive the paging. Tapping a row, the banner or a shortcut opens a
 * details activity.
 */
package com.example.yqzyb.main.loan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.yqzyb.BaseFragment;
import com.example.yqzyb.MyApplication;
import com.example.yqzyb.R;
import com.example.yqzyb.bean.NoApplyProdBean;
import com.example.yqzyb.main.loan.activity.DetailsActivity;
import com.example.yqzyb.main.loan.activity.ItemDetailsActivity;
import com.example.yqzyb.main.loan.adapter.HomeAdapter;
import com.example.yqzyb.main.loan.bean.ClassifyBeans;
import com.example.yqzyb.main.loan.bean.HotListBean;
import com.example.yqzyb.net.CallBack.ObjCallBack;
import com.example.yqzyb.net.CallUrls;
import com.example.yqzyb.net.Http;
import com.example.yqzyb.util.GlideImageLoader;
import com.example.yqzyb.util.RecyclerViewUtil;
import com.example.yqzyb.util.config.SystemParams;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.tuyenmonkey.mkloader.MKLoader;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoanFragment extends BaseFragment implements View.OnClickListener {

    private TextView text1, text2, text3, text4;
    Banner view_banner;
    private ImageView image1, image2, image3, image4;
    /**
     * Category entries from the index reply; onClick reads ids and names from it only when it
     * holds exactly four.
     */
    private List<ClassifyBeans.DataBean.ClassifyBean> classify = new ArrayList<>();
    /**
     * Both network requests name this handler, so their replies arrive on it.
     */
    private Handler handler = new MyHandler(this);
    private LRecyclerView lRecyclerView;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private HomeAdapter homeAdapter;
    /**
     * Shared with homeAdapter; the handler clears or extends it, and row clicks index into it.
     */
    private List<HotListBean.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Overwritten with the total from each hot-list reply and used as the highest page number
     * load-more may request.
     */
    private int pageCount = 1;//总数居
    /**
     * Starts at 1. Refresh resets it to 1, load-more increments it before requesting, and
     * requestHotList reads it for both the page field and the sign.
     */
    private int pageNum = 1;//当前页码
    private MKLoader mk_image;

    @Override
    protected int getLayoutID() {

        return R.layout.fragment_loan;

    }

    /**
     * Fills the four shortcuts from the first four entries in order. With fewer than four entries,
     * get(3) throws IndexOutOfBoundsException.
     */
    private void setImageAndText(List<ClassifyBeans.DataBean.ClassifyBean> classify) {

        Glide.with(getActivity()).load(classify.get(0).getLogo()).into(image1);
        Glide.with(getActivity()).load(classify.get(1).getLogo()).into(image2);
        Glide.with(getActivity()).load(classify.get(2).getLogo()).into(image3);
        Glide.with(getActivity()).load(classify.get(3).getLogo()).into(image4);

        text1.setText(classify.get(0).getName());
        text2.setText(classify.get(1).getName());
        text3.setText(classify.get(2).getName());
        text4.setText(classify.get(3).getName());

    }

    @Override
    public void onResume() {
        super.onResume();
        // Glide.with on the application context returns the app-wide request manager, so this
        // resume, and the pause in onDestroy, act on loads beyond this fragment.
        Glide.with(getActivity().getApplicationContext()).resumeRequests();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Glide.with(getActivity().getApplicationContext()).pauseRequests();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The spinner stays visible until a reply arrives, because each handler case hides it.
        // This line needs mk_image to have been set in initView.
        mk_image.setVisibility(View.VISIBLE);
        requestIndexData();
        requestHotList();
    }

    @Override
    protected void initView(View view) {
        lRecyclerView = view.findViewById(R.id.recyclerView);
        mk_image = view.findViewById(R.id.mk_image);
        // The header is inflated without a parent because LRecyclerViewAdapter places it as a
        // header row.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.include_main_head, null);
        view_banner = header.findViewById(R.id.banner);
        image1 = header.findViewById(R.id.loan1_image);
        image2 = header.findViewById(R.id.loan2_image);
        image3 = header.findViewById(R.id.loan3_image);
        image4 = header.findViewById(R.id.loan4_image);
        text1 = header.findViewById(R.id.loan1_text);
        text2 = header.findViewById(R.id.loan2_text);
        text3 = header.findViewById(R.id.loan3_text);
        text4 = header.findViewById(R.id.loan4_text);
        header.findViewById(R.id.loan1).setOnClickListener(this);
        header.findViewById(R.id.loan2).setOnClickListener(this);
        header.findViewById(R.id.loan3).setOnClickListener(this);
        header.findViewById(R.id.loan4).setOnClickListener(this);
        // The adapter gets the same list instance the handler fills, so there is nothing separate
        // to keep in sync.
        homeAdapter = new HomeAdapter(getActivity(), list);
        // The wrapper puts the header above homeAdapter's product rows and provides the item click
        // hook used in initListener.
        lRecyclerViewAdapter = new LRecyclerViewAdapter(homeAdapter);
        lRecyclerViewAdapter.addHeaderView(header);
        lRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        lRecyclerView.setAdapter(lRecyclerViewAdapter);
        RecyclerViewUtil.setStyle(lRecyclerView);

    }


    /**
     * Shows each focus entry's logo URL in list order and advances every 3000 ms. start() comes
     * last, after the images, loader and click listener are set.
     */
    private void setBanners(List<ClassifyBeans.DataBean.FocusBean> data) {

        //设置图片轮播间隔
        view_banner.setDelayTime(3000);

        List<String> images = new ArrayList<>();

        for (ClassifyBeans.DataBean.FocusBean bannerList : data) {
            images.add(bannerList.getLogo());
        }

        view_banner.setImages(images);
        // 设置指示器位置（当banner模式中有指示器时）
        view_banner.setIndicatorGravity(7);
        // 设置轮播的动画效果
        view_banner.setBannerAnimation(Transformer.Default);
        view_banner.setImageLoader(new GlideImageLoader());

        // The product opened does not depend on position. The request sends type banner and the
        // stored userID ("0" when none is saved), and the reply's prod_id goes to
        // ItemDetailsActivity as a string extra.
        view_banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                //开始点击事件
                Map map = new HashMap();
                map.put("type", "banner");
                map.put("member_id", SystemParams.getInstance().getString("userID", "0"));
                map.put("sign", "8");

                Http.post(CallUrls.GET_NO_APPLY_PRODUCT, map, new ObjCallBack<NoApplyProdBean>() {
                    @Override
                    public void onSuccess(NoApplyProdBean noApplyProdBean) {
                        Intent intent = new Intent(getActivity(), ItemDetailsActivity.class);
                        intent.putExtra("title", "详情");
                        intent.putExtra("id", String.valueOf(noApplyProdBean.getProd_id()));
                        startActivity(intent);
                    }
                });

            }
        });

        view_banner.start();
    }

    @Override
    protected void initListener() {
        // position indexes list directly, and that entry's id and name become the extras.
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {


                Intent intent = new Intent(getActivity(), ItemDetailsActivity.class);
                intent.putExtra("id", list.get(position).getId());
                intent.putExtra("title", list.get(position).getName());
                startActivity(intent);

            }
        });

        lRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1. When that page returns, the handler drops the old
                // rows and turns load-more back on.
                pageNum = 1;
                requestHotList();


            }
        });

        lRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: with pageCount 3, the first two load-mores fetch pages 2 and 3, and the
                // third only marks the end of the list.
                if (pageNum < pageCount) {
                    pageNum++;
                    requestHotList();

                } else {
                    lRecyclerView.setNoMore(true);
                }

            }
        });

    }

    /**
     * The class is static and holds a WeakReference, so a queued reply does not keep a finished
     * fragment alive.
     */
    private static class MyHandler extends Handler {
        private WeakReference<Fragment> weakReference = null;

        public MyHandler(Fragment fragment) {
            weakReference = new WeakReference<Fragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LoanFragment homeFragment = (LoanFragment) weakReference.get();
            // A reply that comes after the fragment was collected or left its activity is dropped.
            if (homeFragment == null || homeFragment.getActivity() == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    if (msg != null && msg.obj != null) {
                        ClassifyBeans classifyBeans = (ClassifyBeans) msg.obj;
                        // Categories are replaced, so a view made again keeps the four that
                        // onClick attaches ids from.
                        homeFragment.classify.clear();
                        homeFragment.classify.addAll(classifyBeans.getData().getClassify());
                        // The banner is rebuilt from the focus entries of this reply before the
                        // shortcuts are filled.
                        homeFragment.setBanners(classifyBeans.getData().getFocus());
                        homeFragment.setImageAndText(homeFragment.classify);
                        homeFragment.mk_image.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    if (msg != null && msg.obj != null) {
                        homeFragment.mk_image.setVisibility(View.GONE);
                        HotListBean hotListBean = (HotListBean) msg.obj;
                        // The total is taken from every reply, so the load-more limit follows the
                        // latest server value.
                        homeFragment.pageCount = hotListBean.getData().getTotal();
                        // Page 1 means a first load or a refresh. Old rows are dropped, and
                        // setNoMore(false) undoes an earlier end-of-list state.
                        if (homeFragment.pageNum == 1) {
                            homeFragment.list.clear();
                            homeFragment.lRecyclerView.setNoMore(false);
                        }

                        homeFragment.list.addAll(hotListBean.getData().getList());
                        // Ends the running refresh or load-more indicator before the adapter is
                        // told that the shared list changed.
                        homeFragment.lRecyclerView.refreshComplete(1);
                        homeFragment.homeAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }


    /**
     * The sign is Http.md5_encrypt applied to "product_id" followed by the ID value, then
     * "serviceIndex.getIndexData" and a key. The same getAppPackageIDUP2 value goes into both the
     * field and the signed string, so they match.
     */
    private void requestIndexData() {
        Map map = new HashMap();
        map.put("product_id", MyApplication.getAppPackageIDUP2());
        map.put("sign", Http.md5_encrypt("product_id" + MyApplication.getAppPackageIDUP2() + "serviceIndex" + ".getIndexData" + "SIGN_KEY_PLACEHOLDER"));
        Http.post(getActivity(), CallUrls.INDEXDATA, map, handler, ClassifyBeans.class, 1);
    }

    private void requestHotList() {
        Map map = new HashMap();
        map.put("product_id", MyApplication.getAppPackageID());
        // The signed string lists page, then product_id, then service and method. For page 2 it
        // reads "page2product_id" + ID + "serviceProd.gethotList" + key, and the page field below
        // uses the same pageNum.
        map.put("sign", Http.md5_encrypt("page" + pageNum + "product_id" + MyApplication.getAppPackageID() + "serviceProd" + ".gethotList" + "SIGN_KEY_PLACEHOLDER"));
        map.put("page", String.valueOf(pageNum));
        // The reply is parsed as HotListBean and handled as what 2. The index request above uses
        // what 1.
        Http.post(getActivity(), CallUrls.HOTLIST, map, handler, HotListBean.class, 2);
    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent(getActivity(), DetailsActivity.class);
        // Extras are added only once exactly four categories have loaded. Before that,
        // DetailsActivity starts without an id or title.
        if (classify.size() == 4) {
            switch (view.getId()) {
                case R.id.loan1:
                    intent.putExtra("id", classify.get(0).getId());
                    intent.putExtra("title", classify.get(0).getName());
                    break;
                case R.id.loan2:
                    intent.putExtra("id", classify.get(1).getId());
                    intent.putExtra("title", classify.get(1).getName());
                    break;
                case R.id.loan3:
                    intent.putExtra("id", classify.get(2).getId());
                    intent.putExtra("title", classify.get(2).getName());
                    break;
                case R.id.loan4:
                    intent.putExtra("id", classify.get(3).getId());
                    intent.putExtra("title", classify.get(3).getName());
                    break;
            }
        }
        startActivity(intent);
    }
}
