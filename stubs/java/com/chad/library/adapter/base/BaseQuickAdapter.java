// Stand-in for BaseRecyclerViewAdapterHelper: one-layout list adapter.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.*;
import java.util.*;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private final int layout;
    private List<T> data;
    private OnItemClickListener listener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        layout = layoutResId;
        setNewData(data);
    }

    protected abstract void convert(K helper, T item);

    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public List<T> getData() { return data; }
    public void setOnItemClickListener(OnItemClickListener l) { listener = l; }
    public int getItemCount() { return data.size(); }

    public K onCreateViewHolder(ViewGroup p, int type) {
        // This stub always builds a plain BaseViewHolder, so a holder subclass given as K is never
        // created, unlike the library, which builds K by reflection.
        return (K) new BaseViewHolder(LayoutInflater.from(p.getContext()).inflate(layout, p, false));
    }

    public void onBindViewHolder(K h, int pos) {
        convert(h, data.get(pos));
        if (listener != null)
            h.itemView.setOnClickListener(v -> listener.onItemClick(this, v, h.getAdapterPosition()));
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }
}
