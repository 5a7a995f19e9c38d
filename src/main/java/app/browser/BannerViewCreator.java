/*
 * Gives MZBannerView a new BannerFragment.ViewHolder on each request, so every page gets its own
 * views.
 */
package app.browser;

import com.zhouwei.mzbanner.holder.MZHolderCreator;

public class BannerViewCreator
        implements MZHolderCreator<BannerFragment.ViewHolder> {

    public BannerViewCreator(BannerFragment fragment) {
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public BannerFragment.ViewHolder createViewHolder() {
        return new BannerFragment.ViewHolder();
    }
}
