// Stand-in for com.lsjwzh:recyclerviewpager (not served by any registry): LoopRecyclerViewPager.
// Written from the app's callers, not from the library's source. A RecyclerViewPager whose
// adapter repeats the given one without end in both directions: it starts in the middle of a
// long run of copies, so paging past the last item shows the first one again.
package com.lsjwzh.widget.recyclerviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import java.util.List;

public class LoopRecyclerViewPager extends RecyclerViewPager {

    private static final int LOOP_ROUNDS = 2000;

    public LoopRecyclerViewPager(Context context) {
        this(context, null);
    }

    public LoopRecyclerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoopRecyclerViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter == null ? null : new LoopAdapter(adapter));
        if (adapter != null) {
            scrollToMiddle();
        }
    }

    private void scrollToMiddle() {
        Adapter adapter = getAdapter();
        if (adapter instanceof LoopAdapter) {
            int count = ((LoopAdapter) adapter).inner.getItemCount();
            if (count > 0) {
                scrollToPosition(LOOP_ROUNDS / 2 * count);
            }
        }
    }

    private final class LoopAdapter extends Adapter<ViewHolder> {
        @SuppressWarnings("rawtypes")
        final Adapter inner;
        private int lastCount;

        LoopAdapter(Adapter inner) {
            this.inner = inner;
            lastCount = inner.getItemCount();
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    refresh();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    refresh();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    refresh();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    refresh();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    refresh();
                }
            });
        }

        private void refresh() {
            int count = inner.getItemCount();
            boolean countChanged = count != lastCount;
            lastCount = count;
            notifyDataSetChanged();
            if (countChanged) {
                scrollToMiddle();
            }
        }

        private int actual(int position) {
            int count = inner.getItemCount();
            return count == 0 ? 0 : position % count;
        }

        @Override
        public int getItemCount() {
            int count = inner.getItemCount();
            return count == 0 ? 0 : count * LOOP_ROUNDS;
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(actual(position));
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            inner.onBindViewHolder(holder, actual(position));
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            inner.onBindViewHolder(holder, actual(position), payloads);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewRecycled(ViewHolder holder) {
            inner.onViewRecycled(holder);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            inner.onViewAttachedToWindow(holder);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewDetachedFromWindow(ViewHolder holder) {
            inner.onViewDetachedFromWindow(holder);
        }
    }
}
