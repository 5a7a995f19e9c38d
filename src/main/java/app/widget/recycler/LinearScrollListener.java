package app.widget.recycler;

import androidx.recyclerview.widget.RecyclerView;

import com.liuguangqiang.support.widgets.recyclerview.LinearRecyclerView;

/**
 * Keeps the list it was built for; all reads and writes go to this field, not to the view passed
 * into each callback.
 */
public class LinearScrollListener extends RecyclerView.OnScrollListener {

    public final LinearRecyclerView recyclerView;


    public LinearScrollListener(LinearRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // The two callbacks fire only once scrolling settles to idle, never mid-fling.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (LinearRecyclerView.O000000o(this.recyclerView) != null) {
                if (LinearRecyclerView.O00000Oo(this.recyclerView)) {
                    LinearRecyclerView.O000000o(this.recyclerView).O00000Oo();
                }
                if (LinearRecyclerView.O00000o0(this.recyclerView)) {
                    LinearRecyclerView.O000000o(this.recyclerView).O000000o();
                }
            }
        }
        // Runs on every state change, idle or not.
        LinearRecyclerView.O00000o(this.recyclerView);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (LinearRecyclerView.O000000o(this.recyclerView) != null) {
            LinearRecyclerView.O000000o(this.recyclerView, recyclerView.getChildCount());

            LinearRecyclerView.O00000Oo(this.recyclerView, this.recyclerView.getLayoutManager().Oo000OO());
            LinearRecyclerView.O00000o0(this.recyclerView, LinearRecyclerView.O0000OOo(this.recyclerView));

            // Example: 5 + 10 >= 16 - 1 stores true; with 4 + 10 it stores false.
            LinearRecyclerView.O000000o(this.recyclerView, (LinearRecyclerView.O0000O0o(this.recyclerView) + LinearRecyclerView.O00000oO(this.recyclerView)) >= LinearRecyclerView.O00000oo(this.recyclerView) - 1);
            LinearRecyclerView.O00000Oo(this.recyclerView, LinearRecyclerView.O0000O0o(this.recyclerView) == 0);
        }
        LinearRecyclerView.O00000o(this.recyclerView);
    }
}
