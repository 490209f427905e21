/*
 * Adapter for NewHomeBean product classes: each row shows a Glide-loaded logo and a name. Tapping
 * a row opens DetailsActivity with the class's id and name. DetailsActivity reads them as "id" and
 * "title" and pages through that class's products.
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
import com.example.yqzyb.main.loan.activity.DetailsActivity;

import java.util.List;

public class TypeAdapter extends RecyclerView.Adapter<TypeAdapter.ViewHolder> {

    private Context context;
    private List<NewHomeBean.DataBean.ProdClassBean.ListBean> list;

    public TypeAdapter(Context context, List<NewHomeBean.DataBean.ProdClassBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_type, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // getLogo, getName and getId come from ClassifyBean, which ListBean extends without adding
        // anything.
        final NewHomeBean.DataBean.ProdClassBean.ListBean bean = list.get(position);
        Glide.with(context).load(bean.getLogo()).into(holder.image);
        holder.name.setText(bean.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DetailsActivity.class);
                // DetailsActivity puts this id into its signed Prod.getClassProd request.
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
     * Finds the image and name views once per inflated item_type row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView name;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            name = view.findViewById(R.id.name);
        }
    }
}
