// Stand-in for the LRecyclerView library's list view (not the real library).
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

public class LRecyclerView extends RecyclerView {

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing, loading, noMore;
    private String loadingHint = "加载中...", noMoreHint = "没有更多了";
    private float downY = -1;
    final TextView footer;

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /**
     * The noNetwork hint is dropped in this stub, unlike the library, which keeps it for the
     * footer it shows on a network error.
     */
    public void setFooterViewHint(String loading, String noMore, String noNetwork) {
        loadingHint = loading;
        noMoreHint = noMore;
        updateFooter();
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loading = false;
        updateFooter();
    }

    public void refreshComplete(int pageSize) {
        refreshing = false;
        loading = false;
        updateFooter();
    }

    public void refresh() {
        if (refreshing || loading || refreshListener == null) {
            return;
        }
        refreshing = true;
        noMore = false;
        updateFooter();
        refreshListener.onRefresh();
    }

    private void updateFooter() {
        String text = loading ? loadingHint : noMore ? noMoreHint : "";
        footer.setText(text);
        footer.getLayoutParams().height = text.length() == 0 ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
        int padding = text.length() == 0 ? 0 : (int) (12 * getResources().getDisplayMetrics().density);
        footer.setPadding(0, padding, 0, padding);
        footer.requestLayout();
    }

    /**
     * Pull-to-refresh here only slides the whole list down by half the drag and calls refresh
     * after a pull of more than 80dp on release, unlike the library, which shows its own refresh
     * header row.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = canScrollVertically(-1) ? -1 : ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (downY >= 0 && !canScrollVertically(-1)) {
                    setTranslationY(Math.max(0, (ev.getRawY() - downY) / 2));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setTranslationY(0);
                if (downY >= 0 && !canScrollVertically(-1)
                        && ev.getRawY() - downY > 80 * getResources().getDisplayMetrics().density) {
                    refresh();
                }
                downY = -1;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        Adapter adapter = getAdapter();
        if (loadMoreListener == null || refreshing || loading || noMore || !(adapter instanceof LRecyclerViewAdapter)
                || ((LRecyclerViewAdapter) adapter).getInnerAdapter().getItemCount() == 0 || getChildCount() == 0) {
            return;
        }
        View last = getChildAt(getChildCount() - 1);
        if (getChildAdapterPosition(last) >= adapter.getItemCount() - 2) {
            loading = true;
            updateFooter();
            loadMoreListener.onLoadMore();
        }
    }
}
