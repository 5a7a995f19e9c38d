package app.common.lib.core.mvp.paging;

public class PageInfo {
    /** Rows asked for per page. */
    public static int pageSize = 20;
}
