/*
 * Launches Spark under Robolectric on a 960 by 540 dp screen and focuses the tab named by the tab
 * system property. It waits for data to load, then prints the focused tab, the pager's page and
 * both lists, and saves a screenshot. It reads stubs/data.json relative to the working directory
 * and writes target/<tab>.png there.
 */
package org.bitspark.android;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

// The start command (README): Robolectric stands in for the TV; -Dtab=menu|vod|history|apps|user|setting
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp")
public class Start {
    @Test
    public void start() throws Exception {
        Spark.DATA_URL = new File("stubs/data.json").toURI().toString();
        Spark spark = Robolectric.buildActivity(Spark.class).setup().get();
        Button[] tabs = {spark.menuButton, spark.vodButton, spark.historyButton,
                spark.appsButton, spark.userButton, spark.settingButton};
        String tab = System.getProperty("tab", "menu");
        for (Button button : tabs) {
            // The name is matched against the button's visible text, ignoring case. A name that
            // matches no tab focuses nothing and leaves focus where the layout put it.
            if (button.getText().toString().equalsIgnoreCase(tab)) {
                button.requestFocusFromTouch();
            }
        }
        Spark.loader.submit(() -> { }).get();
        // Drains the loader, then gives the main looper one second so the posted list refresh and
        // any delayed work run before anything is reported.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (Button button : tabs) {
            if (button.hasFocus()) {
                System.out.println("Focused tab: " + button.getText());
            }
        }
        // Indexing tabs by the pager's current item works because tabs lists the buttons in the
        // same order as the Constants pages.
        System.out.println("Pager shows: " + tabs[spark.pager.getCurrentItem()].getText() + " page");
        System.out.println("Menu list: " + entries(spark.menuPage.menuLayout.getAdapter()));
        System.out.println("History list: " + entries(spark.historyPage.historyList.getAdapter()));
        View screen = spark.getWindow().getDecorView();
        // Draws the whole window into an ARGB bitmap at the decor view's measured size; native
        // graphics mode makes that drawing produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + tab + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/" + tab + ".png");
    }

    private static String entries(ListAdapter adapter) {
        StringBuilder entries = new StringBuilder();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // Joins items with commas and puts no separator before the first; a null adapter gives
            // an empty string.
            entries.append(i == 0 ? "" : ", ").append(adapter.getItem(i));
        }
        return entries.toString();
    }
}
