/*
 * Drives the real Spark activity under Robolectric against a local JSON file. The tests check that
 * each tab lights its own background and turns the pager to its page. They check that Menu, VOD
 * and History send focus to User when no account state is stored. They check that loaded,
 * malformed and local-channel data reach the lists as expected. focus is the sync point: it waits
 * out the loader thread and then the main looper.
 */
package org.bitspark.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import app.focus.Constants;

import com.studio.p2plite.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SparkTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private File dataFile;
    private Spark spark;

    @Before
    public void setUp() throws Exception {
        // The flag and DATA_URL are static and outlive each activity, so every test resets them
        // before building one.
        Spark.IS_LOCAL_CHANNELS = false;
        dataFile = folder.newFile("data.json");
        write("{\"channels\": [\"News\", \"Sport\"], \"history\": [\"Film\"]}");
        Spark.DATA_URL = dataFile.toURI().toString();
        // setup runs onCreate and the later lifecycle steps, so the tabs, pages and pager exist
        // when each test body starts.
        spark = Robolectric.buildActivity(Spark.class).setup().get();
    }

    private void write(String document) throws Exception {
        Files.write(dataFile.toPath(), document.getBytes("UTF-8"));
    }

    private void allowAccount() {
        // commit writes synchronously, so the state 0 is stored before the next focus change
        // happens.
        PreferenceManager.getDefaultSharedPreferences(spark).edit().putInt(Constants.STATE_KEY, 0).commit();
    }

    private void focus(Button tab) throws Exception {
        tab.requestFocusFromTouch();
        // Because loader has one thread, finishing this empty task means any read queued by the
        // focus change is done. Idling the main looper then runs the UI update that read posted.
        Spark.loader.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<Object> items(ListView list) {
        List<Object> items = new ArrayList<>();
        // A list whose adapter was never set yields no items instead of failing.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            items.add(list.getAdapter().getItem(i));
        }
        return items;
    }

    private void assertTab(Button tab, int page, int on, int off) throws Exception {
        focus(tab);
        assertEquals(on, shadowOf(tab.getBackground()).getCreatedFromResId());
        assertEquals(page, spark.pager.getCurrentItem());
        // Focus moves to Apps, or to Setting when Apps is the tab under test, so the tab really
        // loses focus and its off background can be checked.
        focus(tab == spark.appsButton ? spark.settingButton : spark.appsButton);
        assertEquals(off, shadowOf(tab.getBackground()).getCreatedFromResId());
    }

    @Test
    public void appsTabLightsAndShowsAppsPage() throws Exception {
        assertTab(spark.appsButton, Constants.PAGE_APPS, R.mipmap.apps_on_bg, R.mipmap.apps_off_bg);
    }

    @Test
    public void userTabLightsAndShowsUserPage() throws Exception {
        assertTab(spark.userButton, Constants.PAGE_USER, R.mipmap.user_on_bg, R.mipmap.user_off_bg);
    }

    @Test
    public void settingTabLightsAndShowsSettingPage() throws Exception {
        assertTab(spark.settingButton, Constants.PAGE_SETTING, R.mipmap.setting_on_bg, R.mipmap.setting_off_bg);
    }

    @Test
    public void withoutAccountStateMenuVodAndHistorySendFocusToUser() throws Exception {
        // Each round starts from Apps, so the tab under test gains focus fresh instead of keeping
        // it from the previous round.
        for (Button tab : Arrays.asList(spark.menuButton, spark.vodButton, spark.historyButton)) {
            focus(spark.appsButton);
            focus(tab);
            assertTrue(spark.userButton.hasFocus());
            assertEquals(Constants.PAGE_USER, spark.pager.getCurrentItem());
        }
    }

    @Test
    public void menuTabShowsLoadedChannels() throws Exception {
        allowAccount();
        assertTab(spark.menuButton, Constants.PAGE_MENU, R.mipmap.menu_on_bg, R.mipmap.menu_off_bg);
        assertEquals(100, Spark.menuFocusState);
        assertEquals(View.VISIBLE, spark.menuPage.menuLayout.getVisibility());
        assertEquals(Arrays.asList("News", "Sport"), items(spark.menuPage.menuLayout));
    }

    @Test
    public void vodTabShowsVodPage() throws Exception {
        allowAccount();
        assertTab(spark.vodButton, Constants.PAGE_VOD, R.mipmap.vod_on_bg, R.mipmap.vod_off_bg);
        assertEquals(View.VISIBLE, spark.vodPage.vodLayout.getVisibility());
    }

    @Test
    public void historyTabShowsLoadedHistory() throws Exception {
        allowAccount();
        assertTab(spark.historyButton, Constants.PAGE_HISTORY, R.mipmap.history_on_bg, R.mipmap.history_off_bg);
        assertEquals(View.VISIBLE, spark.historyPage.historyLayout.getVisibility());
        assertEquals(Arrays.asList("Film"), items(spark.historyPage.historyList));
    }

    @Test
    public void malformedDocumentKeepsTheLastData() throws Exception {
        allowAccount();
        focus(spark.menuButton);
        // The truncated document cannot parse, so any read after this write fails. The lists must
        // still show the first document's names.
        write("{\"channels\": [");
        focus(spark.historyButton);
        assertEquals(Arrays.asList("News", "Sport"), items(spark.menuPage.menuLayout));
        assertEquals(Arrays.asList("Film"), items(spark.historyPage.historyList));
    }

    @Test
    public void localChannelsLoadNothing() throws Exception {
        // The flag is set before a fresh activity is built, and the menu must stay empty even
        // though an account state is stored.
        Spark.IS_LOCAL_CHANNELS = true;
        spark = Robolectric.buildActivity(Spark.class).setup().get();
        allowAccount();
        focus(spark.menuButton);
        assertTrue(items(spark.menuPage.menuLayout).isEmpty());
    }
}
