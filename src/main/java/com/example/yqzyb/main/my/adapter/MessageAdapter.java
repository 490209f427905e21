/*
 * Shows a list of message items as RecyclerView rows, each with an image, a title, a time and a
 * read-state marker. A full bind loads the image with Glide and fills every view. A bind that
 * carries payloads only switches the marker, so a row's read state can change without reloading
 * its image. The adapter keeps the caller's list instance and reads it on every call, so callers
 * that change the list must also call the matching notify method.
 */
package com.example.yqzyb.main.my.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.yqzyb.R;
import com.example.yqzyb.main.my.bean.MessageBean;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {
    /**
     * The exact list instance passed to the constructor; getItemCount and both bind methods read
     * it live.
     */
    private List<MessageBean.DataBean.ListBean> list;
    private LayoutInflater inflater;
    private Context context;

    public MessageAdapter(Context context, List<MessageBean.DataBean.ListBean> list) {
        this.list = list;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params are resolved against it.
        return new ViewHolder(inflater.inflate(R.layout.item_message_activity, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind, so the two-argument overload does all the
        // work.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        // 有 payload 时只刷新已读状态
        if (list.get(position).getState().equals("1")) {
            holder.state.setVisibility(View.GONE);
        } else {
            holder.state.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        // If the image fails to load, the launcher icon is shown instead.
        Glide.with(context).load(list.get(i).getImages())
                .error(R.mipmap.ic_launcher)
                .into(holder.image);
        holder.title.setText(list.get(i).getTitle());
        holder.time.setText(list.get(i).getCreate_time());
        if (list.get(i).getState().equals("1")) {
            holder.state.setVisibility(View.GONE);
        } else {
            holder.state.setVisibility(View.VISIBLE);
        }
        // Runs on every full bind, not on payload-only binds.
        Log.d("onBindViewHolder", ":::");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the four row views once per inflated row, so each bind only sets their contents.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private TextView time;
        private ImageView image;
        private TextView state;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            title = view.findViewById(R.id.title);
            time = view.findViewById(R.id.time);
            state=view.findViewById(R.id.state);
        }
    }
}
