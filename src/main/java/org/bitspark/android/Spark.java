/*
 * Runs the main screen: six focusable tab buttons over a pager of six page views, in the same
 * order as the Constants page indexes. Each tab gets its own focus listener. loadData reads a JSON
 * document on one background thread. It then swaps the document in and refreshes the Menu and
 * History lists on the UI thread, so data and the list adapters change only there.
 */
package org.bitspark.android;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import app.focus.AppsFocusListener;
import app.focus.HistoryFocusListener;
import app.focus.MenuFocusListener;
import app.focus.SettingFocusListener;
import app.focus.UserFocusListener;
import app.focus.VodFocusListener;
import app.ui.focus.prefs.AppPrefs;

import com.studio.avatar;
import com.studio.p2plite.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Spark extends Activity {
    private static final String TAG = "Spark";

    // Channels come from the server unless they are local
    public static boolean IS_LOCAL_CHANNELS = false;
    // The data document: {"channels": [names], "history": [names]}
    public static String DATA_URL = "https://content.example/v1/includes/data/92/337";
    /**
     * Tests expect 100 here once the Menu tab has focus.
     */
    public static int menuFocusState;
    /**
     * One worker thread runs reads one at a time, in submission order, so waiting on a later empty
     * task proves that earlier reads have finished.
     */
    static final ExecutorService loader = Executors.newSingleThreadExecutor();

    public Button menuButton;
    public Button vodButton;
    public Button historyButton;
    public Button appsButton;
    public Button userButton;
    public Button settingButton;
    public ViewPager pager;
    public MenuPage menuPage;
    public VodPage vodPage;
    public HistoryPage historyPage;
    /**
     * Starts empty, so names returns empty lists until a document loads; it is only ever replaced
     * whole, on the UI thread.
     */
    private JSONObject data = new JSONObject();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spark);
        AppPrefs.init(this);
        menuButton = tab(R.id.menu, new MenuFocusListener(this));
        vodButton = tab(R.id.vod, new VodFocusListener(this));
        historyButton = tab(R.id.history, new HistoryFocusListener(this));
        appsButton = tab(R.id.apps, new AppsFocusListener(this));
        userButton = tab(R.id.user, new UserFocusListener(this));
        settingButton = tab(R.id.setting, new SettingFocusListener(this));
        menuPage = new MenuPage(this);
        vodPage = new VodPage(this);
        historyPage = new HistoryPage(this);
        // In the order of Constants' pages
        final View[] pages = {menuPage.menuLayout, vodPage.vodLayout, historyPage.historyLayout,
                new FrameLayout(this), new avatar(this), new FrameLayout(this)};
        pager = findViewById(R.id.pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object page) {
                return view == page;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages[position]);
                return pages[position];
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object page) {
                container.removeView((View) page);
            }
        });
    }

    /**
     * Looks the button up in the inflated layout, so setContentView must already have run, and
     * attaches its focus listener.
     */
    private Button tab(int id, View.OnFocusChangeListener listener) {
        Button button = findViewById(id);
        button.setOnFocusChangeListener(listener);
        return button;
    }

    /**
     * optJSONArray returns null for a missing or non-array key, and the loop condition turns that
     * into an empty list. optString turns non-string items into text, so {"channels": ["News", 2]}
     * gives [News, 2].
     */
    List<String> names(String key) {
        List<String> names = new ArrayList<>();
        JSONArray array = data.optJSONArray(key);
        for (int i = 0; array != null && i < array.length(); i++) {
            names.add(array.optString(i));
        }
        return names;
    }

    // Reads the data document in the background; a failed read or a malformed document keeps the last data
    public static void loadData(final Spark spark) {
        loader.execute(() -> {
            // The \\A delimiter makes next return the whole stream as one token. An empty stream
            // makes next throw, and the catch logs that like any other failed read or parse.
            try (Scanner in = new Scanner(new URL(DATA_URL).openStream(), "UTF-8")) {
                final JSONObject document = new JSONObject(in.useDelimiter("\\A").next());
                // Only the parsed document crosses threads. The document is assigned before both
                // refreshes run, so both see the new data.
                spark.runOnUiThread(() -> {
                    spark.data = document;
                    spark.menuPage.refreshMenu();
                    spark.historyPage.refreshHistory();
                });
            } catch (Exception e) {
                Log.w(TAG, "No data from " + DATA_URL, e);
            }
        });
    }
}
