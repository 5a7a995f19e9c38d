/*
 * RecyclerView layout manager that places items in pages of rowCount by columnCount cells and
 * scrolls horizontally across the pages. onLayoutChildren works out one cell size from the content
 * area, then measures every item once to record its frame in itemRects, in coordinates where page
 * p starts p content widths from the left. recycleAndFillItems then attaches only the items whose
 * stored frame meets the visible window shifted by scrollOffset, and scrollHorizontallyBy clamps
 * the offset and repeats that step. columnCount, rowCount and itemsPerPage must be set before the
 * first layout.
 */
package video.downloader.free.videodownloader.base.components;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Frame of each adapter position in unscrolled content coordinates, keyed by position and
     * reused across layouts.
     */
    public SparseArray<Rect> itemRects;
    //保存每个Item的宽高
    public int itemWidth, itemHeight;
    //垂直和水平方向的间隔
    public int heightSpace, widthSpace;
    //一页中有多少列
    public int columnCount;
    //一页中有多少行
    public int rowCount;
    //实现滑动的关键，时刻记录相对于初始位置的偏移
    public int scrollOffset;
    //最大偏移量
    public int maxScrollOffset;
    //每页展示的item数量
    public int itemsPerPage;
    //总页数
    public int pageCount;

    {
        itemRects = new SparseArray<>();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return null;
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        updatePageCount(state);
        // Together with the extent (one view width) and the offset, this lets the scrollbar show
        // the current page; for example, 3 pages on a view 1080 wide give a range of 3240.
        return pageCount * getWidth();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        //位移过程中的临界值判断
        int realDx = dx;
        // Clamps the offset to the range 0 to maxScrollOffset: at offset 1000 with a maximum of
        // 1080, a dx of 200 becomes 80.
        if (scrollOffset + dx > maxScrollOffset) {
            realDx = maxScrollOffset - scrollOffset;
        } else if (scrollOffset + dx < 0) {
            realDx = 0 - scrollOffset;
        }
        //水平滑动-横向移动
        scrollOffset += realDx;
        offsetChildrenHorizontal(-realDx);
        recycleAndFillItems(recycler, state);
        // Returning the distance actually consumed, rather than dx, tells RecyclerView when the
        // edge has been reached.
        return realDx;
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        onDetachedFromWindow(view);
        // Reset so that a reattached list starts again at the first page.
        scrollOffset = 0;
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return scrollOffset;
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return getWidth();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        //如果没有item，直接返回
        if (getItemCount() <= 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        //如果是预布局，先不管
        if (state.isPreLayout()) {
            return;
        }

        //调用getViewForPosition()方法获得要填充的view,并指定宽高，插入指定位置
        //保存每个item的位置信息,由于初始化时要确定每个View的边框，所以这里要先计算好每个view边界的范围
        itemWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) /
                columnCount;
        // Each cell gets an equal share of the content area, as itemWidth does above for columns;
        // with a height of 1600, no padding and 2 rows, itemHeight is 800.
        itemHeight = (getHeight() - getPaddingTop() -
                getPaddingBottom()) / rowCount;

        // These are passed to measureChildWithMargins as used space, which leaves each child one
        // cell: with width 1080 and 4 columns, 3 × 270 = 810 is used and 270 is left.
        widthSpace = (columnCount - 1) * itemWidth;
        heightSpace = (rowCount - 1) * itemHeight;
        //计算总页数
        updatePageCount(state);
        // The last page starts pageCount - 1 widths in, so 2 pages on a width of 1080 give a
        // maximum offset of 1080.
        maxScrollOffset = getWidth() * (pageCount -
                1);//由于页面索引是从0开始的，所以最大偏移量为宽*(总页数-1)
        //将屏幕内view移除
        detachAndScrapAttachedViews(recycler);
        for (int currentPage = 0; currentPage < pageCount; currentPage++) {
            for (int i = 0; i < rowCount; i++) {
                for (int j = 0; j < columnCount; j++) {
                    // Positions run row by row within a page: with 4 columns and 8 per page, page
                    // 1, row 0, column 2 is position 10.
                    int position = i * columnCount + currentPage * itemsPerPage + j;
                    // Reaching the item count pushes both outer counters to their limits, so all
                    // three loops end after this break.
                    if (position == getItemCount()) {
                        //所有item都已处理完，结束全部循环
                        i = rowCount;
                        currentPage = pageCount;
                        break;
                    }
                    View scrap = recycler.getViewForPosition(position);
                    addView(scrap);
                    measureChildWithMargins(scrap, widthSpace, heightSpace);
                    int width = getDecoratedMeasuredWidth(scrap);
                    int height = getDecoratedMeasuredHeight(scrap);
                    Rect frame = itemRects.get(position);
                    if (frame == null) {
                        frame = new Rect();
                    }
                    // Uses the padded content width, so page p starts p content widths to the
                    // right; y leaves out the top padding.
                    int x = (getWidth() - getPaddingLeft() - getPaddingRight()) *
                            currentPage + itemWidth * j;
                    int y = itemHeight * i;
                    frame.set(x, y, x + width, y + height);
                    itemRects.put(position, frame);
                }
            }
            // The views here were only added so they could be measured; they go back to the
            // recycler, and recycleAndFillItems attaches the visible ones.
            removeAndRecycleAllViews(recycler);
        }
        //最后，对超出屏幕的view进行移除回收
        recycleAndFillItems(recycler, state);
    }

    public final void recycleAndFillItems(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.isPreLayout()) {
            return;
        }
        //分两个步骤：1：先把所有在屏幕中的view找出来，然后去日掉那些不在屏幕中的view
        //2：若还有View在Recycler中，再把那些应该在屏幕中却被回收的view重新绑定进来

        //第一步
        Rect displayFrame = new Rect(getPaddingLeft() + scrollOffset,//由于每次进行了移位，所以要每次在滑动后更新顶点位置
                getPaddingTop(), getWidth() - getPaddingLeft() -
                getPaddingRight() + scrollOffset, getHeight() - getPaddingTop() -
                getPaddingBottom());
        // displayFrame above is the visible window in the same coordinates as itemRects, moved
        // right by scrollOffset; children whose decorated bounds miss it are recycled.
        Rect childFrame = new Rect();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            childFrame.left = getDecoratedLeft(child);
            childFrame.top = getDecoratedTop(child);
            childFrame.right = getDecoratedRight(child);
            childFrame.bottom = getDecoratedBottom(child);
            if (!Rect.intersects(displayFrame, childFrame)) {//第一次进来筛选的是：所有不可见的ChildView
                //若ChildView与displayFrame不相交，移除缓存并回收
                removeAndRecycleView(child, recycler);
            }
        }
        //第二步 重新把应该在displayFrame中的View重新绑定进来
        for (int i = 0; i < getItemCount(); i++) {
            // Looks up every position, so itemRects must hold a frame for each one, as filled in
            // by onLayoutChildren.
            if (Rect.intersects(displayFrame, itemRects.get(i))) {//若displayFrame与正在遍历的Item相交
                View scrap = recycler.getViewForPosition(i);
                addView(scrap);
                measureChildWithMargins(scrap, widthSpace, heightSpace);
                Rect rect = itemRects.get(i);
                //调用layoutDecorated()方法将每个view重新放回原先的位置
                int left = rect.left - scrollOffset;
                layoutDecorated(scrap, left, rect.top, rect.right - scrollOffset, rect.bottom);
            }
        }

    }

    public final void updatePageCount(RecyclerView.State state) {
        // Rounds up: 10 items at 8 per page give 1 + 1 = 2 pages. An itemsPerPage of 0 would
        // divide by zero.
        pageCount = state.getItemCount() / itemsPerPage + (state.getItemCount() % itemsPerPage == 0 ? 0 : 1);
    }
}
