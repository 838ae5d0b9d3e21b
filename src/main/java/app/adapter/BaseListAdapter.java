/*
 * Abstract list adapter that keeps its own copy of the given data and recycles rows: a new row is
 * inflated from the subclass layout and gets a ViewHolder stored as its tag, a recycled row takes
 * that holder back from its tag, and the subclass's bindView fills and returns the row.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public abstract class BaseListAdapter extends BaseAdapter {

    public ArrayList items;
    public Context context;

    public BaseListAdapter(Context context, ArrayList data) {
        this.context = context;

        if (data == null) {
            items = new ArrayList<>();
        } else {
            // A shallow copy, so later adds or removes on the caller's list do not reach the
            // adapter.
            items = new ArrayList(data);
        }
    }

    public abstract int getItemLayoutId();

    public abstract View bindView(int position, View convertView,
                                  ViewHolder vh);

    @Override
    public Object getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        View retView = convertView;
        if (convertView == null) {
            retView = View.inflate(context, getItemLayoutId(), null);
            vh = new ViewHolder(retView);
            retView.setTag(vh);
        } else {
            vh = (ViewHolder) retView.getTag();
        }

        return bindView(position, retView, vh);
    }

}
