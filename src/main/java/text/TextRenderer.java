/*
 * Strips bold and heading marks from a reply and sets the rest as the view's text. Null or empty
 * text clears the view.
 */
package text;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * Shows an AI reply in a TextView. Replies are Markdown-like text: the emphasis and heading marks
 * ("**", "__", leading "#") are dropped so the words read plainly.
 */
public class TextRenderer {
    private final Context context;

    private TextRenderer(Context context) {
        this.context = context;
    }

    public static TextRenderer with(Context context) {
        return new TextRenderer(context);
    }

    public void render(TextView view, String text) {
        if (TextUtils.isEmpty(text)) {
            view.setText("");
            return;
        }
        // The (?m) flag makes ^ match at each line start, so '## Title\n**Hi**' becomes
        // 'Title\nHi'. A single * or _ stays in the text.
        String plain = text.replace("**", "").replace("__", "").replaceAll("(?m)^#{1,6}\\s*", "");
        view.setText(plain);
    }
}
