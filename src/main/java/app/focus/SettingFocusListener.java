/*
 * Drives the settings button's focus look. Gaining focus shows the "on" background and switches
 * the shared pager to the settings page. Losing focus only restores the "off" background.
 */
package app.focus;

import android.view.View;

import com.studio.p2plite.R;

import org.bitspark.android.Spark;

public class SettingFocusListener implements View.OnFocusChangeListener {
    /**
     * Screen object that owns the settings button and the pager this listener changes.
     */
    public final Spark spark;

    public SettingFocusListener(Spark spark) {
        this.spark = spark;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        new StringBuilder().append(StringDecoder.decode("")).append(hasFocus).toString();
        if (hasFocus) {
            spark.settingButton.setBackgroundResource(R.mipmap.setting_on_bg);
            spark.pager.setCurrentItem(Constants.PAGE_SETTING);
        } else {
            spark.settingButton.setBackgroundResource(R.mipmap.setting_off_bg);
        }
    }
}
