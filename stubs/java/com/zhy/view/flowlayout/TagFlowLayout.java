// Stand-in for the FlowLayout library's TagFlowLayout: tag views from a TagAdapter that tapping selects (single or multiple, up to a maximum).
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * This stub does not save the selection with the view's state or restore it, whereas the library's
 * TagFlowLayout keeps it across a configuration change.
 */
public class TagFlowLayout extends FlowLayout {
    private static final int[] CHECKED_STATE = {android.R.attr.state_checked};

    private TagAdapter<?> adapter;
    private int maxSelectCount = -1;
    private final LinkedHashSet<Integer> selected = new LinkedHashSet<>();
    private OnSelectListener onSelectListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    /**
     * The attributes are passed on but never read, so max_select in XML has no effect here, unlike
     * the library's TagFlowLayout. Only setMaxSelectCount sets the limit, and it stays -1 until
     * then.
     */
    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    /** At most this many tags can be selected; -1 (the default) for no limit. */
    public void setMaxSelectCount(int count) {
        if (count >= 0 && selected.size() > count) {
            selected.clear();
            refreshChecked();
        }
        this.maxSelectCount = count;
    }

    public TagAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        onAdapterChanged();
    }

    /** Positions of the selected tags. */
    public Set<Integer> getSelectedList() {
        return new HashSet<>(selected);
    }

    void onAdapterChanged() {
        removeAllViews();
        selected.clear();
        for (int position : adapter.getPreselected()) {
            if (position >= 0 && position < adapter.getCount()) {
                selected.add(position);
            }
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = tagView(adapter, i);
            LayoutParams tagLp = tag.getLayoutParams();
            MarginLayoutParams holderLp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            if (tagLp instanceof MarginLayoutParams) {
                MarginLayoutParams m = (MarginLayoutParams) tagLp;
                holderLp.setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
            }
            TagView holder = new TagView(getContext());
            tag.setDuplicateParentStateEnabled(true);
            holder.addView(tag, new FrameLayout.LayoutParams(
                    tagLp != null ? tagLp.width : LayoutParams.WRAP_CONTENT,
                    tagLp != null ? tagLp.height : LayoutParams.WRAP_CONTENT));
            final int position = i;
            holder.setOnClickListener(v -> onTagClick(position));
            addView(holder, holderLp);
        }
        refreshChecked();
    }

    @SuppressWarnings("unchecked")
    private <T> View tagView(TagAdapter<T> a, int position) {
        return a.getView(this, position, a.getItem(position));
    }

    private void onTagClick(int position) {
        if (selected.contains(position)) {
            selected.remove(position);
        } else if (maxSelectCount == 1 && selected.size() == 1) {
            selected.clear();
            selected.add(position);
        } else if (maxSelectCount > 0 && selected.size() >= maxSelectCount) {
            return;
        } else {
            selected.add(position);
        }
        refreshChecked();
        if (onSelectListener != null) {
            onSelectListener.onSelected(new HashSet<>(selected));
        }
    }

    private void refreshChecked() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TagView) {
                ((TagView) child).setChecked(selected.contains(i));
            }
        }
    }

    /** Holds one tag view; its checked state reaches the tag view's drawables. */
    static class TagView extends FrameLayout implements Checkable {
        private boolean checked;

        TagView(Context context) {
            super(context);
        }

        @Override
        public void setChecked(boolean checked) {
            if (this.checked != checked) {
                this.checked = checked;
                setSelected(checked);
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] state = super.onCreateDrawableState(extraSpace + 1);
            if (checked) {
                mergeDrawableStates(state, CHECKED_STATE);
            }
            return state;
        }
    }
}
