// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), written from the app's calls.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.entity.IExpandable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over a list of T: one row per item, bound by convert. Optional header
 * rows come first (positions given to listeners and getItem are data positions); the empty view
 * is the only row while the data is empty.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    static final int HEADER_VIEW = -0x111;
    static final int EMPTY_VIEW = -0x555;
    protected static final String TAG = BaseQuickAdapter.class.getSimpleName();

    protected Context mContext;
    int mLayoutResId;
    List<T> mData;
    private LinearLayout mHeaderLayout;
    private FrameLayout mEmptyLayout;
    private RecyclerView mRecyclerView;
    private OnItemClickListener mOnItemClickListener;
    OnItemChildClickListener mOnItemChildClickListener;

    public BaseQuickAdapter(@LayoutRes int layoutResId, List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    /** Takes the caller's list itself (no copy); null means empty. */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        mData.addAll(newData);
        if (mData.size() == newData.size()) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(getHeaderLayoutCount() + mData.size() - newData.size(), newData.size());
        }
    }

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    private boolean showsEmptyView() {
        return mEmptyLayout != null && mData.isEmpty();
    }

    @Override
    public int getItemCount() {
        // While the empty view shows, any header row still counts here. By default the library
        // shows only the empty view then, and adds headers only when header-and-empty is enabled.
        return getHeaderLayoutCount() + (showsEmptyView() ? 1 : mData.size());
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderLayoutCount();
        if (position < headers) {
            return HEADER_VIEW;
        }
        return showsEmptyView() ? EMPTY_VIEW : getDefItemViewType(position - headers);
    }

    int getDefItemViewType(int position) {
        return 0;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == HEADER_VIEW || viewType == EMPTY_VIEW) {
            View view = viewType == HEADER_VIEW ? mHeaderLayout : mEmptyLayout;
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return createBaseViewHolder(view);
        }
        K holder = createBaseViewHolder(LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false));
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(this, v, position - getHeaderLayoutCount());
            }
        });
        return holder;
    }

    /** The item layout of a view type; multi-type adapters pick one per type. */
    int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    @SuppressWarnings("unchecked")
    private K createBaseViewHolder(View view) {
        // This is always a plain BaseViewHolder cast to K, so an adapter declared with a subclass
        // of it fails when that holder is used as K. The library creates the subclass by
        // reflection.
        BaseViewHolder holder = new BaseViewHolder(view);
        holder.adapter = this;
        return (K) holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int type = holder.getItemViewType();
        if (type != HEADER_VIEW && type != EMPTY_VIEW) {
            convert(holder, getItem(position - getHeaderLayoutCount()));
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Keeping the RecyclerView on attach lets setEmptyView(int) work after a plain setAdapter,
        // where the library requires bindToRecyclerView and throws otherwise. No span lookup is
        // set for a GridLayoutManager either, so header and empty rows take one span instead of
        // the full row.
        mRecyclerView = recyclerView;
        mContext = recyclerView.getContext();
    }

    public void bindToRecyclerView(RecyclerView recyclerView) {
        if (recyclerView.getAdapter() != this) {
            recyclerView.setAdapter(this);
        }
        mRecyclerView = recyclerView;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /** The view with viewId in the row laid out at position, or null if that row is not laid out. */
    public View getViewByPosition(RecyclerView recyclerView, int position, @IdRes int viewId) {
        RecyclerView.ViewHolder holder = recyclerView == null ? null : recyclerView.findViewHolderForLayoutPosition(position);
        return holder instanceof BaseViewHolder ? ((BaseViewHolder) holder).getView(viewId) : null;
    }

    public void addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mHeaderLayout.addView(header);
        if (mHeaderLayout.getChildCount() == 1) {
            notifyItemInserted(0);
        }
    }

    /** Inflates the layout against the bound RecyclerView; it shows only while the data is empty. */
    public void setEmptyView(@LayoutRes int layoutResId) {
        View view = LayoutInflater.from(mRecyclerView.getContext()).inflate(layoutResId, mRecyclerView, false);
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(view.getContext());
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(lp.width, lp.height));
        mEmptyLayout.removeAllViews();
        mEmptyLayout.addView(view);
        if (mData.isEmpty()) {
            notifyDataSetChanged();
        }
    }

    /** Shows the sub-items of the expandable row at position, and theirs in turn. */
    public void expandAll(int position, boolean animate, boolean notify) {
        int index = position - getHeaderLayoutCount();
        if (!(getItem(index) instanceof IExpandable)) {
            return;
        }
        int removed = collapseAt(index);
        int added = expandAt(index);
        if (notify) {
            notifyItemChanged(position);
            notifyItemRangeRemoved(position + 1, removed);
            notifyItemRangeInserted(position + 1, added);
        }
    }

    /** Hides the sub-items (at every depth) of the expandable row at position. */
    public void collapse(int position, boolean animate, boolean notify) {
        int index = position - getHeaderLayoutCount();
        if (!(getItem(index) instanceof IExpandable)) {
            return;
        }
        int removed = collapseAt(index);
        if (notify) {
            notifyItemChanged(position);
            notifyItemRangeRemoved(position + 1, removed);
        }
    }

    @SuppressWarnings("unchecked")
    private int expandAt(int index) {
        IExpandable<?> item = (IExpandable<?>) mData.get(index);
        int added = 0;
        if (item.getSubItems() != null) {
            for (Object sub : item.getSubItems()) {
                mData.add(index + ++added, (T) sub);
                if (sub instanceof IExpandable) {
                    added += expandAt(index + added);
                }
            }
        }
        item.setExpanded(true);
        return added;
    }

    private int collapseAt(int index) {
        IExpandable<?> item = (IExpandable<?>) mData.get(index);
        int removed = 0;
        if (item.isExpanded() && item.getSubItems() != null) {
            for (Object sub : item.getSubItems()) {
                if (index + 1 < mData.size() && mData.get(index + 1) == sub) {
                    if (sub instanceof IExpandable) {
                        removed += collapseAt(index + 1);
                    }
                    mData.remove(index + 1);
                    removed++;
                }
            }
        }
        item.setExpanded(false);
        return removed;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }
}
