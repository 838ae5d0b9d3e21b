package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solreto.zx.R;

/**
 * "Share the app" (the older user centre): the user picks what to share, the app's website or its
 * app store page; the choice goes to the OnShareListener and the dialog closes.
 */
public class ShareDialog extends Dialog {
    public interface OnShareListener {
        void onShareWebsite();

        void onShareAppStore();
    }

    private OnShareListener onShareListener;

    public ShareDialog(Context context) {
        super(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.addView(choice(context, R.string.share_app_website, () -> {
            if (onShareListener != null) onShareListener.onShareWebsite();
        }));
        list.addView(choice(context, R.string.share_app_store, () -> {
            if (onShareListener != null) onShareListener.onShareAppStore();
        }));
        list.addView(choice(context, android.R.string.cancel, null));
        setContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setOnShareListener(OnShareListener listener) {
        onShareListener = listener;
    }

    private TextView choice(Context context, int text, Runnable action) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(16);
        view.setTextColor(0xFF222222);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setOnClickListener(v -> {
            if (action != null) action.run();
            dismiss();
        });
        return view;
    }
}
