/*
 * View callbacks for a page that also reports a selection count.
 */
package video.listener;

import app.common.lib.core.mvp.contract.PageContract;

public interface SelectionListener extends PageContract {
    void onCountChanged(int count);
}
