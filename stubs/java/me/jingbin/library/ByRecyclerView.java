// Stand-in for ByRecyclerView: a RecyclerView whose adapter is shown between header views and footer views, with a state (empty) view in place of the items when enabled.
package me.jingbin.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * This stub wraps the adapter only in headers, the state view and footers. The library's
 * ByRecyclerView also has a pull-to-refresh header, a load-more footer and item click listeners,
 * and none of these exist here.
 */
public class ByRecyclerView extends RecyclerView {
    /** View types of headers, footers and the state view, one per view, far below any adapter's own types. */
    private final Map<View, Integer> fixedTypes = new IdentityHashMap<>();
    private int nextFixedType = -1_000_000;

    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();
    private View stateView;
    private boolean stateViewEnabled;
    private final WrapAdapter wrapAdapter = new WrapAdapter();

    public ByRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public ByRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        wrapAdapter.setInner(adapter);
        super.setAdapter(adapter == null ? null : wrapAdapter);
        applySpanLookup(getLayoutManager());
    }

    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        super.setLayoutManager(layout);
        applySpanLookup(layout);
    }

    public void addHeaderView(View header) {
        if (!headers.contains(header)) {
            headers.add(header);
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public void removeHeaderView(View header) {
        if (headers.remove(header)) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public int getHeaderViewCount() {
        return headers.size();
    }

    public void addFooterView(int layoutResId) {
        addFooterView(LayoutInflater.from(getContext()).inflate(layoutResId, this, false));
    }

    public void addFooterView(View footer) {
        if (!footers.contains(footer)) {
            footers.add(footer);
            wrapAdapter.notifyDataSetChanged();
        }
    }

    /** Sets the view shown instead of the items, and shows it until setStateViewEnabled(false). */
    public void setStateView(int layoutResId) {
        stateView = LayoutInflater.from(getContext()).inflate(layoutResId, this, false);
        stateViewEnabled = true;
        wrapAdapter.notifyDataSetChanged();
    }

    public void setStateViewEnabled(boolean enabled) {
        if (stateViewEnabled != enabled) {
            stateViewEnabled = enabled;
            wrapAdapter.notifyDataSetChanged();
        }
    }

    private boolean stateShown() {
        return stateViewEnabled && stateView != null;
    }

    private void applySpanLookup(LayoutManager layout) {
        if (layout instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layout;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return wrapAdapter.isInnerItem(position) ? 1 : grid.getSpanCount();
                }
            });
        }
    }

    private int fixedType(View view) {
        Integer type = fixedTypes.get(view);
        if (type == null) {
            type = nextFixedType--;
            fixedTypes.put(view, type);
        }
        return type;
    }

    private View fixedView(int viewType) {
        for (Map.Entry<View, Integer> e : fixedTypes.entrySet()) {
            if (e.getValue() == viewType) {
                return e.getKey();
            }
        }
        return null;
    }

    private static View detached(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return view;
    }

    private static class FixedHolder extends ViewHolder {
        FixedHolder(View view) {
            super(view);
        }
    }

    /** Headers, then the state view or the app's items, then footers. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private final class WrapAdapter extends Adapter<ViewHolder> {
        Adapter inner;
        private final AdapterDataObserver forward = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                if (stateShown()) notifyDataSetChanged();
                else notifyItemRangeChanged(positionStart + headers.size(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                if (stateShown()) notifyDataSetChanged();
                else notifyItemRangeChanged(positionStart + headers.size(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                if (stateShown()) notifyDataSetChanged();
                else notifyItemRangeInserted(positionStart + headers.size(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                if (stateShown()) notifyDataSetChanged();
                else notifyItemRangeRemoved(positionStart + headers.size(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        };

        void setInner(Adapter adapter) {
            if (inner != null) {
                inner.unregisterAdapterDataObserver(forward);
            }
            inner = adapter;
            if (inner != null) {
                inner.registerAdapterDataObserver(forward);
            }
            notifyDataSetChanged();
        }

        private int middleCount() {
            if (stateShown()) {
                return 1;
            }
            return inner == null ? 0 : inner.getItemCount();
        }

        boolean isInnerItem(int position) {
            int p = position - headers.size();
            return !stateShown() && p >= 0 && p < middleCount();
        }

        @Override
        public int getItemCount() {
            return headers.size() + middleCount() + footers.size();
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headers.size()) {
                return fixedType(headers.get(position));
            }
            int p = position - headers.size();
            if (p < middleCount()) {
                return stateShown() ? fixedType(stateView) : inner.getItemViewType(p);
            }
            return fixedType(footers.get(p - middleCount()));
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View fixed = fixedView(viewType);
            if (fixed != null) {
                return new FixedHolder(detached(fixed));
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            onBindViewHolder(holder, position, new ArrayList<>());
        }

        /** Binds through the app's adapter, so a holder's binding adapter and position are the app's own. */
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (isInnerItem(position)) {
                inner.bindViewHolder(holder, position - headers.size());
            }
        }

        @Override
        public int findRelativeAdapterPositionIn(@NonNull Adapter<? extends ViewHolder> adapter,
                @NonNull ViewHolder viewHolder, int localPosition) {
            if (adapter == this) {
                return localPosition;
            }
            if (inner != null && isInnerItem(localPosition)) {
                return inner.findRelativeAdapterPositionIn(adapter, viewHolder, localPosition - headers.size());
            }
            return NO_POSITION;
        }

        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            if (!(holder instanceof FixedHolder) && inner != null) {
                inner.onViewRecycled(holder);
            }
        }
    }
}
