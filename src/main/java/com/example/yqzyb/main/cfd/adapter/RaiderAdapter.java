/*
 * Adapter for NewHomeBean strategy items: each row shows a Glide-loaded image and a title. Tapping
 * a row opens WebViewActivity with the item's url and title. It shares the caller's list by
 * reference, so the caller must notify the adapter after any change.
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
import com.example.yqzyb.main.cfd.bean.NewHomeBean;
import com.example.yqzyb.main.loan.activity.WebViewActivity;

import java.util.List;

public class RaiderAdapter extends RecyclerView.Adapter<RaiderAdapter.ViewHolder> {

    private Context context;
    private List<NewHomeBean.DataBean.StrategiesBean.ListBeanXXX> list;

    public RaiderAdapter(Context context, List<NewHomeBean.DataBean.StrategiesBean.ListBeanXXX> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_raider, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final NewHomeBean.DataBean.StrategiesBean.ListBeanXXX bean = list.get(position);
        // The picture comes from getImage, whereas the other home adapters load a logo field.
        Glide.with(context).load(bean.getImage()).into(holder.image);
        holder.title.setText(bean.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These are the same "url" and "title" extras that CreditCardAdapter sends to
                // WebViewActivity.
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", bean.getUrl());
                intent.putExtra("title", bean.getTitle());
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
     * Finds the image and title views once per inflated item_raider row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView title;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            title = view.findViewById(R.id.title);
        }
    }
}
