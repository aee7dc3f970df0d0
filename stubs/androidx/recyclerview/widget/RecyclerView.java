/*
 * Stand-in for androidx.recyclerview.widget.RecyclerView, which no registry here serves: a
 * vertical LinearLayout that creates and binds one row per adapter item, and again on every
 * notifyDataSetChanged or, as a RecyclerView's layout pass does, when the item count has changed.
 * Rows are not recycled.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {

    private Adapter<?> mAdapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LayoutManager layout) {
        // Rows always stand in a vertical list, as a LinearLayoutManager places them.
    }

    public void setAdapter(Adapter<?> adapter) {
        mAdapter = adapter;
        adapter.mRecyclerView = this;
        showRows();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mAdapter != null && getChildCount() != mAdapter.getItemCount()) {
            showRows();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void showRows() {
        removeAllViews();
        mAdapter.addRows(this);
    }

    public abstract static class Adapter<VH extends ViewHolder> {

        private RecyclerView mRecyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            if (mRecyclerView != null) {
                mRecyclerView.showRows();
            }
        }

        private void addRows(RecyclerView parent) {
            for (int position = 0; position < getItemCount(); position++) {
                VH holder = onCreateViewHolder(parent, 0);
                onBindViewHolder(holder, position);
                parent.addView(holder.itemView);
            }
        }
    }

    public abstract static class ViewHolder {

        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
    }
}
