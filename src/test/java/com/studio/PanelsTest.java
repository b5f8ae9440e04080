/*
 * Checks every WebView panel class the same way. Each is built by reflection from the application
 * context and must already have loaded a page under the shared includes address. Each must also
 * keep a ProgressBar as its first child, and that bar must follow page progress: visible below 100
 * and gone at 100.
 */
package com.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PanelsTest {
    @Test
    public void eachPanelLoadsItsPageAndShowsProgressBelow100() throws Exception {
        for (Class<?> type : new Class<?>[] {avatar.class, banner.class, bg.class, collect.class, logo.class}) {
            WebView panel = (WebView) type.getConstructor(Context.class).newInstance(RuntimeEnvironment.getApplication());
            assertTrue(shadowOf(panel).getLastLoadedUrl().startsWith("https://content.example/v1/includes/"));
            ProgressBar progressBar = (ProgressBar) panel.getChildAt(0);
            // Progress 40 must show the bar with the value 40; progress 100 must then hide it with
            // GONE, not just INVISIBLE.
            shadowOf(panel).getWebChromeClient().onProgressChanged(panel, 40);
            assertEquals(View.VISIBLE, progressBar.getVisibility());
            assertEquals(40, progressBar.getProgress());
            shadowOf(panel).getWebChromeClient().onProgressChanged(panel, 100);
            assertEquals(View.GONE, progressBar.getVisibility());
        }
    }
}
