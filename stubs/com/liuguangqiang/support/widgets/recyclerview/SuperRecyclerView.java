// Stand-in for the SuperRecyclerView library's list (not served here): a linear list that redraws
// its rows on refresh and keeps a loading flag.
package com.liuguangqiang.support.widgets.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

public class SuperRecyclerView extends LinearRecyclerView {
    public boolean loading;

    public SuperRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Redraws every row from the adapter's data. */
    public void refresh() {
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    public void setIsLoading(boolean loading) {
        this.loading = loading;
    }
}
