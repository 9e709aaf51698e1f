// Stand-in for SuperAdapter (org.byteam.superadapter): a ListView adapter over a shared list that inflates one
// layout per row and hands each row's SuperViewHolder to onBind.
package org.byteam.superadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class SuperAdapter<T> extends BaseAdapter {
    private final LayoutInflater inflater;
    private final List<T> data;
    private final int layoutResId;

    public SuperAdapter(Context context, List<T> items, int layoutResId) {
        this.inflater = LayoutInflater.from(context);
        this.data = items;
        this.layoutResId = layoutResId;
    }

    public abstract void onBind(SuperViewHolder holder, int viewType, int layoutPosition, T item);

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SuperViewHolder holder;
        if (convertView == null) {
            holder = new SuperViewHolder(inflater.inflate(layoutResId, parent, false));
            holder.getItemView().setTag(holder);
        } else {
            holder = (SuperViewHolder) convertView.getTag();
        }
        // viewType is always 0 here, since multi-type layouts are not supported.
        onBind(holder, getItemViewType(position), position, getItem(position));
        return holder.getItemView();
    }

    /** The list given to the constructor was changed by its owner: redraw the rows. */
    public void notifyDataSetHasChanged() {
        notifyDataSetChanged();
    }
}
