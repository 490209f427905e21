/*
 * Tests the loan tab, the category list, product details, the web pages and the about and feedback
 * screens against the test server. Helpers find the LoanFragment's LRecyclerView, count its data
 * rows without the header and footer, scroll a row into place so it is bound, and trigger paging
 * by scrolling to the end. Started Intents are compared by class name and by their id and title
 * extras. reattach rebuilds the fragment's view so that its requests are sent again, and watch
 * records their replies.
 */
package com.example.yqzyb.main.loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.yqzyb.AppTestBase;
import com.example.yqzyb.MainActivity;
import com.example.yqzyb.R;
import com.example.yqzyb.helper.UrlHelper;
import com.example.yqzyb.main.loan.activity.DetailsActivity;
import com.example.yqzyb.main.loan.activity.ItemDetailsActivity;
import com.example.yqzyb.main.loan.activity.WebViewActivity;
import com.example.yqzyb.main.loan.fragment.LoanFragment;
import com.example.yqzyb.main.my.activity.AboutActivity;
import com.example.yqzyb.main.my.activity.CommonProblemActivity;
import com.example.yqzyb.main.my.activity.FeedbackActivity;
import com.example.yqzyb.util.config.SystemParams;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.youth.banner.Banner;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class LoanTest extends AppTestBase {
    /**
     * Taken from UrlHelper so the expected URLs follow the app's own configured base.
     */
    private final String base = UrlHelper.getInstance().getBaseUrl();

    /**
     * Clicks tab 2 first so the fragment is added before the manager is searched. If it is absent,
     * the test fails with an AssertionError.
     */
    private static LoanFragment loan(MainActivity a) {
        a.findViewById(R.id.tab2).performClick();
        for (Object f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof LoanFragment) {
                return (LoanFragment) f;
            }
        }
        throw new AssertionError("no loan fragment");
    }

    private static LRecyclerView loanList(MainActivity a) {
        return loan(a).getView().findViewById(R.id.recyclerView);
    }

    /** Makes the fragment's view again, as returning to the screen does; the replies to its new requests are watched. */
    private static Set<Integer> reattach(LoanFragment f) {
        // Watching starts before the detach, so no reply to the requests made by the rebuilt view
        // is missed.
        Set<Integer> replies = watch(f);
        FragmentManager fm = f.getFragmentManager();
        // commitNow runs each transaction at once, so the detach tears the view down fully before
        // the attach creates it again.
        fm.beginTransaction().detach(f).commitNow();
        fm.beginTransaction().attach(f).commitNow();
        return replies;
    }

    /**
     * Subtracts the header rows and the one footer row from the adapter count. For example, 1
     * header, 5 products and a footer give 7 - 1 - 1 = 5.
     */
    private static int rows(LRecyclerView rv) {
        LRecyclerViewAdapter ad = (LRecyclerViewAdapter) rv.getAdapter();
        return ad.getItemCount() - ad.getHeaderViewsCount() - 1;
    }

    private static View row(LRecyclerView rv, int pos) throws Exception {
        // Converts a data position into an adapter position by adding the header count. The list
        // then scrolls there so the row gets bound before its holder is read.
        int at = pos + ((LRecyclerViewAdapter) rv.getAdapter()).getHeaderViewsCount();
        rv.scrollToPosition(at);
        until(() -> rv.findViewHolderForAdapterPosition(at) != null);
        return rv.findViewHolderForAdapterPosition(at).itemView;
    }

    /**
     * Scrolling to the last adapter item, the footer, starts loading the next page. The method
     * then waits until the data row count reaches expected.
     */
    private static void more(LRecyclerView rv, int expected) throws Exception {
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        until(() -> rows(rv) == expected);
    }

    /**
     * Brings the list back to its first position and returns it, so refresh can be chained.
     */
    private static LRecyclerView top(LRecyclerView rv) throws Exception {
        rv.scrollToPosition(0);
        until(() -> rv.findViewHolderForAdapterPosition(0) != null);
        return rv;
    }

    private static Intent next(Activity a) throws Exception {
        Intent[] i = new Intent[1];
        until(() -> (i[0] = started(a)) != null);
        return i[0];
    }

    /**
     * Compares the full class name. Passing null for id or title expects that extra to be absent.
     */
    private static void assertStarted(Intent i, Class<?> type, String id, String title) {
        assertEquals(type.getName(), i.getComponent().getClassName());
        assertEquals(id, i.getStringExtra("id"));
        assertEquals(title, i.getStringExtra("title"));
    }

    /**
     * Stores the user id before opening a fresh MainActivity, then taps the first banner page once
     * the index has loaded. The target depends on the user: 9201 opens product 1, while 9202 opens
     * product 2 after it has applied for product 1.
     */
    private static Intent bannerTarget(String user) throws Exception {
        SystemParams.getInstance().setString("userID", user);
        MainActivity a = open(MainActivity.class, null);
        LRecyclerView rv = loanList(a);
        until(() -> rows(rv) == 5 && rv.findViewById(R.id.banner) != null);
        ((ViewGroup) rv.findViewById(R.id.banner)).getChildAt(0).performClick();
        return next(a);
    }

    @Test
    public void loanTabShowsIndexAndPagesHotList() throws Exception {
        LRecyclerView rv = loanList(open(MainActivity.class, null));
        // The wait includes the fourth tile's label so that the index reply, and not only the
        // list, has been applied.
        until(() -> rows(rv) == 5 && "新品推荐".equals(text(rv, R.id.loan4_text)));
        assertEquals("小额极速大额分期信用贷款", text(rv, R.id.loan1_text) + text(rv, R.id.loan2_text) + text(rv, R.id.loan3_text));
        // Banner keeps its image list in a private field named images, which is read by reflection
        // to check the three image URLs.
        Field f = Banner.class.getDeclaredField("images");
        f.setAccessible(true);
        assertEquals(Arrays.asList(base + "img/b1.png", base + "img/b2.png", base + "img/b3.png"), f.get(rv.findViewById(R.id.banner)));
        assertEquals("闪电贷", text(row(rv, 0), R.id.text_title));
        // Paging grows the list from 5 to 10 to 12 rows, with pages of 5 and a last page of 2, so
        // row 11 is the final product.
        more(rv, 10);
        more(rv, 12);
        assertEquals("旅行花", text(row(rv, 11), R.id.text_title));
        TextView footer = (TextView) row(rv, 12);
        until(() -> "已经全部为你呈现了".equals(footer.getText().toString()));
        // Ten rounds of until with 20 ms sleeps give any further page request time to land. The
        // count must stay at 12 and the footer text must stay the same.
        for (int k = 0; k < 10; k++) {
            until(() -> true);
            Thread.sleep(20);
        }
        assertEquals(12, rows(rv));
        assertEquals("已经全部为你呈现了", footer.getText().toString());
        // A refresh returns the list to the first page of 5 and clears the footer text to an empty
        // string.
        top(rv).refresh();
        until(() -> rows(rv) == 5);
        assertEquals("", footer.getText().toString());
        assertEquals("闪电贷", text(row(rv, 0), R.id.text_title));
    }

    @Test
    public void loanTabTapsOpenProductCategoryAndBanner() throws Exception {
        // Built through a controller so the same activity can be destroyed later in this test.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        LRecyclerView rv = loanList(a);
        until(() -> rows(rv) == 5 && "大额分期".equals(text(rv, R.id.loan2_text)));
        // Row 1 opens product 2, and the second tile opens category 2 by its id and title.
        row(rv, 1).performClick();
        assertStarted(started(a), ItemDetailsActivity.class, "2", "小满借");
        rv.findViewById(R.id.loan2).performClick();
        assertStarted(started(a), DetailsActivity.class, "2", "大额分期");
        assertStarted(bannerTarget("9201"), ItemDetailsActivity.class, "1", "详情");

        LoanFragment f = loan(a);
        // After the view is rebuilt, the test waits for reply 1 and for the new view's tile, so
        // the click below goes to the rebuilt header.
        Set<Integer> again = reattach(f);
        until(() -> again.contains(1) && f.getView().findViewById(R.id.loan3) != null);
        f.getView().findViewById(R.id.loan3).performClick();
        assertStarted(started(a), DetailsActivity.class, "3", "信用贷款");
        // The view is rebuilt again and the activity is destroyed before the reply arrives. The
        // wait then checks that the late reply is delivered after destruction.
        Set<Integer> late = reattach(f);
        c.pause().stop().destroy();
        until(() -> late.contains(1));
    }

    @Test
    public void tileBeforeIndexReplyOpensCategoryWithoutExtras() throws Exception {
        MainActivity a = open(MainActivity.class, null);
        LRecyclerView rv = loanList(a);
        // Creates a header holder straight from the adapter before the index reply arrives. A tap
        // then opens DetailsActivity with neither an id nor a title extra. The final wait shows
        // that this same header view is filled in once the reply lands.
        View head = rv.getAdapter().onCreateViewHolder(rv, rv.getAdapter().getItemViewType(0)).itemView;
        head.findViewById(R.id.loan1).performClick();
        Intent i = started(a);
        assertEquals(DetailsActivity.class.getName(), i.getComponent().getClassName());
        assertFalse(i.hasExtra("id") || i.hasExtra("title"));
        until(() -> rows(rv) == 5 && "新品推荐".equals(text(head, R.id.loan4_text)));
    }

    @Test
    public void categoryListPagesAndOpensProduct() throws Exception {
        // Category 1 holds 6 products: a first page of 5 and one more page of 1, so row 5 is the
        // last one.
        DetailsActivity a = open(DetailsActivity.class, new Intent().putExtra("id", "1").putExtra("title", "小额极速"));
        LRecyclerView rv = a.findViewById(R.id.recyclerView);
        assertEquals("小额极速", a.getTitle());
        until(() -> rows(rv) == 5);
        more(rv, 6);
        assertEquals("及时雨", text(row(rv, 5), R.id.text_title));
        TextView footer = (TextView) row(rv, 6);
        until(() -> "已经全部为你呈现了".equals(footer.getText().toString()));
        assertEquals(6, rows(rv));
        top(rv).refresh();
        until(() -> rows(rv) == 5);
        assertEquals("", footer.getText().toString());
        // After the refresh, the third row is product 3.
        row(rv, 2).performClick();
        assertStarted(started(a), ItemDetailsActivity.class, "3", "速易花");
    }

    @Test
    public void applyOpensProductPageAndProductIsNoLongerOffered() throws Exception {
        // User 9202 applies for product 1 here. The banner at the end then opens product 2 for the
        // same user instead of product 1.
        SystemParams.getInstance().setString("userID", "9202");
        ItemDetailsActivity d = open(ItemDetailsActivity.class, new Intent().putExtra("id", "1").putExtra("title", "详情"));
        until(() -> "闪电贷".equals(text(d.getWindow().getDecorView(), R.id.name)));
        View v = d.getWindow().getDecorView();
        assertEquals("500-5000元 0.05% 7天-30天 2小时 全额还款", text(v, R.id.money_str) + " " + text(v, R.id.rate) + " "
                + text(v, R.id.deadline) + " " + text(v, R.id.lending_time) + " " + text(v, R.id.repay_type));
        v.findViewById(R.id.apply).performClick();
        // Apply starts WebViewActivity with the product page URL for id 1. Opening that Intent
        // loads the URL and uses the product name as the title.
        Intent web = next(d);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(base + "product.html?id=1", web.getStringExtra("url"));
        WebViewActivity w = open(WebViewActivity.class, web);
        assertEquals("闪电贷", w.getTitle());
        assertEquals(base + "product.html?id=1", shadowOf((WebView) w.findViewById(R.id.webView)).getLastLoadedUrl());
        CommonProblemActivity c = open(CommonProblemActivity.class, null);
        assertEquals(base + "problem.html", shadowOf((WebView) c.findViewById(R.id.webView)).getLastLoadedUrl());
        assertStarted(bannerTarget("9202"), ItemDetailsActivity.class, "2", "详情");
    }

    @Test
    public void aboutShowsVersionAndFeedbackNeedsText() throws Exception {
        // The about screen prefixes the version name with its label.
        assertEquals("版本 1.0.0", text(open(AboutActivity.class, null).getWindow().getDecorView(), R.id.tv_version));
        FeedbackActivity f = open(FeedbackActivity.class, null);
        // Submitting with empty text only shows a toast. Once text is entered, the submission
        // finishes the activity and shows the success toast.
        f.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) f.findViewById(R.id.et_content)).setText("很好用");
        f.findViewById(R.id.btn_submit).performClick();
        until(f::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }
}
