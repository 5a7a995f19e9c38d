package app.home.contract;

import app.common.lib.core.mvp.contract.PageContract;

/**
 * View side of the home screen; the presenters here drive it.
 */
public interface HomeView extends PageContract {
    void setBottomBarVisible(boolean visible);

    /**
     * The presenters shown pass a tab title here, not a page address.
     */
    void loadUrl(String url);

    void refreshList();
}
