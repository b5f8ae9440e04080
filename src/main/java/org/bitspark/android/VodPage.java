/*
 * Builds the VOD page as a frame holding one banner panel, hidden until its visibility is set from
 * outside.
 */
package org.bitspark.android;

import android.view.View;
import android.widget.FrameLayout;

import com.studio.banner;

// The VOD page: the banner panel, shown once VOD has focus
public class VodPage {
    public final FrameLayout vodLayout;

    VodPage(Spark spark) {
        vodLayout = new FrameLayout(spark);
        vodLayout.addView(new banner(spark));
        vodLayout.setVisibility(View.INVISIBLE);
    }

    public void setVodLayoutVisibility(int visibility) {
        vodLayout.setVisibility(visibility);
    }
}
