package app.home.presenter;

import app.ui.tab.TabManager;

public class UrlLoader implements O00000o.O000000o.O00000o.O00000Oo_2 {
    public final TabManager.Tab item;
    public final HomePresenter presenter;

    public UrlLoader(HomePresenter homePresenter, TabManager.Tab item) {
        this.presenter = homePresenter;
        this.item = item;
    }

    /**
     * The emitted value is ignored; only the tab's title reaches the view.
     */
    @Override
    public void accept(Object str) throws Exception {
        this.presenter.view.loadUrl(this.item.getTitle());
    }
}
