/*
 * Drives the apps button's focus look. Gaining focus shows the "on" background and turns the
 * shared pager to the apps page. Losing focus only restores the "off" background.
 */
package app.focus;

import android.view.View;

import com.studio.p2plite.R;

import org.bitspark.android.Spark;

public class AppsFocusListener implements View.OnFocusChangeListener {
    /**
     * Shared screen object that owns the apps button and the pager this listener changes.
     */
    public final Spark spark;

    public AppsFocusListener(Spark spark) {
        this.spark = spark;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        new StringBuilder().append(StringDecoder.decode("")).append(hasFocus).toString();
        if (hasFocus) {
            spark.appsButton.setBackgroundResource(R.mipmap.apps_on_bg);
            // The pager is switched only on gain, so moving focus away leaves the apps page
            // showing.
            spark.pager.setCurrentItem(Constants.PAGE_APPS);
        } else {
            spark.appsButton.setBackgroundResource(R.mipmap.apps_off_bg);
        }
    }
}
