/*
 * Shared paging helpers for SuperRecyclerView: a threshold value of 3 and a step that refreshes
 * the list and then clears its loading flag.
 */
package app.ads.helper;

import com.liuguangqiang.support.widgets.recyclerview.SuperRecyclerView;

public class RecyclerViewHelper {

    public static int pageThreshold = 3;

    public static void finishLoading(SuperRecyclerView recyclerView) {
        recyclerView.refresh();
        recyclerView.setIsLoading(false);
    }

}
