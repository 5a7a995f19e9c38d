// Stand-in for the MZBannerView library (not served here): a ViewPager that pages through the items.
package com.zhouwei.mzbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.List;

public class MZBannerView<T> extends ViewPager {
    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** One page per item, each made by a new holder from the creator and bound to its item. */
    public void setPages(final List<T> items, final MZHolderCreator<? extends MZViewHolder<T>> creator) {
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Here the page count is the item count, so paging stops at the last item, while
                // the library's banner can loop its pages endlessly.
                return items.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                MZViewHolder<T> holder = creator.createViewHolder();
                View page = holder.createView(container.getContext());
                holder.onBind(container.getContext(), position, items.get(position));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }
}
