/*
 * Shows loan products in a RecyclerView, one row per entry of the list passed in, each with a
 * rounded logo and five text fields. The constructor stores the caller's list itself, not a copy,
 * so the owner changes that list and notifies the adapter, and getItemCount follows its size. Rows
 * are inflated in onCreateViewHolder, their child views found once in MyViewHolder, and
 * onBindViewHolder fills a reused holder for any position.
 */
package com.example.yqzyb.main.loan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.yqzyb.R;
import com.example.yqzyb.main.loan.bean.HotListBean;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.MyViewHolder> {


    private Context context;
    /**
     * The caller's own list instance; adding or clearing entries there shows up here after the
     * adapter is notified.
     */
    private List<HotListBean.DataBean.ListBean> list;

    public HomeAdapter(Context context, List<HotListBean.DataBean.ListBean> list){

        this.context = context;
        this.list = list;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // The parent supplies layout params, but attachToRoot is false because RecyclerView
        // attaches the row itself.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // corner radius of the logo
        int radius = 4;

        // Glide loads the logo URL off the main thread and crops it with 4-pixel rounded corners;
        // a recycled holder's ImageView simply gets a new request.
        Glide.with(context).load(list.get(position).getLogo()).apply(RequestOptions.bitmapTransform(new RoundedCorners(radius))).into(holder.image);

        holder.text_zd.setText(list.get(position).getRate());
        // The applicant count gets the 人 suffix, so 120 shows as 120人.
        holder.sqr.setText(list.get(position).getApp_amount()+"人");
        holder.text_title.setText(list.get(position).getName());
        holder.text_l.setText(list.get(position).getRepay_type());
        holder.text_rs.setText(list.get(position).getMoney_str());
    }


    @Override
    public int getItemCount() {

        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        private ImageView image;
        private TextView sqr,text_zd,text_title,text_l,text_rs;

        public MyViewHolder(View view) {
            super(view);

            image = view.findViewById(R.id.image);
            text_title = view.findViewById(R.id.text_title);
            sqr = view.findViewById(R.id.sqr);
            text_zd = view.findViewById(R.id.text_zd);
            text_l = view.findViewById(R.id.text_l);
            text_rs = view.findViewById(R.id.text_rs);

        }
    }
}
