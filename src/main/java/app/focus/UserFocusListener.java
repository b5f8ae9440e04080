/*
 * Drives the user button's focus look. Gaining focus shows the "on" background and switches the
 * shared pager to the user page. Losing focus only restores the "off" background.
 */
package app.focus;

import android.view.View;

import com.studio.p2plite.R;

import org.bitspark.android.Spark;

public class UserFocusListener implements View.OnFocusChangeListener {
    /**
     * Screen object that owns the user button and the pager this listener changes.
     */
    public final Spark spark;

    public UserFocusListener(Spark spark) {
        this.spark = spark;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        new StringBuilder().append(StringDecoder.decode("")).append(hasFocus).toString();
        if (hasFocus) {
            spark.userButton.setBackgroundResource(R.mipmap.user_on_bg);
            spark.pager.setCurrentItem(Constants.PAGE_USER);
        } else {
            spark.userButton.setBackgroundResource(R.mipmap.user_off_bg);
        }
    }
}
