/*
 * Keeps a LinearRecyclerView's edge state current. On each scroll it stores the visible, first and
 * total item counts and whether the list is at its top or bottom. When scrolling turns idle it
 * tells the view's scrollCallback which edge was reached. Both events finish with the view's
 * onScrollUpdated.
 */
package app.widget.recycler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.liuguangqiang.support.widgets.recyclerview.LinearRecyclerView;

public class LinearScrollListener extends RecyclerView.OnScrollListener {

    public final LinearRecyclerView recyclerView;


    public LinearScrollListener(LinearRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (this.recyclerView.scrollCallback != null) {
                // Both callbacks fire together when the whole list fits on screen.
                if (this.recyclerView.reachedTop) {
                    this.recyclerView.scrollCallback.onScrolledToTop();
                }
                if (this.recyclerView.reachedBottom) {
                    this.recyclerView.scrollCallback.onScrolledToBottom();
                }
            }
        }
        this.recyclerView.onScrollUpdated();
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Without a callback the counts and flags keep their last values.
        if (this.recyclerView.scrollCallback != null) {
            this.recyclerView.visibleItemCount = recyclerView.getChildCount();

            // The cast means the view must use a LinearLayoutManager.
            this.recyclerView.firstVisibleItem = ((LinearLayoutManager) this.recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            this.recyclerView.totalItemCount = this.recyclerView.getItemCount();

            // Bottom counts one item early: first 7, 3 visible and 11 total gives 10 >= 10, so
            // true.
            this.recyclerView.reachedBottom = (this.recyclerView.firstVisibleItem + this.recyclerView.visibleItemCount) >= this.recyclerView.totalItemCount - 1;
            this.recyclerView.reachedTop = this.recyclerView.firstVisibleItem == 0;
        }
        this.recyclerView.onScrollUpdated();
    }
}
