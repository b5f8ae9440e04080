/*
 * Handles focus on the history button. On gaining focus it may reload data and lights the button.
 * It then either passes focus on to the user button or shows and refreshes the history page.
 * Losing focus only swaps in the "off" background.
 */
package app.focus;

import android.view.View;

import app.ui.focus.prefs.AppPrefs;

import com.studio.p2plite.R;

import org.bitspark.android.Spark;

public class HistoryFocusListener implements View.OnFocusChangeListener {
    public final Spark spark;

    public HistoryFocusListener(Spark spark) {
        this.spark = spark;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        new StringBuilder().append(StringDecoder.decode("")).append(hasFocus).toString();
        if (hasFocus) {
            // Runs on every focus gain unless local channels are in use, so moving focus back and
            // forth repeats the load.
            if (!Spark.IS_LOCAL_CHANNELS) {
                Spark.loadData(spark);
            }
            spark.historyButton.setBackgroundResource(R.mipmap.history_on_bg);
            // Any non-zero stored state redirects focus, including -65535 if the default is what
            // comes back. When the request succeeds, this button loses focus and this listener
            // runs again with hasFocus false.
            if (AppPrefs.getInt(Constants.STATE_KEY, -65535) != 0) {
                spark.userButton.requestFocus();
            } else {
                spark.pager.setCurrentItem(Constants.PAGE_HISTORY);
                spark.historyPage.refreshHistory();
                // The null check covers a layout that has not been built yet. Visibility is forced
                // only when the layout is INVISIBLE or GONE.
                if (spark.historyPage.historyLayout != null && spark.historyPage.historyLayout.getVisibility() != View.VISIBLE) {
                    spark.historyPage.setHistoryLayoutVisibility(View.VISIBLE);
                }
            }
        } else {
            spark.historyButton.setBackgroundResource(R.mipmap.history_off_bg);
        }
    }
}
