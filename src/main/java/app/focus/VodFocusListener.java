/*
 * Handles focus on the video-on-demand button. Gaining focus lights the button and reloads data
 * unless local channels are used. A non-zero stored state then sends focus to the user button;
 * otherwise the on-demand page is shown with its layout made visible. Losing focus restores the
 * "off" background.
 */
package app.focus;

import android.view.View;

import app.ui.focus.prefs.AppPrefs;

import com.studio.p2plite.R;

import org.bitspark.android.Spark;

public class VodFocusListener implements View.OnFocusChangeListener {
    public final Spark spark;

    public VodFocusListener(Spark spark) {
        this.spark = spark;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        new StringBuilder().append(StringDecoder.decode("")).append(hasFocus).toString();
        if (hasFocus) {
            // Here the background changes before the data load, whereas the history and menu
            // listeners load first.
            spark.vodButton.setBackgroundResource(R.mipmap.vod_on_bg);
            if (!Spark.IS_LOCAL_CHANNELS) {
                Spark.loadData(spark);
            }
            if (AppPrefs.getInt(Constants.STATE_KEY, -65535) != 0) {
                spark.userButton.requestFocus();
            } else {
                spark.pager.setCurrentItem(Constants.PAGE_VOD);
                // Unlike history and menu, there is no refresh call here. The layout is only made
                // visible if it exists and is hidden.
                if (spark.vodPage.vodLayout != null && spark.vodPage.vodLayout.getVisibility() != View.VISIBLE) {
                    spark.vodPage.setVodLayoutVisibility(View.VISIBLE);
                }
            }
        } else {
            spark.vodButton.setBackgroundResource(R.mipmap.vod_off_bg);
        }
    }
}
