package app.browser;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zhouwei.mzbanner.MZBannerView;

import java.util.ArrayList;
import java.util.List;

import video.downloader.free.videodownloader.R;

/**
 * Dialog-style fragment showing five guide pages in a banner. Each page pairs a string with a
 * drawable.
 */
public class BannerFragment extends O000000o.O0000o0.O000000o.O00000o_2 {

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        // Runs here because mView must already hold the inflated fragment_banner layout, or this
        // lookup fails.
        MZBannerView banner = (MZBannerView) mView.findViewById(R.id.image_view_pager);
        // The order of the adds is the display order. Adding or removing an entry changes the
        // banner length.
        List<BannerItem> data = new ArrayList<>();
        data.add(new BannerItem(getString(R.string.video_detection),
                O000000o.O0000Oo0.O00000Oo.O000000o_2.O0000oo(getActivity(), R.drawable.key_guide_1)));
        data.add(new BannerItem(getString(R.string.buka),
                O000000o.O0000Oo0.O00000Oo.O000000o_2.O0000oo(getActivity(), R.drawable.key_guide_2)));
        data.add(new BannerItem(getString(R.string.yunma),
                O000000o.O0000Oo0.O00000Oo.O000000o_2.O0000oo(getActivity(), R.drawable.key_guide_3)));
        data.add(new BannerItem(getString(R.string.one_hui_rui_yun_ma),
                O000000o.O0000Oo0.O00000Oo.O000000o_2.O0000oo(getActivity(), R.drawable.key_guide_4)));
        data.add(new BannerItem(getString(R.string.xian_chang_ren_guang_shang),
                O000000o.O0000Oo0.O00000Oo.O000000o_2.O0000oo(getActivity(), R.drawable.key_guide_5)));
        banner.O000000o(data,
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
        // The style must be set in onCreate, before the dialog is built, or it has no effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BaseAppDialog);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup,
            @Nullable Bundle bundle) {
        // attachToRoot is false because the fragment manager attaches the view itself.
        return inflater.inflate(R.layout.fragment_banner, viewGroup, false);
    }

    /**
     * Both fields start null and nothing here assigns them.
     */
    public static class ViewHolder implements O00000Oo.O0000o0.O000000o.O000000o.O00000Oo_2<BannerItem> {

        public TextView titleView;
        public ImageView imageView;
    }
}
