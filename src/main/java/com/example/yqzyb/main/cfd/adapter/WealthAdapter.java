/*
 * Lays out a home screen as a RecyclerView of fixed sections, all fed from the data bean of the
 * first element of the given list. getItemCount takes the row count from the bean class's declared
 * fields, getItemViewType turns each position into a section code, onCreateViewHolder inflates
 * that section's layout and onBindViewHolder fills it from the bean. The bean sits in a shared
 * field that each bind refreshes and each click or seek listener reads when it fires. Most
 * sections are filled only when their is_start flag is 1; the hot list is always bound. Clicks
 * either open a web page or detail screen directly, or first post a request for a product id and
 * open the detail screen from its reply.
 */
package com.example.yqzyb.main.cfd.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.yqzyb.MainActivity;
import com.example.yqzyb.R;
import com.example.yqzyb.bean.NoApplyProdBean;
import com.example.yqzyb.main.cfd.bean.NewHomeBean;
import com.example.yqzyb.main.loan.activity.ItemDetailsActivity;
import com.example.yqzyb.main.loan.activity.WebViewActivity;
import com.example.yqzyb.net.CallBack.ObjCallBack;
import com.example.yqzyb.net.CallUrls;
import com.example.yqzyb.net.Http;
import com.example.yqzyb.util.GlideImageLoader;
import com.example.yqzyb.util.config.SystemParams;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WealthAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held as passed in, not copied; only its first element is ever read, and an empty list means
     * no rows.
     */
    List<NewHomeBean> dataList;

    private Context context;
    /**
     * View-type codes, tied to row positions by getItemViewType. INFO has no branch in
     * onCreateViewHolder, so it falls to the empty layout like any other unmatched code.
     */
    private final int TYPE_SPINNER = 1;
    private final int SPINNER = 2;
    private final int BANNER = 3;
    private final int HOT = 4;
    private final int CREDITCARD = 5;
    private final int RAIDER = 6;
    private final int INFO = 7;
    /**
     * The type grid from the latest TypeViewHolder bind; null until that row has been bound with
     * its section on.
     */
    private RecyclerView recyclerView;
    /**
     * Replaced on each bind; listeners created by earlier binds read this field when they fire, so
     * they act on the latest bean rather than the one current when they were attached.
     */
    private NewHomeBean.DataBean data;
    private int type;

    /**
     * The context inflates every layout and starts every screen, and the raider row's "more"
     * button requires it to be a MainActivity.
     */
    public WealthAdapter(Context context, List<NewHomeBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void getList() {
        List<NewHomeBean.DataBean.ProdClassBean.ListBean> prodClassList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SPINNER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_wealth_type, parent, false);
            return new TypeViewHolder(view);
        } else if (viewType == SPINNER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_wealth_spinner, parent, false);
            return new SpinnerViewHolder(view);
        } else if (viewType == BANNER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_wealth_banner, parent, false);
            return new BannerViewHolder(view);
        } else if (viewType == HOT) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_wealth_hot, parent, false);
            return new HotViewHolder(view);
        } else if (viewType == RAIDER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_wealth_raiders, parent, false);
            return new RaiderViewHolder(view);
        } else if (viewType == CREDITCARD) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_wealth_creditcard, parent, false);
            return new CreditCardViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_empty, parent, false);
            return new EmptyViewHolder(view);
        }

    }

    /**
     * Gives callers the grid of the type section, or null before that section has been bound while
     * switched on.
     */
    public View getTypeView() {
        return recyclerView;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The section data is read again on every bind, so a replaced first bean shows up on the
        // next bind. getItemCount is 0 for an empty dataList, so no bind runs with data still
        // null.
        if (dataList.size() != 0) {
            data = dataList.get(0).getData();
        }
        if (holder instanceof TypeViewHolder) {
            // With the flag off nothing is set, so the row keeps whatever its layout or an earlier
            // bind left in it.
            if (data.getProd_class().getIs_start() == 1) {
                TypeViewHolder holder1 = (TypeViewHolder) holder;
                List<NewHomeBean.DataBean.ProdClassBean.ListBean> prodClassList = data.getProd_class().getList();
                // A new TypeAdapter and layout manager are built on every bind of this row.
                TypeAdapter adapter = new TypeAdapter(context, prodClassList);
                // The span count equals the item count, so all type entries sit in one row. An
                // empty list still gets one span, the least GridLayoutManager takes.
                GridLayoutManager manager = new GridLayoutManager(context, Math.max(1, data.getProd_class().getList().size()));
                holder1.lrecyclerview_type.setLayoutManager(manager);
                holder1.lrecyclerview_type.setAdapter(adapter);
                recyclerView = holder1.lrecyclerview_type;
            }

        } else if (holder instanceof SpinnerViewHolder) {
            final SpinnerViewHolder spinnerViewHolder = (SpinnerViewHolder) holder;
            if (data.getHotProduct().getIs_start() == 1) {
                // Restores the size captured when the holder was made, undoing the zero size set
                // when the section is off.
                spinnerViewHolder.ll_spinner.setLayoutParams(spinnerViewHolder.params);
                spinnerViewHolder.tv_product.setText(data.getHotProduct().getTitle());
                // getMixMoney is used as the minimum amount and getMaxMoney as the maximum; both
                // are later parsed with Integer.parseInt, so they must be plain decimal integers
                // or a NumberFormatException is thrown.
                spinnerViewHolder.minText.setText(data.getHotProduct().getMixMoney());
                spinnerViewHolder.maxText.setText(data.getHotProduct().getMaxMoney());
                spinnerViewHolder.seekBar.setProgress(10);
                // Computed here because on a first bind the listener is attached only after
                // setProgress, so it does not see this change. The range is divided by 100 before
                // multiplying, dropping the remainder: with min 1000 and max 20000, (19000 / 100)
                // * 10 + 1000 = 2900; with a range of 150 each progress step adds only 1.
                int money = (Integer.parseInt(data.getHotProduct().getMaxMoney()) - Integer.parseInt(data.getHotProduct().getMixMoney())) / 100 * spinnerViewHolder.seekBar.getProgress() + Integer.parseInt(data.getHotProduct().getMixMoney());
                spinnerViewHolder.tv_money.setText(money + "");
                spinnerViewHolder.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        if (progress == 0) {
                            // Progress 0 shows the minimum text exactly as received, without
                            // parsing it.
                            spinnerViewHolder.tv_money.setText(data.getHotProduct().getMixMoney());
                        } else {
                            int money = (Integer.parseInt(data.getHotProduct().getMaxMoney()) - Integer.parseInt(data.getHotProduct().getMixMoney())) / 100 * progress + Integer.parseInt(data.getHotProduct().getMixMoney());
                            spinnerViewHolder.tv_money.setText(money + "");
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });
                spinnerViewHolder.rl_loan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The request names the source as "recommend" and sends the stored userID,
                        // or "0" when none is stored; the reply, not the shown product, decides
                        // which detail screen opens.
                        Map<String, Object> map = new HashMap<>();
                        map.put("type", "recommend");
                        map.put("member_id", SystemParams.getInstance().getString("userID", "0"));
                        map.put("sign", "8");
                        Http.post(CallUrls.GET_NO_APPLY_PRODUCT, map, new ObjCallBack<NoApplyProdBean>() {
                            @Override
                            public void onSuccess(NoApplyProdBean bean) {
                                Intent intent = new Intent(context, ItemDetailsActivity.class);
                                // The product id is passed as a string extra under "id".
                                intent.putExtra("id", String.valueOf(bean.getProd_id()));
                                context.startActivity(intent);
                            }
                        });
                    }
                });
            } else {
                // Hides the section by giving it zero size rather than a visibility change. A
                // later bind with the section on gives back the inflated size.
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(0, 0);
                spinnerViewHolder.ll_spinner.setLayoutParams(params);
            }
        } else if (holder instanceof BannerViewHolder) {
            if (data.getBanner().getIs_start() == 1) {
                BannerViewHolder holder1 = (BannerViewHolder) holder;
                holder1.banner.setVisibility(View.VISIBLE);
                List<String> imageUrls = new ArrayList<>();
                // Image URLs keep the list order, so the position given to OnBannerClick indexes
                // the same banner list entry.
                for (NewHomeBean.DataBean.BannerBean.ListBeanX listBean : data.getBanner().getList()) {
                    imageUrls.add(listBean.getImageUrl());
                }
                holder1.banner.setImages(imageUrls);
                holder1.banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // A link state of "0" opens the entry's linkUrl in the web view; any other
                        // value asks the server for a product id with type "banner", so the
                        // product does not depend on which image was clicked.
                        if (data.getBanner().getList().get(position).getLinkState().equals("0")) {
                            Intent intent = new Intent();
                            intent.putExtra("title", "详情");
                            intent.putExtra("url", data.getBanner().getList().get(position).getLinkUrl());
                            intent.setClass(context, WebViewActivity.class);
                            context.startActivity(intent);
                        } else {
                            Map<String, Object> map = new HashMap<>();
                            map.put("type", "banner");
                            map.put("member_id", SystemParams.getInstance().getString("userID", "0"));
                            map.put("sign", "8");
                            Http.post(CallUrls.GET_NO_APPLY_PRODUCT, map, new ObjCallBack<NoApplyProdBean>() {
                                @Override
                                public void onSuccess(NoApplyProdBean bean) {
                                    Intent intent = new Intent();
                                    intent.putExtra("title", "详情");
                                    intent.setClass(context, ItemDetailsActivity.class);
                                    intent.putExtra("id", String.valueOf(bean.getProd_id()));
                                    context.startActivity(intent);
                                }
                            });
                        }
                    }
                });
                // Called after images and click listener are set, so the slides use this bind's
                // list.
                holder1.banner.start();
            }
        } else if (holder instanceof HotViewHolder) {
            HotViewHolder holder1 = (HotViewHolder) holder;
            LinearLayoutManager manager = new LinearLayoutManager(context);
            // No is_start check here: the hot list is bound on every bind from classList.
            HotFirstAdapter adapter = new HotFirstAdapter(context, data.getClassList().getList());
            holder1.lrecyclerview_hot.setLayoutManager(manager);
            holder1.lrecyclerview_hot.setAdapter(adapter);
        } else if (holder instanceof RaiderViewHolder) {
            if (data.getStrategies().getIs_start() == 1) {
                RaiderViewHolder holder1 = (RaiderViewHolder) holder;
                holder1.rl_title.setVisibility(View.VISIBLE);
                RaiderAdapter adapter = new RaiderAdapter(context, data.getStrategies().getList());
                holder1.lrecyclerview_raider.setAdapter(adapter);
                holder1.rl_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Switches the host screen to fragment index 3 and highlights tab 3; a
                        // context that is not a MainActivity throws ClassCastException here.
                        MainActivity activity = (MainActivity) context;
                        activity.initFragments(3);
                        activity.setImageAndTextColor(3);
                    }
                });
            }
        } else if (holder instanceof CreditCardViewHolder) {
            // Reads the second entry of extend, so that list needs at least two elements or get(1)
            // throws IndexOutOfBoundsException.
            if (data.getExtend().get(1).getIs_start() == 1) {
                CreditCardViewHolder holder1 = (CreditCardViewHolder) holder;
                holder1.rl_title.setVisibility(View.VISIBLE);
                CreditCardAdapter adapter = new CreditCardAdapter(context, data.getExtend().get(1).getList());
                holder1.recyclerview_card.setAdapter(adapter);
            }
        }
    }

    // One row per declared field of the home data bean
    @Override
    public int getItemCount() {
        // getDeclaredFields counts every field the bean's runtime class declares, private and
        // static included but not inherited ones, so adding a field to that class adds a row at
        // the end.
        return dataList.size() != 0 ? dataList.get(0).getData().getClass().getDeclaredFields().length : 0;
    }

    // View types start at 1 and follow the row position
    @Override
    public int getItemViewType(int position) {
        // Position 0 is the type grid, 1 the seek bar, 2 the banner, 3 the hot list, 4 the credit
        // cards and 5 the raiders; position 6 and beyond get the empty layout.
        return position + 1;
    }

    class TypeViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView lrecyclerview_type;
        private LinearLayout ll_type;

        public TypeViewHolder(View view) {
            super(view);
            lrecyclerview_type = view.findViewById(R.id.lrecyclerview_type);
            ll_type = view.findViewById(R.id.ll_type);
        }
    }

    class SpinnerViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_product;
        private SeekBar seekBar;
        private TextView rl_loan;
        private TextView tv_money;
        private TextView minText;
        private TextView maxText;
        private LinearLayout ll_spinner;
        /**
         * The layout params as inflated, kept so a bind that switches the section back on can undo
         * the zero size.
         */
        private ViewGroup.LayoutParams params;

        public SpinnerViewHolder(View view) {
            super(view);
            ll_spinner = view.findViewById(R.id.ll_spinner);
            // Read before any bind can replace them, so this holds the inflated size.
            params = ll_spinner.getLayoutParams();
            tv_product = view.findViewById(R.id.tv_product);
            tv_money = view.findViewById(R.id.tv_money);
            seekBar = view.findViewById(R.id.seekBar);
            rl_loan = view.findViewById(R.id.rl_loan);
            minText = view.findViewById(R.id.minText);
            maxText = view.findViewById(R.id.maxText);
        }
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        private Banner banner;

        public BannerViewHolder(View view) {
            super(view);
            banner = view.findViewById(R.id.banner);
            //设置banner样式
            banner.setBannerStyle(0);
            banner.setBannerAnimation(Transformer.Default);
            //设置图片加载器
            banner.setImageLoader(new GlideImageLoader());
            //设置是否自动轮播
            banner.isAutoPlay(true);
            //设置轮播时间
            banner.setDelayTime(2000);
            //设置指示器位置（当banner模式中有指示器时）
            banner.setIndicatorGravity(6);
        }
    }

    /**
     * Only the list is looked up; tv_label and rl_more are never assigned here and stay null.
     */
    class HotViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView lrecyclerview_hot;
        private TextView tv_label;
        private RelativeLayout rl_more;

        public HotViewHolder(View view) {
            super(view);
            lrecyclerview_hot = view.findViewById(R.id.lrecyclerview_hot);
        }
    }

    class RaiderViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView lrecyclerview_raider;
        private RelativeLayout rl_title;
        private RelativeLayout rl_more;

        public RaiderViewHolder(View view) {
            super(view);
            rl_title = view.findViewById(R.id.rl_title);
            rl_more = view.findViewById(R.id.rl_more);
            lrecyclerview_raider = view.findViewById(R.id.lrecyclerview_raider);
            // Raider cards scroll sideways; the layout manager is set once per holder, and each
            // bind only swaps the adapter.
            lrecyclerview_raider.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        }
    }

    class CreditCardViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rl_title;
        private RecyclerView recyclerview_card;

        public CreditCardViewHolder(View view) {
            super(view);
            rl_title = view.findViewById(R.id.rl_title);
            recyclerview_card = view.findViewById(R.id.recyclerview_card);
            // Credit cards use a vertical list; as with the raiders, each bind only replaces the
            // adapter.
            recyclerview_card.setLayoutManager(new LinearLayoutManager(context));
        }
    }

    /**
     * Holder for any view type without a section of its own, so rows past the known sections
     * inflate an empty layout and bind nothing.
     */
    class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
