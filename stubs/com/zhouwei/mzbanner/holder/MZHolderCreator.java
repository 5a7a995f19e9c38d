// Stand-in for the MZBannerView library (not served here): a ViewPager that pages through the items.
package com.zhouwei.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
