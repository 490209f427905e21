/*
 * Third tab: parses the bundled Json.jsons text with Gson, takes its "list" array and shows each
 * entry through InformationAdapter; nothing is fetched over the network.
 */
package com.example.yqzyb.main.information.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.yqzyb.BaseFragment;
import com.example.yqzyb.R;
import com.example.yqzyb.main.information.adapter.InformationAdapter;
import com.example.yqzyb.main.information.bean.Json;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class InformationFragment extends BaseFragment {

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_information;
    }

    @Override
    protected void initView(View view) {
        List<JsonObject> list = new ArrayList<>();
        // The root must be an object with a "list" array of objects. A missing "list" yields null
        // and the loop throws NullPointerException; an element that is not an object makes
        // getAsJsonObject throw IllegalStateException.
        for (JsonElement element : new Gson().fromJson(Json.jsons, JsonObject.class).getAsJsonArray("list")) {
            list.add(element.getAsJsonObject());
        }
        // The list is a local variable, so it is rebuilt each time the view is created.
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new InformationAdapter(getActivity(), list));
    }

    @Override
    protected void initListener() {
    }
}
