package app.browser;

/**
 * Each call returns a new, empty ViewHolder. The fragment argument is not kept.
 */
public class BannerViewCreator
        implements O00000Oo.O0000o0.O000000o.O000000o.O000000o_2<BannerFragment.ViewHolder> {

    public BannerViewCreator(BannerFragment fragment) {
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public O00000Oo.O0000o0.O000000o.O000000o.O00000Oo_2 oO00ooOO() {
        return new BannerFragment.ViewHolder();
    }
}
