/*
 * Shows a dialog that pages through five guide slides, each a title string paired with a drawable.
 * onCreate sets the dialog style, onCreateView inflates the layout, and onActivityCreated builds
 * the BannerItem list and hands it to the MZBannerView. The banner gets a ViewHolder for each page
 * from BannerViewCreator; createView inflates item_banner and onBind fills its title and picture
 * from one BannerItem.
 */
package app.browser;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

import video.downloader.free.videodownloader.R;

public class BannerFragment extends DialogFragment {

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        // getView() returns the layout inflated in onCreateView, because this callback runs after
        // it.
        MZBannerView<BannerItem> banner = getView().findViewById(R.id.image_view_pager);
        // Pages appear in the order they are added here, slide 1 through slide 5.
        List<BannerItem> data = new ArrayList<>();
        data.add(new BannerItem(getString(R.string.video_detection),
                ContextCompat.getDrawable(getActivity(), R.drawable.key_guide_1)));
        data.add(new BannerItem(getString(R.string.buka),
                ContextCompat.getDrawable(getActivity(), R.drawable.key_guide_2)));
        data.add(new BannerItem(getString(R.string.yunma),
                ContextCompat.getDrawable(getActivity(), R.drawable.key_guide_3)));
        data.add(new BannerItem(getString(R.string.one_hui_rui_yun_ma),
                ContextCompat.getDrawable(getActivity(), R.drawable.key_guide_4)));
        data.add(new BannerItem(getString(R.string.xian_chang_ren_guang_shang),
                ContextCompat.getDrawable(getActivity(), R.drawable.key_guide_5)));
        banner.setPages(data,
                new BannerViewCreator(this));
    }

    public static class BannerItem {

        public String title;

        public Drawable icon;

        public BannerItem(String title, Drawable icon) {
            this.title = title;
            this.icon = icon;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // setStyle only takes effect before the dialog is created, so it is called in onCreate
        // rather than in a later callback.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BaseAppDialog);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup,
            @Nullable Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_banner, viewGroup, false);
    }

    /**
     * One guide page: its picture and its text.
     */
    public static class ViewHolder implements MZViewHolder<BannerItem> {
        public TextView titleView;
        public ImageView imageView;

        @Override
        public View createView(Context context) {
            // Inflated without a parent, so the layout params on the item's root are not resolved
            // against a container here.
            View view = LayoutInflater.from(context).inflate(R.layout.item_banner, null);
            titleView = view.findViewById(R.id.banner_title);
            imageView = view.findViewById(R.id.banner_image);
            return view;
        }

        /**
         * Uses the views cached by createView, so the banner must call createView on this holder
         * before any onBind.
         */
        @Override
        public void onBind(Context context, int position, BannerItem data) {
            titleView.setText(data.title);
            imageView.setImageDrawable(data.icon);
        }
    }
}
