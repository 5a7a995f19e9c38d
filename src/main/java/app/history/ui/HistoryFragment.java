/*
 * Shows one page of history rows. newInstance stores a page position in the arguments, bindViews
 * creates the HistoryListPresenter, and loadAd uses the stored position to pick the list type,
 * build the HistoryAdapter and load the rows. loadAd works on getViewModel(), so the presenter
 * must already be set by then. From onStart until its view is destroyed, the fragment also reloads
 * on every EmptyMarker posted on the EventBus.
 */
package app.history.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ads.nativead.BaseNativeAdFragment;
import app.common.lib.core.mvp.contract.PageContract;
import app.history.storage.HistoryStore;
import app.databinding.FragmentHistoryBinding;
import app.ui.model.EmptyMarker;
import app.history.adapter.HistoryAdapter;
import app.ui.history.adapter.HistoryListPresenter;
import video.downloader.free.videodownloader.R;

public class HistoryFragment
        extends BaseNativeAdFragment<PageContract, HistoryListPresenter, FragmentHistoryBinding>
        implements PageContract
{

    public static HistoryFragment newInstance(int pos) {
        Bundle bundle = new Bundle();
        // This key must match the one loadAd reads back.
        bundle.putInt("extras_type", pos);
        HistoryFragment fragment = new HistoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.fragment_history;
    }

    @Override
    public void initViews() {
        getBinding().setBinder(getViewModel());
    }

    @Override
    public void bindViews() {
        HistoryListPresenter presenter = new HistoryListPresenter(getActivity());
        setViewModel(presenter);
    }

    @Override
    public void loadAd() {
        // Without arguments there is no page position, so no layout manager or adapter is set and
        // nothing is loaded.
        if (getArguments() == null) {
            return;
        }
        FragmentHistoryBinding binding = getBinding();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        int pagePos = getArguments().getInt("extras_type");
        HistoryListPresenter presenter = getViewModel();
        // Position 0 gives HISTORY and any other position gives LABEL; e.g. 1 gives LABEL.
        HistoryStore.ListType listType = pagePos == 0 ? HistoryStore.ListType.HISTORY : HistoryStore.ListType.LABEL;
        presenter.sourceType = listType;
        // sourceType is set before the adapter is built, and the adapter shares the presenter's
        // items and sends its clicks back to the presenter; reloadHistory runs only after all of
        // this.
        presenter.model = new HistoryAdapter(presenter.activity, presenter.items, listType);
        presenter.model.listener = presenter;
        getViewModel().reloadHistory();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EmptyMarker event) {
        getViewModel().reloadHistory();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with registration in onStart, so events keep arriving while the fragment is
        // stopped and stop only once its view is destroyed.
        unregisterEventBus();
    }

    @Override
    public void onStart() {
        super.onStart();
        registerEventBus();
    }

    @Override
    public void refreshAd() {

    }

}
