/*
 * A JUnit run that asserts nothing. For each of the four tab views it clicks the tab, idles long
 * enough for replies to arrive, renders the window's decor view to target/tabN.png and prints the
 * visible texts that collect finds. NATIVE graphics mode makes drawing and text measurement real,
 * so the images hold actual pixels.
 */
package com.example.yqzyb;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app (not a test): MainActivity against the server already running at base_url; saves and prints each tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // setup takes the activity through create, start and resume, so its views are laid out
        // before the tabs are clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] tabs = {R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // 100 rounds of idling the main looper with a 30 ms sleep allow about 3 s for replies
            // from worker threads to be posted back and handled.
            for (int n = 0; n < 100; n++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(30);
            }
            View root = main.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size; a zero width or height would make
            // createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // Files are named by 1-based tab index, so i = 0 writes tab1.png; the target directory
            // must already exist.
            try (FileOutputStream out = new FileOutputStream("target/tab" + (i + 1) + ".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            StringBuilder texts = new StringBuilder();
            collect(root, texts);
            System.out.println("== tab " + (i + 1) + " (target/tab" + (i + 1) + ".png):" + texts);
        }
    }

    /**
     * Walks the view tree depth first and appends each shown TextView's non-empty text after " |
     * ". Because isShown is checked first, a hidden view's whole subtree is skipped.
     */
    private static void collect(View view, StringBuilder texts) {
        if (!view.isShown()) {
            return;
        }
        // Buttons and EditTexts are TextView subclasses, so their texts are included too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
