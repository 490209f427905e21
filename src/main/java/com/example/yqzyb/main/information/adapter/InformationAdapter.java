/*
 * Adapter that shows Gson JsonObject rows, copying each object's title, subtitle and time strings
 * into three text views; rows have no click handling.
 */
package com.example.yqzyb.main.information.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.yqzyb.R;
import com.google.gson.JsonObject;

import java.util.List;

public class InformationAdapter extends RecyclerView.Adapter<InformationAdapter.ViewHolder> {

    private Context context;
    private List<JsonObject> list;

    public InformationAdapter(Context context, List<JsonObject> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_information, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each object needs all three keys: JsonObject.get returns null for a missing key and the
        // chained call then throws NullPointerException, while a JSON null or an object value
        // makes getAsString throw.
        holder.title.setText(list.get(position).get("title").getAsString());
        holder.subtitle.setText(list.get(position).get("subtitle").getAsString());
        holder.time.setText(list.get(position).get("time").getAsString());
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null.
        return list.size();
    }

    /**
     * Finds the three text views once per inflated item_information row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView title, subtitle, time;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            subtitle = view.findViewById(R.id.subtitle);
            time = view.findViewById(R.id.time);
        }
    }
}
