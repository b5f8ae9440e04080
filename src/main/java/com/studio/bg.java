/*
 * A transparent WebView that fetches a fixed background page immediately on construction. It shows
 * a thin horizontal progress bar while the page loads. Every constructor, whether used from code
 * or from XML inflation, runs initialize after the superclass constructor, so each instance issues
 * one load when created.
 */
package com.studio;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class bg extends WebView {

    /**
     * Created in initialize ahead of the chrome client and the load, so the progress callback can
     * always use it.
     */
    private ProgressBar progressBar;
    private static final String DEFAULT_URL = "https://content.example/v1/includes/bg/92/337";

    public bg(Context context) {
        super(context);
        initialize(context);
    }

    public bg(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public bg(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    private void initialize(Context context) {
        setBackgroundColor(Color.TRANSPARENT);
        // Initialize and add progress bar
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // Width matches the WebView; height is fixed at 10 pixels.
        progressBar.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 10));
        this.addView(progressBar);
        // Enable JavaScript
        getSettings().setJavaScriptEnabled(true);

        // Set up a WebChromeClient for loading progress
        setWebChromeClient(new WebChromeClient() {
            // Fires repeatedly during loading with a value from 0 to 100.
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // For example, 60 keeps the bar visible and updates its fill. At 100 the bar is
                // set to GONE.
                if (newProgress < 100) {
                    progressBar.setVisibility(VISIBLE);
                } else {
                    progressBar.setVisibility(GONE);
                }
            }
        });

        // Load the default URL
        loadUrl(DEFAULT_URL);
    }
}
