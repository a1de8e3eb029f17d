/*
 * Provides a LinearLayoutManager that snaps scrolling one page at a time. A PagerSnapHelper is
 * attached when the manager joins a RecyclerView. The two scroll overrides record the sign of the
 * latest scroll step. When scrolling settles, that sign is combined with the snapped position into
 * a page-selected callback. The callback fires only once a single child is laid out, so it reports
 * whole pages and not partial scrolls.
 */
package amva.vltn.hcgtlttx.home.play.viewpager;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import util.text.codec.StringDecoder;

public class ViewPagerLayoutManager extends LinearLayoutManager {

    private static final String TAG = StringDecoder.decode("", "");

    private PagerSnapHelper snapHelper = new PagerSnapHelper();
    private RecyclerView recyclerView;

    /**
     * Last dx or dy passed to a scroll call; a positive value means the content moved toward later
     * items.
     */
    private int scrollDelta;

    protected ViewPagerLayoutManager() {
        super(null);
    }

    @Override
    public void onAttachedToWindow(RecyclerView recyclerView) {
        super.onAttachedToWindow(recyclerView);
        // Attaching the snap helper here makes every fling or drag settle on one child, which
        // onScrollStateChanged later looks up with findSnapView.
        snapHelper.attachToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        if (attachStateListener != null) {
            recyclerView.addOnChildAttachStateChangeListener(attachStateListener);
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
    }

    @Override
    public void onScrollStateChanged(int state) {
        // State 0 is RecyclerView.SCROLL_STATE_IDLE, so selection is reported only after the snap
        // animation has finished.
        if (state == 0) {
            try {
                if (snapHelper != null) {
                    View snapView = snapHelper.findSnapView(this);
                    int position = getPosition(snapView);
                    if (pageListener != null) {
                        int currentCount = getChildCount();
                        // A count of one means exactly one page fills the screen; with two
                        // children visible the pager is still between pages and nothing is
                        // reported.
                        if (currentCount == 1) {
                            // For example, with 10 items a snapped position of 9 is reported as
                            // the last page.
                            boolean isLastItem = position == getItemCount() - 1;
                            // The third argument is true when the final scroll step was positive,
                            // e.g. dy = 40 while dragging toward position 5 from position 4.
                            pageListener.onPageSelected(position, isLastItem, scrollDelta > 0);
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        scrollDelta = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        scrollDelta = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    public interface PageSelectedListener {
        void onPageSelected(int position, boolean isLast, boolean isNext);
    }

    private PageSelectedListener pageListener;

    private RecyclerView.OnChildAttachStateChangeListener attachStateListener;
}
