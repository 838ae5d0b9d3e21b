/*
 * Caches a row's child views by id: the first findView for an id searches the row, and later calls
 * reuse a stored non-null view.
 */
package app.adapter;

import android.util.SparseArray;
import android.view.View;

public class ViewHolder {

    public View itemView;
    public SparseArray views = new SparseArray();


    public ViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public View findView(int id) {
        View v = (View) views.get(id);
        if (v != null) return v;

        v = itemView.findViewById(id);
        views.put(id, v);

        return v;
    }

}
