/*
 * RecyclerView adapter that shows image paths loaded with Glide, each with a selection marker.
 * Tapping an item updates the selected list, hands that same list to the registered callback, and
 * rebinds every row. In fire mode at most one path stays selected after a tap; otherwise taps
 * toggle paths freely.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tuikit.tuichat.R;

import java.util.ArrayList;

public class FlashImageAdapter extends RecyclerView.Adapter<FlashImageAdapter.ViewHolder> {

    private static final String TAG = "FlashImageAdapter";
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Paths are compared with equals, so duplicate paths in the list are selected together.
     */
    private ArrayList<String> selectedList = new ArrayList<>();
    private boolean isFire = false;

    /**
     * Affects only future taps. An existing multi-item selection is kept until the next tap on an
     * unselected item.
     */
    public void setFire(boolean fire) {
        isFire = fire;
    }

    public void setSelectedList(ArrayList<String> list) {
        this.selectedList.clear();
        // Copies the given items, so later changes to the caller's list do not affect the
        // selection.
        selectedList.addAll(list);
        notifyDataSetChanged();
    }

    public ArrayList<String> getSelectedList() {
        // Returns the live internal list, not a copy.
        return selectedList;
    }

    public void addList(ArrayList<String> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Must be set before any item is tapped, because the tap handler calls it without a null
     * check.
     */
    FlashImageAdapterCLick flashImageAdapterCLick;

    public void setFlashImageAdapterCLick(FlashImageAdapterCLick flashImageAdapterCLick) {
        this.flashImageAdapterCLick = flashImageAdapterCLick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.flash_item_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String path = list.get(position);

        Glide.with(holder.itemView.getContext())
                .asBitmap()
                .load(path)
                .into(holder.flashImage);

        boolean isSelected = selectedList.contains(path);
        holder.radioButton.setImageResource(isSelected ? R.drawable.icon_radio_selected : R.drawable.icon_radio);

        // 点击整个 item 处理选择状态

        holder.itemView.setOnClickListener(view -> {
            if (isFire) {
                if (selectedList.contains(path)) {
                    selectedList.remove(path);
                } else {
                    // Single-select example: with [a] selected, tapping b gives [b]. The
                    // multi-select branch would give [a, b].
                    selectedList.clear();
                    selectedList.add(path);
                }
            } else {
                if (selectedList.contains(path)) {
                    selectedList.remove(path);
                } else {
                    selectedList.add(path);
                }
            }
            flashImageAdapterCLick.click(selectedList);
            // Rebinds all rows so every marker icon reflects the new selection.
            notifyDataSetChanged();
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView flashImage;
        ImageView radioButton;

        public ViewHolder(View view) {
            super(view);
            flashImage = view.findViewById(R.id.flashImage);
            radioButton = view.findViewById(R.id.radioButton);
        }
    }

    public interface FlashImageAdapterCLick {
        void click(ArrayList<String> selected);
    }
}
