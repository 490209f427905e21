/*
 * Sets the three footer messages an LRecyclerView shows while loading, once every item is loaded,
 * and after a network error.
 */
package com.example.yqzyb.util;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class RecyclerViewUtil {

    public static void setStyle(LRecyclerView recyclerView) {
        recyclerView.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
    }
}
