/*
 * Maps data-binding layout resource ids to the binding classes generated for them. A static table
 * turns each of nineteen R.layout ids into a small local code. getDataBinder looks that code up,
 * checks the root view's tag and constructs the matching binding, and it throws when the tag is
 * missing or differs from the one expected. Ids outside the table yield null, and
 * collectDependencies hands the runtime one further mapper from the base-adapters library.
 */
package app.core;

import app.databinding.LayoutCanDownloadSectionBindingImpl;
import app.databinding.FragmentPortalBindingImpl;
import app.databinding.FragmentWebBindingImpl;
import app.databinding.ActivityMainBindingImpl;
import app.databinding.LayoutHistorySectionBindingImpl;
import app.databinding.LayoutWebWindowSectionBindingImpl;
import app.databinding.ItemBackBindingImpl;
import app.databinding.LayoutPortalLabelSectionBindingImpl;
import app.databinding.ActivitySplashBindingImpl;
import app.databinding.LayoutOperationSectionBindingImpl;
import app.databinding.LayoutDownloadSectionBindingImpl;
import app.databinding.ActivitySelectBindingImpl;
import app.databinding.FragmentHistoryBindingImpl;
import app.databinding.FragmentDownloadingBindingImpl;
import app.databinding.ActivitySettingBindingImpl;
import app.databinding.ActivityDownloadBindingImpl;
import app.databinding.LayoutDownloadingSectionBindingImpl;
import app.databinding.FragmentDownloadedBindingImpl;
import app.databinding.ActivityHistoryBindingImpl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.List;

import video.downloader.free.videodownloader.R;

public class LayoutBinderMapper extends DataBinderMapper {

    /**
     * Local codes run from 1 to 19 and none is 0, because SparseIntArray.get returns 0 for a key
     * it does not hold, which leaves 0 free to mean an unknown layout.
     */
    private static final int LAYOUT_ACTIVITYDOWNLOAD = 1;

    private static final int LAYOUT_ACTIVITYHISTORY = 2;

    private static final int LAYOUT_ACTIVITYMAIN = 3;

    private static final int LAYOUT_ACTIVITYSELECT = 4;

    private static final int LAYOUT_ACTIVITYSETTING = 5;

    private static final int LAYOUT_ACTIVITYSPLASH = 6;

    private static final int LAYOUT_FRAGMENTDOWNLOADED = 7;

    private static final int LAYOUT_FRAGMENTDOWNLOADING = 8;

    private static final int LAYOUT_FRAGMENTHISTORY = 9;

    private static final int LAYOUT_FRAGMENTPORTAL = 10;

    private static final int LAYOUT_FRAGMENTWEB = 11;

    private static final int LAYOUT_ITEMBACK = 12;

    private static final int LAYOUT_LAYOUTCANDOWNLOADSECTION = 13;

    private static final int LAYOUT_LAYOUTDOWNLOADSECTION = 14;

    private static final int LAYOUT_LAYOUTDOWNLOADINGSECTION = 15;

    private static final int LAYOUT_LAYOUTHISTORYSECTION = 16;

    private static final int LAYOUT_LAYOUTOPERATIONSECTION = 17;

    private static final int LAYOUT_LAYOUTPORTALLABELSECTION = 18;

    private static final int LAYOUT_LAYOUTWEBWINDOWSECTION = 19;

    /**
     * Keyed by resource id and valued by local code. The capacity of 19 equals the number of
     * entries put below, so filling the table needs no growth.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(19);

    static {
        // Every id here needs a matching constant and a case below. A table entry without a case
        // makes the switch fall through to null, and a case without an entry is never reached.
        layoutIdMap.put(R.layout.activity_download, LAYOUT_ACTIVITYDOWNLOAD);
        layoutIdMap.put(R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
        layoutIdMap.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        layoutIdMap.put(R.layout.activity_select, LAYOUT_ACTIVITYSELECT);
        layoutIdMap.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
        layoutIdMap.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        layoutIdMap.put(R.layout.fragment_downloaded, LAYOUT_FRAGMENTDOWNLOADED);
        layoutIdMap.put(R.layout.fragment_downloading, LAYOUT_FRAGMENTDOWNLOADING);
        layoutIdMap.put(R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
        layoutIdMap.put(R.layout.fragment_portal, LAYOUT_FRAGMENTPORTAL);
        layoutIdMap.put(R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
        layoutIdMap.put(R.layout.item_back, LAYOUT_ITEMBACK);
        layoutIdMap.put(R.layout.layout_can_download_section, LAYOUT_LAYOUTCANDOWNLOADSECTION);
        layoutIdMap.put(R.layout.layout_download_section, LAYOUT_LAYOUTDOWNLOADSECTION);
        layoutIdMap.put(R.layout.layout_downloading_section, LAYOUT_LAYOUTDOWNLOADINGSECTION);
        layoutIdMap.put(R.layout.layout_history_section, LAYOUT_LAYOUTHISTORYSECTION);
        layoutIdMap.put(R.layout.layout_operation_section, LAYOUT_LAYOUTOPERATIONSECTION);
        layoutIdMap.put(R.layout.layout_portal_label_section, LAYOUT_LAYOUTPORTALLABELSECTION);
        layoutIdMap.put(R.layout.layout_web_window_section, LAYOUT_LAYOUTWEBWINDOWSECTION);
    }

    /**
     * Called with the root view of an inflated layout and that layout's id. The result is a new
     * binding built from the component and view, or null when the id is not one of the layouts
     * listed here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
                                         int layoutId) {
        // For example, R.layout.item_back gives 12 (LAYOUT_ITEMBACK), while any id not put in the
        // table gives the default 0, fails the check below and falls through to return null.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            // A view from a known layout must carry a tag. Without one there is nothing to
            // compare, so this throws instead of returning null, which would read as an unknown
            // layout.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Trace: R.layout.activity_main gives code 3, so the LAYOUT_ACTIVITYMAIN case runs. A
            // tag equal to "layout/activity_main_0" builds ActivityMainBindingImpl, and any other
            // tag throws IllegalArgumentException.
            switch (localizedLayoutId) {
                // Each case accepts exactly one tag string; any other tag throws, naming the
                // layout and the tag received.
                case LAYOUT_ACTIVITYDOWNLOAD: {
                    // equals is called on the literal, so a tag that is not a String simply fails
                    // the match and reaches the throw, with no cast error.
                    if ("layout/activity_download_0".equals(tag)) {
                        return new ActivityDownloadBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_download is invalid. Received: " + tag);
                }
                // Each case either returns or throws, so no case can fall through into the next.
                case LAYOUT_ACTIVITYHISTORY: {
                    if ("layout/activity_history_0".equals(tag)) {
                        return new ActivityHistoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYSELECT: {
                    if ("layout/activity_select_0".equals(tag)) {
                        return new ActivitySelectBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_select is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYSETTING: {
                    if ("layout/activity_setting_0".equals(tag)) {
                        return new ActivitySettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
                }
                // activity_splash has code 6 and builds ActivitySplashBindingImpl only for the tag
                // "layout/activity_splash_0". A null tag never gets this far because it threw
                // above.
                case LAYOUT_ACTIVITYSPLASH: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new ActivitySplashBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTDOWNLOADED: {
                    if ("layout/fragment_downloaded_0".equals(tag)) {
                        return new FragmentDownloadedBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_downloaded is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTDOWNLOADING: {
                    if ("layout/fragment_downloading_0".equals(tag)) {
                        return new FragmentDownloadingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_downloading is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTHISTORY: {
                    if ("layout/fragment_history_0".equals(tag)) {
                        return new FragmentHistoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTPORTAL: {
                    if ("layout/fragment_portal_0".equals(tag)) {
                        return new FragmentPortalBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_portal is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTWEB: {
                    if ("layout/fragment_web_0".equals(tag)) {
                        return new FragmentWebBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
                }
                // item_back follows the same single-tag rule as the screen layouts. A view tagged
                // for another layout, say "layout/fragment_web_0", throws here with a message
                // naming item_back.
                case LAYOUT_ITEMBACK: {
                    if ("layout/item_back_0".equals(tag)) {
                        return new ItemBackBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_back is invalid. Received: " + tag);
                }
                // Section layouts take codes 13 to 19, and their tags keep the full file name, so
                // "layout/layout_can_download_section_0" carries the word layout twice.
                case LAYOUT_LAYOUTCANDOWNLOADSECTION: {
                    if ("layout/layout_can_download_section_0".equals(tag)) {
                        return new LayoutCanDownloadSectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_can_download_section is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUTDOWNLOADSECTION: {
                    if ("layout/layout_download_section_0".equals(tag)) {
                        return new LayoutDownloadSectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_download_section is invalid. Received: " + tag);
                }
                // Codes 14 and 15 differ by one word in their layout names. Each tag must match
                // its own file name exactly, so a downloading-section tag on a download-section
                // view throws.
                case LAYOUT_LAYOUTDOWNLOADINGSECTION: {
                    if ("layout/layout_downloading_section_0".equals(tag)) {
                        return new LayoutDownloadingSectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_downloading_section is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUTHISTORYSECTION: {
                    if ("layout/layout_history_section_0".equals(tag)) {
                        return new LayoutHistorySectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_history_section is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUTOPERATIONSECTION: {
                    if ("layout/layout_operation_section_0".equals(tag)) {
                        return new LayoutOperationSectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_operation_section is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUTPORTALLABELSECTION: {
                    if ("layout/layout_portal_label_section_0".equals(tag)) {
                        return new LayoutPortalLabelSectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_portal_label_section is invalid. Received: " + tag);
                }
                // The last code, 19, equals the table's capacity, so another layout would need a
                // new constant, a table entry and a case.
                case LAYOUT_LAYOUTWEBWINDOWSECTION: {
                    if ("layout/layout_web_window_section_0".equals(tag)) {
                        return new LayoutWebWindowSectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_web_window_section is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for ids missing from the table, since every known code returns or throws
        // inside its case.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array gives null before any lookup, so views[0] below is never read out
        // of bounds.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked, and a missing one throws as in the single-view
            // overload.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The one dependency is the data-binding library's base-adapters mapper, and returning it
        // lets the runtime register that mapper alongside this one. The list was sized for this
        // single entry.
        result.add(new DataBinderMapperImpl());
        return result;
    }
}
