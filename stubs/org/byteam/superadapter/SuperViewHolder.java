// Stand-in for SuperViewHolder (org.byteam.superadapter): one row view of a SuperAdapter with cached child lookups
// and helpers that set text, visibility and click listeners on child views by id.
package org.byteam.superadapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class SuperViewHolder {
    private final View itemView;
    private final SparseArray<View> views = new SparseArray<>();

    SuperViewHolder(View itemView) {
        this.itemView = itemView;
    }

    View getItemView() {
        return itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    /**
     * Returns void, unlike the library's chainable setters.
     */
    public void setText(int viewId, CharSequence text) {
        ((TextView) findViewById(viewId)).setText(text);
    }

    public void setVisibility(int viewId, int visibility) {
        findViewById(viewId).setVisibility(visibility);
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        findViewById(viewId).setOnClickListener(listener);
    }
}
