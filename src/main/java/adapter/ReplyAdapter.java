/*
 * Lists replies as one text line each, "username: remark", with the name part coloured, and can
 * cap how many rows appear through setVisibleLimit. Tapping a line opens the profile screen and
 * passes the replier's user id when one is present. The cap only shortens the count, so the rows
 * shown are always the first entries of the list.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solreto.zx.Friends.model.ReplyModel;
import com.solreto.zx.Friends.ui.Ac_MineInformation;
import com.solreto.zx.R;

import java.util.ArrayList;

public class ReplyAdapter extends BaseAdapter {
    public ArrayList items;
    public Context context;
    /**
     * The value -1 means no cap; any other value is the row ceiling that getCount applies.
     */
    public int visibleLimit = -1;

    public ReplyAdapter(Context context, ArrayList items) {
        this.items = items;
        this.context = context;
    }

    public static Context getContext(ReplyAdapter adapter) {
        return adapter.context;
    }

    /**
     * notifyDataSetChanged makes the list recount at once, for example to collapse 10 replies to
     * 3, or to show all of them again with -1.
     */
    public void setVisibleLimit(int visibleLimit) {
        this.visibleLimit = visibleLimit;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (items == null) return 0;
        // With a limit of 3, five replies give 3 rows and two replies give 2.
        if (visibleLimit != -1) {
            if (items.size() > visibleLimit) {
                // A list longer than the limit shows exactly the limit number of rows.
                return visibleLimit;
            } else {
                return items.size();
            }
        } else {
            return items.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // A null list gives id 0; otherwise the position serves as the id.
        return items == null ? 0 : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReplyViewHolder viewHolder;
        // Entries must be ReplyModel objects. The model is final so that the click handler below
        // keeps the reply from this binding.
        final ReplyModel replyModel = (ReplyModel) items.get(position);

        if (convertView == null) {
            viewHolder = new ReplyViewHolder();
            convertView = View.inflate(context, R.layout.item_reply, null);
            viewHolder.contentView = (TextView) convertView.findViewById(R.id.content);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ReplyViewHolder) convertView.getTag();
        }

        SpannableStringBuilder spannableString = new SpannableStringBuilder(replyModel.getUsername() + ": " + replyModel.getRemark());
        // The span covers the name plus ": ": for user "Ann" and remark "hi" the text is "Ann:
        // hi", and characters 0 to 5 get the primary colour. SPAN_EXCLUSIVE_INCLUSIVE lets text
        // inserted at the span's end join the coloured part.
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimary)), 0, (replyModel.getUsername() + ": ").length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        viewHolder.contentView.setText(spannableString);
        // The handler is replaced on every bind; otherwise a recycled row would open the profile
        // of the reply it showed earlier.
        viewHolder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a user id the screen opens with no "taId" extra; otherwise the id is
                // passed as a string under "taId".
                if (TextUtils.isEmpty(replyModel.getUserId())) {
                    Intent intent = new Intent(getContext(ReplyAdapter.this), Ac_MineInformation.class);
                    getContext(ReplyAdapter.this).startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(ReplyAdapter.this), Ac_MineInformation.class);
                    intent.putExtra("taId", "" + replyModel.getUserId());
                    getContext(ReplyAdapter.this).startActivity(intent);
                }
            }
        });
        return convertView;
    }

    /**
     * Inner holder that caches the row's single TextView.
     */
    public final class ReplyViewHolder {
        public TextView contentView;
    }
}
