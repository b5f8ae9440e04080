/*
 * Builds the Menu page as a single list of channel names. refreshMenu replaces the list's adapter
 * with whatever Spark currently holds under "channels", so the list is empty until a document
 * loads.
 */
package org.bitspark.android;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

// The Menu page: the list of channel names, shown once Menu has focus
public class MenuPage {
    private final Spark spark;
    public final ListView menuLayout;

    MenuPage(Spark spark) {
        this.spark = spark;
        menuLayout = new ListView(spark);
        menuLayout.setVisibility(View.INVISIBLE);
    }

    public void refreshMenu() {
        menuLayout.setAdapter(new ArrayAdapter<>(spark, android.R.layout.simple_list_item_1, spark.names("channels")));
    }

    public void setMenuLayoutVisibility(int visibility) {
        menuLayout.setVisibility(visibility);
    }
}
