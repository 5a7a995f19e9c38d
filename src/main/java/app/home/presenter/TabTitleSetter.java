/*
 * Consumer that, on each value it receives, writes the title of the tab fixed at construction into
 * the presenter's view through setAddressText.
 */
package app.home.presenter;

import app.ui.tab.TabManager;

import io.reactivex.functions.Consumer;

public class TabTitleSetter implements Consumer<Object> {
    public final TabManager.Tab item;
    public final HomePresenter presenter;

    public TabTitleSetter(HomePresenter homePresenter, TabManager.Tab item) {
        this.presenter = homePresenter;
        this.item = item;
    }

    /**
     * The emitted value is ignored; only the tab's title reaches the view.
     */
    @Override
    public void accept(Object str) throws Exception {
        // getTitle runs at each accept, so a title changed since construction is what gets shown.
        this.presenter.view.setAddressText(this.item.getTitle());
    }
}
