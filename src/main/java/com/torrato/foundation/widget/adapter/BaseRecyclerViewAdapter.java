/*
 * Backs a RecyclerView with an ArrayList and adds row clicks with optional single or multiple
 * checking. onBindViewHolder hooks each row's click to onItemClick, which updates check state
 * through setItemChecked, redraws every row and then calls the listener. Check state lives in
 * mCheckStates keyed by position and is mirrored into items that implement Checkable;
 * isItemChecked prefers the item's own flag. Methods that shift or replace positions clear
 * mCheckStates, since its keys are positions.
 */
package com.torrato.foundation.widget.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list. Subclasses create rows in onCreateViewHolder and fill them in
 * setUpData. With a choice mode set, a row click checks the row (single) or toggles it (multiple);
 * items that are Checkable carry the state too, so rows can draw it.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int CHOICE_MODE_NONE = 0;
    private static final int CHOICE_MODE_SINGLE = 1;
    private static final int CHOICE_MODE_MULTIPLE = 2;

    protected Context mContext;
    protected LayoutInflater inflater;
    protected ArrayList<T> mDatas;
    private int mChoiceMode = CHOICE_MODE_NONE;
    private final SparseBooleanArray mCheckStates = new SparseBooleanArray();
    private OnItemClickListener mOnItemClickListener;

    public BaseRecyclerViewAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    public BaseRecyclerViewAdapter(Context context, ArrayList<T> datas) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        mDatas = datas == null ? new ArrayList<T>() : datas;
    }

    public abstract void setUpData(RecyclerView.ViewHolder holder, int position, int viewType, T data);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position is read at click time rather than captured at bind time, since rows move
        // after binding; it is -1 once the row has left the adapter.
        holder.itemView.setOnClickListener(v -> onItemClick(v, holder.getAdapterPosition()));
        setUpData(holder, position, getItemViewType(position), getItem(position));
    }

    private void onItemClick(View view, int position) {
        // Rejects -1 and clicks on rows removed since the last layout.
        if (position < 0 || position >= mDatas.size()) {
            return;
        }
        if (mChoiceMode == CHOICE_MODE_SINGLE) {
            // Single choice unchecks every row first, so clicking row 2 after row 0 leaves only
            // row 2 checked.
            clearChecked();
            setItemChecked(position, true);
            notifyDataSetChanged();
        } else if (mChoiceMode == CHOICE_MODE_MULTIPLE) {
            setItemChecked(position, !isItemChecked(position));
            notifyDataSetChanged();
        }
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, position, getItem(position));
        }
    }

    private void clearChecked() {
        // Walks every item so Checkable items are unchecked too; clearing the map alone would
        // leave their flags set.
        for (int i = 0; i < mDatas.size(); i++) {
            setItemChecked(i, false);
        }
        mCheckStates.clear();
    }

    private void setItemChecked(int position, boolean checked) {
        mCheckStates.put(position, checked);
        T item = mDatas.get(position);
        if (item instanceof Checkable) {
            ((Checkable) item).setChecked(checked);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public T getItem(int position) {
        return position >= 0 && position < mDatas.size() ? mDatas.get(position) : null;
    }

    public ArrayList<T> getData() {
        return mDatas;
    }

    /** Refills the adapter's own list, so a subclass holding that list sees the new rows. */
    public void setDatas(ArrayList<T> datas) {
        // Passing the adapter's own list back skips the clear, which would otherwise empty both
        // lists and drop every row.
        if (datas != mDatas) {
            mDatas.clear();
            if (datas != null) {
                mDatas.addAll(datas);
            }
        }
        mCheckStates.clear();
        notifyDataSetChanged();
    }

    public void addItems(List<T> items) {
        if (items != null) {
            mDatas.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void addDatas(List<T> items) {
        addItems(items);
    }

    public void updateItem(int position) {
        notifyItemChanged(position);
    }

    public void removeItem(T item) {
        int position = mDatas.indexOf(item);
        if (position >= 0) {
            mDatas.remove(position);
            // Positions after the removed one shift down, so position keys no longer match; the
            // range change rebinds the moved rows, e.g. removing index 1 of 5 rebinds positions 1
            // to 3.
            mCheckStates.clear();
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, mDatas.size() - position);
        }
    }

    /**
     * 0 none, 1 single choice, 2 multiple choice.
     */
    public void setChoiceMode(int choiceMode) {
        mChoiceMode = choiceMode;
    }

    public void setDefaultSelect(int position) {
        if (position >= 0 && position < mDatas.size()) {
            // Outside multiple mode the default replaces any current choice; in multiple mode it
            // is added to the existing ones.
            if (mChoiceMode != CHOICE_MODE_MULTIPLE) {
                clearChecked();
            }
            setItemChecked(position, true);
            notifyDataSetChanged();
        }
    }

    /**
     * The first checked position, or -1 when nothing is checked.
     */
    public int getCheckedItemPosition() {
        // Scans in order, so with several rows checked it returns the lowest index.
        for (int i = 0; i < mDatas.size(); i++) {
            if (isItemChecked(i)) {
                return i;
            }
        }
        return -1;
    }

    private boolean isItemChecked(int position) {
        T item = mDatas.get(position);
        // A Checkable item's own flag wins over the map, so an item checked elsewhere still
        // counts; other unset positions read as false.
        return item instanceof Checkable ? ((Checkable) item).isChecked() : mCheckStates.get(position);
    }

    public boolean hasChecked() {
        return getCheckedItemPosition() != -1;
    }

    protected View inflateItemView(int layoutId, ViewGroup root) {
        // With attachToRoot false the row gets root's layout params, but RecyclerView attaches it
        // itself.
        return LayoutInflater.from(mContext).inflate(layoutId, root, false);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        /**
         * data is getItem(position), passed as Object.
         */
        void onItemClick(View view, int position, Object data);
    }
}
