package com.example.yqzyb;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import apiserver.ApiServer;
import com.bumptech.glide.Glide;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import org.xutils.x;

/** Starts the stand-in server once, and helps tests wait for its replies on the main looper; views measure real text. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {
    protected static ApiServer server;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = ApiServer.start(18090);
        }
        java.lang.reflect.Field app = x.Ext.class.getDeclaredField("app");
        app.setAccessible(true);
        app.set(null, RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDownGlide() {
        Glide.tearDown();
    }

    /** Idles the main looper until the condition holds (the server's reply arrived), failing after 10 s. */
    protected static void until(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Stands in front of the owner's handler: the set gets the what of each reply that reached it. */
    protected static Set<Integer> watch(Object owner) {
        Handler real = ReflectionHelpers.getField(owner, "handler");
        Set<Integer> reached = new HashSet<>();
        ReflectionHelpers.setField(owner, "handler", new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                reached.add(msg.what);
                real.dispatchMessage(msg);
            }
        });
        return reached;
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
