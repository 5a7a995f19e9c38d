// Stand-in for the SuperRecyclerView library's linear list (not served here): a RecyclerView that
// keeps its scroll position up to date through the library's LinearScrollListener (in the tree).
package com.liuguangqiang.support.widgets.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.widget.recycler.LinearScrollListener;
import app.widget.recycler.ScrollPositionCallback;

public class LinearRecyclerView extends RecyclerView {
    public ScrollPositionCallback scrollCallback;
    public int visibleItemCount;
    public int firstVisibleItem;
    public int totalItemCount;
    public boolean reachedTop;
    public boolean reachedBottom;

    public LinearRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        addOnScrollListener(new LinearScrollListener(this));
    }

    public int getItemCount() {
        return getAdapter() == null ? 0 : getAdapter().getItemCount();
    }

    /** Runs after every scroll change; a list that loads more pages hooks in here. */
    public void onScrollUpdated() {
    }
}
