/*
 * Main screen with four bottom tabs, each backed by a fragment shown in R.id.container. A tab
 * click calls initFragments, which hides every added fragment and shows the chosen one, and then
 * setImageAndTextColor, which marks that tab as selected. All arrays are indexed 1 to 4 and slot 0
 * is never used. The fourth tab reuses the eagerly built myFragment, and onResume refreshes it
 * with a message count that updateMsgState fetches.
 */
package com.example.yqzyb;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.example.yqzyb.main.cfd.fragment.CfdFragment;
import com.example.yqzyb.main.information.fragment.InformationFragment;
import com.example.yqzyb.main.loan.fragment.LoanFragment;
import com.example.yqzyb.main.my.fragment.MyFragment;
import com.example.yqzyb.net.CallBack.ObjCallBack;
import com.example.yqzyb.net.CallUrls;
import com.example.yqzyb.net.Http;
import com.example.yqzyb.util.config.SystemParams;

import org.xutils.view.annotation.ContentView;

import java.util.HashMap;
import java.util.Map;

@ContentView(R.layout.activity_main)
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Index 0 is filler so that tab numbers 1–4 index the arrays directly; every loop starts at 1
     * and never reads it.
     */
    private int[] tabIds = {0, R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4};
    private int[] textIds = {0, R.id.tab1_text, R.id.tab2_text, R.id.tab3_text, R.id.tab4_text};
    private Fragment[] fragments = new Fragment[5];
    /**
     * Built up front rather than on the first tab click, so onResume and updateMsgState can reach
     * it before tab 4 is opened; its view stays null until then.
     */
    private MyFragment myFragment = new MyFragment();

    @Override
    protected void initView() {
        ((MyApplication) getApplication()).sendStatistics("start", "0");
        initFragments(1);
        setImageAndTextColor(1);
    }

    @Override
    protected void initListener() {
        for (int i = 1; i < 5; i++) {
            findViewById(tabIds[i]).setOnClickListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the request until the fragment has created a view that can be updated.
        if (myFragment.getView() != null) {
            updateMsgState();
        }
    }

    @Override
    public void onClick(View v) {
        for (int i = 1; i < 5; i++) {
            if (v.getId() == tabIds[i]) {
                initFragments(i);
                setImageAndTextColor(i);
            }
        }
    }

    public void initFragments(int i) {
        if (fragments[i] == null) {
            // Tab 1 maps to CfdFragment, 2 to LoanFragment, 3 to InformationFragment and any other
            // index to myFragment; each is built once and then kept in the array.
            fragments[i] = i == 1 ? new CfdFragment() : i == 2 ? new LoanFragment() : i == 3 ? new InformationFragment() : myFragment;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hides every added fragment, including the target, so the show below leaves exactly one
        // visible.
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        if (!fragments[i].isAdded()) {
            transaction.add(R.id.container, fragments[i]);
        }
        transaction.show(fragments[i]);
        // commitNow applies the transaction at once, so isAdded is already true at the next tab
        // switch.
        transaction.commitNow();
        if (i == 1) {
            ((MyApplication) getApplication()).sendStatistics("home", "0");
        }
    }

    public void setImageAndTextColor(int i) {
        for (int n = 1; n < 5; n++) {
            // Marks only tab i as selected; its text gets the first colour and the other three get
            // the grey one.
            findViewById(tabIds[n]).setSelected(n == i);
            ((TextView) findViewById(textIds[n])).setTextColor(n == i ? 0xFFFF6A00 : 0xFF999999);
        }
    }

    public void updateMsgState() {
        if (SystemParams.getInstance().isLoggedIn()) {
            String userId = SystemParams.getInstance().getString("userID");
            Map<String, Object> map = new HashMap<>();
            map.put("user_id", userId);
            // The signed string is the service string, then "user_id", the id and the key, in that
            // order; for id 42 it is getService(...) + "user_id42" + getKey(). Changing the order
            // or the names changes the digest.
            map.put("sign", Http.md5_encrypt(Http.getService("User.getMsgCount") + "user_id" + userId + Http.getKey()));
            Http.post(CallUrls.MSGCOUNT, map, new ObjCallBack<Integer>() {
                @Override
                public void onSuccess(Integer count) {
                    myFragment.updateMsg(String.valueOf(count));
                }
            });
        } else {
            // A logged-out user always sees "0", and no request is made.
            myFragment.updateMsg("0");
        }
    }
}
