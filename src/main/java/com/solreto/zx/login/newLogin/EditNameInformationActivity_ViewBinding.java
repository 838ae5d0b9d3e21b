/*
 * Binds the name screen's two edit texts and their underline views, the next button and label, two
 * close icons and a back control to the activity. Four of these forward taps to target.onClick
 * through debouncing listeners, and the binding keeps those four views itself. Of the tapped
 * views, only the three with activity fields are cast; the lines stay plain View. unbind clears
 * the eight activity fields, then removes all four listeners, and a second call throws.
 */
package com.solreto.zx.login.newLogin;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditNameInformationActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind nulls it so that reuse is detected.
   */
  public EditNameInformationActivity target;

  public View viewRlNext;

  public View viewIvSurnameClose;

  public View viewIvLastNameClose;

  public View viewBack;

  @UiThread
  public EditNameInformationActivity_ViewBinding(EditNameInformationActivity target, View source) {
    this.target = target;

    View view;
    target.etUsername = Utils.findRequiredViewAsType(source, 2131296813, "field 'etUsername'", EditText.class);
    // surnameLine and lastNameLine accept any View type, since no cast is applied.
    target.surnameLine = Utils.findRequiredView(source, 2131297974, "field 'surnameLine'");
    target.etLastName = Utils.findRequiredViewAsType(source, 2131296784, "field 'etLastName'", EditText.class);
    target.lastNameLine = Utils.findRequiredView(source, 2131297212, "field 'lastNameLine'");
    view = Utils.findRequiredView(source, 2131297787, "field 'rlNext' and method 'onClick'");
    target.rlNext = Utils.castView(view, 2131297787, "field 'rlNext'", RelativeLayout.class);
    viewRlNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNext = Utils.findRequiredViewAsType(source, 2131298266, "field 'tvNext'", TextView.class);
    view = Utils.findRequiredView(source, 2131297139, "field 'ivSurnameClose' and method 'onClick'");
    // ivSurnameClose must be an ImageView; otherwise castView throws with this description.
    target.ivSurnameClose = Utils.castView(view, 2131297139, "field 'ivSurnameClose'", ImageView.class);
    viewIvSurnameClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The close icons, next and back all share one handler, target.onClick, which receives the
        // tapped view to tell them apart.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297071, "field 'ivLastNameClose' and method 'onClick'");
    target.ivLastNameClose = Utils.castView(view, 2131297071, "field 'ivLastNameClose'", ImageView.class);
    viewIvLastNameClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Back is found only to attach its listener, so it has no activity field and no cast.
    view = Utils.findRequiredView(source, 2131297007, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditNameInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUsername = null;
    target.surnameLine = null;
    target.etLastName = null;
    target.lastNameLine = null;
    target.rlNext = null;
    target.tvNext = null;
    target.ivSurnameClose = null;
    target.ivLastNameClose = null;

    // Runs after the activity fields are nulled, using the binding's own references to the four
    // clickable views.
    viewRlNext.setOnClickListener(null);
    viewRlNext = null;
    viewIvSurnameClose.setOnClickListener(null);
    viewIvSurnameClose = null;
    viewIvLastNameClose.setOnClickListener(null);
    viewIvLastNameClose = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
