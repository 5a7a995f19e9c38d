/*
 * Home page fragment that shows a site grid, a search box and a native ad, backed by a
 * SitesPresenter. bindViews creates the presenter and initViews binds it into the layout. loadAd
 * sets up the one-time guide button, the grid and the ad, and refreshAd loads the sites and
 * attaches the search box listeners. SearchEditorActionListener posts a submitted search on
 * EventBus and then clears the box.
 */
package app.browser;

import common.util.helper.PathUtils;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.common.lib.core.mvp.contract.PageContract;
import app.ads.nativead.BaseNativeAdFragment;
import app.ads.config.AdConfig;
import app.databinding.FragmentPortalBinding;
import app.home.presenter.SitesPresenter;

import video.downloader.free.videodownloader.R;

public class HomeFragment extends BaseNativeAdFragment<PageContract,
  SitesPresenter, FragmentPortalBinding> implements PageContract {

    @Override
    public void loadAd() {
        // Without arguments nothing below runs, so the guide button, the grid layout manager and
        // the ad all stay unset.
        if (getArguments() == null) {
            return;
        }
        // The help_can_gong flag defaults to false, so the button shows on first use; after the
        // click below stores true, it stays hidden on later loads.
        Boolean bool = (Boolean) PathUtils.getValue(
           getActivity(), "help_can_gong", Boolean.valueOf(false));
        if (bool) {
            binding.submitButton.setVisibility(View.GONE);
        }
        binding.submitButton.setOnClickListener(
           new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   BannerFragment dialog =
                           new BannerFragment();
                   dialog.show(getActivity().getSupportFragmentManager(), "");
                   PathUtils.saveValue(getActivity(), "help_can_gong",
                           Boolean.valueOf(true));
                   binding.submitButton.setVisibility(
                           View.GONE);
               }
           });
        getArguments().getString("tag");
        // Five columns per row in the site grid.
        binding.resultList.setLayoutManager(
           new GridLayoutManager(getActivity(), 5));
        showNativeAd(null, AdConfig.openAdUnitId,
           R.id.ad_container, R.layout.admob_ad_container_small, null);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.fragment_portal;
    }

    @Override
    public void refreshAd() {
        viewModel.populateSites(false);
        binding.clearButton.setOnClickListener(
           new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   // Emptying the text fires SearchTextWatcher, which hides this button again.
                   getBinding().searchInput.setText("");
               }
           });
        binding.searchInput.addTextChangedListener(
           new SearchTextWatcher(this));
        binding.searchInput.setOnEditorActionListener(
           new SearchEditorActionListener(this));
    }

    @Override
    public void bindViews() {
        viewModel = new SitesPresenter(getActivity());
    }

    @Override
    public void initViews() {
        // Reads viewModel, so it depends on bindViews having already created the presenter.
        binding.setItem(viewModel);
    }
}
