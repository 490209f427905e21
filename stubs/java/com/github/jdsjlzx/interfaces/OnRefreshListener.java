// Stand-in for the LRecyclerView library's interface (not the real library).
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {
    void onRefresh();
}
