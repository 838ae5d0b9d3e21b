/*
 * A single callback that a feed row fires to hand on its typed comment.
 */
package r3;

import android.view.View;

/**
 * A comment was written on a feed row: view is the row's comment view, position the row and
 * content the text to send.
 */
public interface CommentActionListener {
    void onComment(View view, int position, String content);
}
