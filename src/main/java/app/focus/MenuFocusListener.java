/*
 * Handles focus on the menu button in the same way as the history button. It may reload data,
 * lights the button, records the menu focus state in a shared static, and then either redirects to
 * the user button or shows and refreshes the menu page. Losing focus restores the "off"
 * background.
 */
package app.focus;

import android.view.View;

import app.ui.focus.prefs.AppPrefs;

import com.studio.p2plite.R;

import org.bitspark.android.Spark;

public class MenuFocusListener implements View.OnFocusChangeListener {
    public final Spark spark;

    public MenuFocusListener(Spark spark) {
        this.spark = spark;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        new StringBuilder().append(StringDecoder.decode("")).append(hasFocus)
                .append(StringDecoder.decode("")).append(Spark.menuFocusState).toString();
        if (hasFocus) {
            // Skipped for local channels. Otherwise data is reloaded on every focus gain.
            if (!Spark.IS_LOCAL_CHANNELS) {
                Spark.loadData(spark);
            }
            spark.menuButton.setBackgroundResource(R.mipmap.menu_on_bg);
            // Set before the state check, so the shared static reads 100 even when focus is then
            // sent to the user button.
            Spark.menuFocusState = 100;
            // A non-zero stored state sends focus to the user button instead
            if (AppPrefs.getInt(Constants.STATE_KEY, -65535) != 0) {
                spark.userButton.requestFocus();
            } else {
                // The page is switched and refreshed before the layout is checked. A missing
                // layout is skipped, and a hidden one is made visible.
                spark.pager.setCurrentItem(Constants.PAGE_MENU);
                spark.menuPage.refreshMenu();
                if (spark.menuPage.menuLayout != null && spark.menuPage.menuLayout.getVisibility() != View.VISIBLE) {
                    spark.menuPage.setMenuLayoutVisibility(View.VISIBLE);
                }
            }
        } else {
            spark.menuButton.setBackgroundResource(R.mipmap.menu_off_bg);
        }
    }
}
