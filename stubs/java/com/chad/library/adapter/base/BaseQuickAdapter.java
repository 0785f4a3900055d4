// Stand-in for BaseRecyclerViewAdapterHelper 2.x: a RecyclerView adapter that inflates one item
// layout per row, binds it through convert, keeps its data list and reports item clicks; an empty
// view, when set, takes the place of the rows while the data is empty.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    static final int EMPTY_VIEW = 0x10000555;

    public Context mContext;
    protected List<T> mData;
    private final int layoutResId;
    private View emptyView;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.mData = own(data);
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    /** A list the adapter may change in place; a read-only or foreign list is copied. */
    private List<T> own(List<T> data) {
        if (data == null) return new ArrayList<>();
        // A list that is not an ArrayList is copied, so later changes to the caller's list do not
        // reach the adapter; BRVAH 2.x keeps the given list itself as its data.
        return data instanceof ArrayList ? data : new ArrayList<>(data);
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setNewData(List<T> data) {
        mData = own(data);
        notifyDataSetChanged();
    }

    public void addData(T item) {
        mData.add(item);
        notifyItemInserted(mData.size() - 1);
        if (mData.size() == 1) notifyDataSetChanged();
    }

    public void addData(int position, T item) {
        mData.add(position, item);
        if (mData.size() == 1) notifyDataSetChanged(); else notifyItemInserted(position);
    }

    public void addData(Collection<? extends T> items) {
        int start = mData.size();
        mData.addAll(items);
        if (start == 0) notifyDataSetChanged(); else notifyItemRangeInserted(start, items.size());
    }

    public void remove(int position) {
        // An index out of range does nothing in this stub; BRVAH 2.x removes from the list
        // directly, so the list's IndexOutOfBoundsException reaches the caller.
        if (position < 0 || position >= mData.size()) return;
        mData.remove(position);
        if (mData.isEmpty()) notifyDataSetChanged(); else notifyItemRemoved(position);
    }

    public void setEmptyView(View view) {
        emptyView = view;
        notifyDataSetChanged();
    }

    public View getEmptyView() {
        return emptyView;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    private boolean showsEmptyView() {
        return emptyView != null && mData.isEmpty();
    }

    @Override
    public int getItemCount() {
        return showsEmptyView() ? 1 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return showsEmptyView() ? EMPTY_VIEW : getDefItemViewType(position);
    }

    int getDefItemViewType(int position) {
        return 0;
    }

    @LayoutRes
    int getLayoutId(int viewType) {
        return layoutResId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == EMPTY_VIEW) {
            FrameLayout box = new FrameLayout(mContext);
            box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return (K) new BaseViewHolder(box);
        }
        View view = LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false);
        final K holder = (K) new BaseViewHolder(view);
        view.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(this, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() == EMPTY_VIEW) {
            ViewGroup box = (ViewGroup) holder.itemView;
            box.removeAllViews();
            if (emptyView.getParent() != null) ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            box.addView(emptyView);
            return;
        }
        convert(holder, mData.get(position));
    }
}
