/*
 * Shows a grid of picked image paths plus, while fewer than selectMax are picked, one trailing add
 * tile. getItemCount and getItemViewType decide from the list size whether that tile exists and
 * where it sits. onBindViewHolder then switches visibility inside a single item layout to show
 * either the add button or an image with its delete control. Deleting edits the caller's list in
 * place and posts item notifications. Both click callbacks must be set before rows are bound.
 */
package com.torrato.babipai.ui.publish.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torrato.babipai.R;
import com.torrato.foundation.glide.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {
    /**
     * View type for a row holding one picked image; TYPE_ADD_IMAGE marks the trailing add tile.
     */
    public static final int TYPE_PICTURE = 2;
    /**
     * The constructor and setList store the caller's list object itself, so removals below change
     * that same list.
     */
    private List<String> list = new ArrayList<>();
    protected OnItemClickListener mItemClickListener;
    private LayoutInflater mInflater;
    private Context context;
    /**
     * Upper bound on pictures; once the list reaches it, the add tile is left out of the count.
     */
    private int selectMax = 9;
    public static final int TYPE_ADD_IMAGE = 1;

    /**
     * 点击图片条目
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    /**
     * Only stores the value; getItemCount uses it the next time the view asks for the count.
     */
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public ImageAdapter(Context context, int selectMax, ArrayList<String> list) {
        this.context = context;
        this.selectMax = selectMax;
        this.list = list;
        mInflater = LayoutInflater.from(context);
    }

    public void setonAddPicClickListener(onAddPicClickListener onAddPicClickListener) {
        this.mOnAddPicClickListener = onAddPicClickListener;
    }

    public void setList(List<String> list) {
        this.list = list;

    }

    /**
     * Example with selectMax 9: three paths give four items, the extra one being the add tile;
     * nine or more paths give exactly the path count.
     */
    @Override
    public int getItemCount() {
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_ADD_IMAGE;
        } else {
            return TYPE_PICTURE;
        }
    }

    /**
     * Both view types inflate the same layout; the bind step hides whichever parts don't apply.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = mInflater.inflate(R.layout.item_image_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * True only at index list.size(), right after the last image; for an empty list that is
     * position 0, the only item. When the list is full no such position is ever asked for, because
     * getItemCount stops at list.size().
     */
    private boolean isShowAddItem(int position) {
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType == TYPE_ADD_IMAGE) {
            // Add tile: hide the image, and hide the delete control with INVISIBLE so it still
            // keeps its space.
            holder.mImg.setVisibility(View.GONE);
            holder.mIvAddPhoto.setVisibility(View.VISIBLE);
            // The listener is attached only if it was set before this bind; rows already bound get
            // no handler from a later set call.
            if (mOnAddPicClickListener != null) {
                holder.mIvAddPhoto.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            }
            holder.ll_del.setVisibility(View.INVISIBLE);
        } else {
            final String imagePath = list.get(position);
            holder.mImg.setVisibility(View.VISIBLE);
            holder.mIvAddPhoto.setVisibility(View.GONE);
            holder.mImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.loadImage(context, holder.mImg, imagePath);
            //onClick Event
            holder.ll_del.setVisibility(View.VISIBLE);
            holder.ll_del.setOnClickListener(v -> {
                // Reads the holder's current position rather than the bound one, since earlier
                // removals shift positions without rebinding this row; NO_POSITION means the row
                // is being removed or not yet laid out.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    notifyItemRemoved(adapterPosition);
                    if (list.size() > 0) {
                        // Marks rows from the removed index onward as changed, so they rebind with
                        // their new positions.
                        notifyItemRangeChanged(adapterPosition, list.size());
                        list.remove(adapterPosition);
                        // A full grid had no add tile: it comes back after the last image.
                        if (list.size() == selectMax - 1) {
                            // Example with selectMax 9: nine images, delete at 4 leaves eight, so
                            // the add tile is inserted at position 8.
                            notifyItemInserted(list.size());
                        }
                    } else {
                        // Full refresh when the list holds no entries.
                        notifyDataSetChanged();
                    }

                }
            });
            if (mItemClickListener != null) {
                // Passes the live position, so after deletions the index still points at the right
                // entry of list.
                holder.itemView.setOnClickListener(v -> {
                    int adapterPosition = holder.getAdapterPosition();
                    mItemClickListener.onItemClick(adapterPosition, v);
                });
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * Holds the image, the add button and the delete container found in item_image_layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView mIvAddPhoto;
        LinearLayout ll_del;
        public ViewHolder(View view) {
            super(view);
            mImg = (ImageView) view.findViewById(R.id.iv_image);
            mIvAddPhoto = (ImageView) view.findViewById(R.id.iv_add_image);
            ll_del = (LinearLayout) view.findViewById(R.id.ll_del);
        }
    }

    private onAddPicClickListener mOnAddPicClickListener;
}
