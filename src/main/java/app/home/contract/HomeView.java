package app.home.contract;

import app.common.lib.core.mvp.contract.PageContract;

/**
 * View side of the home screen; the presenters here drive it.
 */
public interface HomeView extends PageContract {
    void setBottomBarVisible(boolean visible);

    /**
     * Shows the text in the address field. The presenters shown pass a tab title here, not a page
     * address.
     */
    void setAddressText(String text);

    void refreshList();
}
