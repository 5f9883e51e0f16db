// Stand-in for ByRecyclerView's BaseByViewHolder: the view holder of one BaseRecyclerAdapter item.
package me.jingbin.library.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseByViewHolder<T> extends RecyclerView.ViewHolder {
    public BaseByViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
