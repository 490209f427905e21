/*
 * Adapter for HotListBean product rows. Each row shows a Glide-loaded logo, the name, rate,
 * applicant count, repay type and money text. Tapping a row opens ItemDetailsActivity with the
 * product's id and name. The list belongs to the caller and is read by reference.
 */
package com.example.yqzyb.main.cfd.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.yqzyb.R;
import com.example.yqzyb.main.loan.bean.HotListBean;
import com.example.yqzyb.main.loan.activity.ItemDetailsActivity;

import java.util.List;

public class HotFirstAdapter extends RecyclerView.Adapter<HotFirstAdapter.ViewHolder> {

    private Context context;
    private List<HotListBean.DataBean.ListBean> list;

    public HotFirstAdapter(Context context, List<HotListBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Captured by the click listener; each bind replaces the row's listener, so the listener
        // always matches the product shown.
        final HotListBean.DataBean.ListBean bean = list.get(position);
        Glide.with(context).load(bean.getLogo()).into(holder.image);
        holder.text_title.setText(bean.getName());
        holder.text_zd.setText(bean.getRate());
        // Appends the unit suffix to the count; for example an app_amount of 120 shows "120人".
        holder.sqr.setText(bean.getApp_amount() + "人");
        holder.text_l.setText(bean.getRepay_type());
        holder.text_rs.setText(bean.getMoney_str());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ItemDetailsActivity.class);
                // The "id" and "title" extras are the same keys DetailsActivity sends when it
                // opens ItemDetailsActivity.
                intent.putExtra("id", bean.getId());
                intent.putExtra("title", bean.getName());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null.
        return list.size();
    }

    /**
     * Caches the six row views from item_home_adapter once per inflated view.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView text_title, text_zd, sqr, text_l, text_rs;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            text_title = view.findViewById(R.id.text_title);
            text_zd = view.findViewById(R.id.text_zd);
            sqr = view.findViewById(R.id.sqr);
            text_l = view.findViewById(R.id.text_l);
            text_rs = view.findViewById(R.id.text_rs);
        }
    }
}
