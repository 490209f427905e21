/*
 * Robolectric tests drive MainActivity against the local test server and check the bottom tabs,
 * the sections of the home tab and the information tab's article list. Each test opens the
 * activity through the base class, clicks views, and then reads either which fragment is shown or
 * the Intent that a click started. assertTab checks that only the chosen tab has a visible
 * fragment, a selected tab view and the highlight text color. row forces a layout pass so that a
 * list position has a bound holder. next turns a started Intent into one "Class id title url"
 * string, so a single assertEquals can compare it.
 */
package com.example.yqzyb;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.yqzyb.main.cfd.adapter.WealthAdapter;
import com.example.yqzyb.main.cfd.bean.NewHomeBean;
import com.example.yqzyb.main.cfd.fragment.CfdFragment;
import com.example.yqzyb.main.information.fragment.InformationFragment;
import com.example.yqzyb.main.loan.fragment.LoanFragment;
import com.example.yqzyb.main.my.fragment.MyFragment;
import com.example.yqzyb.util.config.SystemParams;
import com.google.gson.Gson;
import java.util.Collections;
import org.junit.Test;

public class MainActivityTest extends AppTestBase {
    /**
     * Base of the server URLs that the expected WebView targets are built from.
     */
    private static final String BASE = "http://127.0.0.1:18090/";
    /**
     * The three arrays below are indexed by tab number, with slot 0 unused, so TABS[n], TEXTS[n]
     * and TYPES[n] all describe tab n and the loops run n from 1 to 4.
     */
    private static final int[] TABS = {0, R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4};
    private static final int[] TEXTS = {0, R.id.tab1_text, R.id.tab2_text, R.id.tab3_text, R.id.tab4_text};
    private static final Class<?>[] TYPES = {null, CfdFragment.class, LoanFragment.class,
            InformationFragment.class, MyFragment.class};

    @Test
    public void startsOnHomeAndTabsSwitchFragments() {
        MainActivity a = open(MainActivity.class, null);
        SystemParams p = SystemParams.getInstance();
        // Opening the activity once is expected to record state "home" with start_num and home_num
        // both "1". The three values are joined so one assertion covers them.
        assertEquals("home 1 1", p.getString("state") + " " + p.getString("start_num") + " " + p.getString("home_num"));
        for (int i = 1; i < 5; i++) {
            // Tab 1 is already shown on launch, so only tabs 2 to 4 are clicked, and each step
            // re-checks all four tabs.
            if (i > 1) {
                a.findViewById(TABS[i]).performClick();
            }
            assertTab(a, i);
        }
    }

    @Test
    public void homeTabShowsSectionsAndOpensTheirScreens() throws Exception {
        // User id 9100 with an empty phone, set before the activity opens so the home request is
        // made as that user.
        SystemParams.getInstance().setUserInfo("9100", "");
        MainActivity a = open(MainActivity.class, null);
        RecyclerView rv = frag(a, CfdFragment.class).getView().findViewById(R.id.recyclerView);
        // The home list fills in asynchronously. Its six rows are the category grid, the amount
        // slider, the banner, the hot list, the cards and the strategies, at positions 0 to 5.
        until(() -> rv.getAdapter().getItemCount() == 6);

        RecyclerView grid = row(rv, 0).findViewById(R.id.lrecyclerview_type);
        assertEquals(4, grid.getAdapter().getItemCount());
        row(grid, 0).performClick();
        assertEquals("DetailsActivity 1 小额极速 null", next(a));

        View spinner = row(rv, 1);
        SeekBar bar = spinner.findViewById(R.id.seekBar);
        String money = text(spinner, R.id.tv_money);
        // The slider label starts at 1450. Progress 0 shows 500 and progress 100 shows 10000, so
        // the collected string reads "1450 500 10000".
        bar.setProgress(0);
        money += " " + text(spinner, R.id.tv_money);
        bar.setProgress(100);
        assertEquals("1450 500 10000", money + " " + text(spinner, R.id.tv_money));
        spinner.findViewById(R.id.rl_loan).performClick();
        assertEquals("ItemDetailsActivity 1 null null", next(a));

        ((ViewGroup) row(rv, 2).findViewById(R.id.banner)).getChildAt(0).performClick();
        // The first banner page opens WebViewActivity on the problem page with no id extra.
        assertEquals("WebViewActivity null 详情 " + BASE + "problem.html", next(a));

        RecyclerView hot = row(rv, 3).findViewById(R.id.lrecyclerview_hot);
        assertEquals(6, hot.getAdapter().getItemCount());
        row(hot, 1).performClick();
        assertEquals("ItemDetailsActivity 3 速易花 null", next(a));

        View cards = row(rv, 4);
        RecyclerView cardList = cards.findViewById(R.id.recyclerview_card);
        // The visibility constant and the item count are joined into one string, so a single check
        // proves the cards title is shown and there are 3 cards.
        assertEquals(View.VISIBLE + " 3", cards.findViewById(R.id.rl_title).getVisibility() + " " + cardList.getAdapter().getItemCount());
        row(cardList, 0).performClick();
        // The card URL carries type=3 and the card title, percent-encoded, as query parameters.
        assertEquals("WebViewActivity null 白金信用卡 " + BASE + "xy.html?type=3&name=%E7%99%BD%E9%87%91%E4%BF%A1%E7%94%A8%E5%8D%A1", next(a));

        View raider = row(rv, 5);
        assertEquals(View.VISIBLE, raider.findViewById(R.id.rl_title).getVisibility());
        // The strategies row's "more" link switches the activity to tab 3 instead of starting a
        // new screen.
        raider.findViewById(R.id.rl_more).performClick();
        assertTab(a, 3);
    }

    @Test
    public void sectionsSwitchedOffStayHidden() {
        MainActivity a = open(MainActivity.class, null);
        // Every section is switched off with is_start 0 and the class list is empty. Gson's
        // fromJson reads leniently, which accepts the unquoted names.
        String off = "{data:{prod_class:{is_start:0},hotProduct:{is_start:0},banner:{is_start:0},"
                + "classList:{list:[]},strategies:{is_start:0},extend:[{is_start:1},{is_start:0}]}}";
        NewHomeBean bean = new Gson().fromJson(off, NewHomeBean.class);
        // A standalone list with WealthAdapter over the single bean tests the adapter's handling
        // of switched-off sections without any network reply.
        RecyclerView rv = new RecyclerView(a);
        rv.setLayoutManager(new LinearLayoutManager(a));
        rv.setAdapter(new WealthAdapter(a, Collections.singletonList(bean)));
        // When prod_class is off, the grid is given no adapter at all.
        assertEquals(null, ((RecyclerView) row(rv, 0).findViewById(R.id.lrecyclerview_type)).getAdapter());
        // The slider row collapses to zero height rather than being removed, so positions 2 to 5
        // stay the same.
        assertEquals(0, row(rv, 1).getHeight());
        assertEquals(View.GONE, row(rv, 2).findViewById(R.id.banner).getVisibility());
        assertEquals(View.GONE, row(rv, 4).findViewById(R.id.rl_title).getVisibility());
        assertEquals(View.GONE, row(rv, 5).findViewById(R.id.rl_title).getVisibility());
        // Turning prod_class on with an empty list gives the grid an adapter with 0 items, unlike
        // the off case, where there is no adapter.
        NewHomeBean noCategories = new Gson().fromJson(off.replace("prod_class:{is_start:0}", "prod_class:{is_start:1,list:[]}"), NewHomeBean.class);
        rv.setAdapter(new WealthAdapter(a, Collections.singletonList(noCategories)));
        assertEquals(0, ((RecyclerView) row(rv, 0).findViewById(R.id.lrecyclerview_type)).getAdapter().getItemCount());
    }

    @Test
    public void informationTabListsArticles() {
        MainActivity a = open(MainActivity.class, null);
        a.findViewById(R.id.tab3).performClick();
        RecyclerView rv = frag(a, InformationFragment.class).getView().findViewById(R.id.recyclerView);
        // Eight articles are expected. The count and the first row's title, read count and time
        // are joined for one comparison.
        View first = row(rv, 0);
        assertEquals("8 现金巴士新手教学，快上车！ 阅读2341 2017-07-04 14：03", rv.getAdapter().getItemCount() + " "
                + text(first, R.id.title) + " " + text(first, R.id.subtitle) + " " + text(first, R.id.time));
    }

    /**
     * For each tab n, its fragment must be visible, its tab view selected and its label colored
     * 0xFFFF6A00 exactly when n equals i. Otherwise the label must be 0xFF999999. A fragment that
     * was never added is null and counts as not visible.
     */
    private static void assertTab(MainActivity a, int i) {
        for (int n = 1; n < 5; n++) {
            Object f = frag(a, TYPES[n]);
            assertEquals("tab " + n, n == i, f != null && ((Fragment) f).isVisible());
            assertEquals(n == i, a.findViewById(TABS[n]).isSelected());
            assertEquals(n == i ? 0xFFFF6A00 : 0xFF999999, ((TextView) a.findViewById(TEXTS[n])).getCurrentTextColor());
        }
    }

    /**
     * Returns the first fragment of the given type held by the support fragment manager, or null
     * when none has been added yet.
     */
    private static <T> T frag(MainActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * Measures and lays out twice at a fixed 1080 by 20000 size. The tall height lets every home
     * row bind without scrolling, so the holder for pos can be looked up.
     */
    private static View row(RecyclerView rv, int pos) {
        for (int i = 0; i < 2; i++) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 20000);
        }
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /**
     * Waits until the activity has started something, then returns the short class name and the
     * id, title and url extras separated by spaces. A missing extra prints as "null", for example
     * "DetailsActivity 1 小额极速 null". The one-slot array lets the lambda store the Intent, because
     * locals captured by a lambda must be effectively final.
     */
    private static String next(Activity a) throws Exception {
        Intent[] i = {null};
        until(() -> (i[0] = started(a)) != null);
        String name = i[0].getComponent().getClassName();
        return name.substring(name.lastIndexOf('.') + 1) + " " + i[0].getStringExtra("id") + " "
                + i[0].getStringExtra("title") + " " + i[0].getStringExtra("url");
    }
}
