/*
 * Builds the History page as a vertical column, with the history list above a collect panel, and
 * fills the list from the activity's loaded data. Spark puts historyLayout in its pager.
 * refreshHistory reads Spark.names, so the list shows names only after a document has loaded, and
 * an empty list before that.
 */
package org.bitspark.android;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.studio.collect;

// The History page: the history list above the collect panel, shown once History has focus
public class HistoryPage {
    private final Spark spark;
    public final LinearLayout historyLayout;
    final ListView historyList;

    HistoryPage(Spark spark) {
        this.spark = spark;
        historyList = new ListView(spark);
        historyLayout = new LinearLayout(spark);
        historyLayout.setOrientation(LinearLayout.VERTICAL);
        // Zero height with weight 1 on both children splits the column's height evenly between the
        // list and the panel.
        historyLayout.addView(historyList, new LinearLayout.LayoutParams(MATCH_PARENT, 0, 1));
        historyLayout.addView(new collect(spark), new LinearLayout.LayoutParams(MATCH_PARENT, 0, 1));
        historyLayout.setVisibility(View.INVISIBLE);
    }

    public void refreshHistory() {
        historyList.setAdapter(new ArrayAdapter<>(spark, android.R.layout.simple_list_item_1, spark.names("history")));
    }

    public void setHistoryLayoutVisibility(int visibility) {
        historyLayout.setVisibility(visibility);
    }
}
