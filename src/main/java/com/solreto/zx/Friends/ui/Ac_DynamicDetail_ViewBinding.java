/*
 * Connects an Ac_DynamicDetail to its layout. The constructor stores nineteen views on the
 * activity as fields. Three of them, tv_centent, send and lay_praise, also get click listeners
 * that all call the same target.onClick. Each clickable view is fetched once and used twice: it is
 * cast for the field and kept raw in a view* field here, because unbind needs that raw reference
 * to remove the listener after the activity's fields are nulled. Every lookup throws if its id is
 * missing, and typed lookups also throw on a type mismatch.
 */
package com.solreto.zx.Friends.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solreto.zx.R;
import com.solreto.zx.weight.NoScrollGridView;
import com.solreto.zx.weight.NoScrollListView;
import com.solreto.zx.weight.roundedImageView.RoundedImageView;

public class Ac_DynamicDetail_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind. A second call then finds null and throws.
   */
  public Ac_DynamicDetail target;

  /**
   * Each view* field holds a view that has a click listener, kept only so unbind can detach it.
   */
  public View viewTvCentent;

  public View viewSend;

  public View viewLayPraise;

  @UiThread
  public Ac_DynamicDetail_ViewBinding(final Ac_DynamicDetail target, View source) {
    this.target = target;

    View view;
    target.iv_head_pic = Utils.findRequiredViewAsType(source, R.id.iv_head_pic, "field 'iv_head_pic'", RoundedImageView.class);
    target.iv_flag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'iv_flag'", ImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tv_time'", TextView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tv_username'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    // A single findRequiredView feeds both the field and the listener. castView checks the view is
    // a TextView, and the raw view goes to viewTvCentent.
    view = Utils.findRequiredView(source, R.id.tv_centent, "field 'tv_centent' and method 'onClick'");
    target.tv_centent = Utils.castView(view, R.id.tv_centent, "field 'tv_centent'", TextView.class);
    viewTvCentent = view;
    // The debouncing listener ignores further debounced clicks until a re-enable posted to the
    // view has run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.tv_browsecount = Utils.findRequiredViewAsType(source, R.id.tv_browsecount, "field 'tv_browsecount'", TextView.class);
    target.tv_optincount = Utils.findRequiredViewAsType(source, R.id.tv_optincount, "field 'tv_optincount'", TextView.class);
    target.lv_reply = Utils.findRequiredViewAsType(source, R.id.lv_reply, "field 'lv_reply'", NoScrollListView.class);
    target.gv_photo = Utils.findRequiredViewAsType(source, R.id.gv_photo, "field 'gv_photo'", NoScrollGridView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", ImageView.class);
    // bbc is taken as a plain View with no type check, so any view type under R.id.bbc is
    // accepted.
    target.bbc = Utils.findRequiredView(source, R.id.bbc, "field 'bbc'");
    target.iv_praise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'iv_praise'", ImageView.class);
    target.gv_heads = Utils.findRequiredViewAsType(source, R.id.gv_heads, "field 'gv_heads'", GridView.class);
    target.commentCount = Utils.findRequiredViewAsType(source, R.id.commentCount, "field 'commentCount'", TextView.class);
    // Same pattern as tv_centent: the Button cast fills target.send and the uncast view is kept
    // for unbinding.
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onClick'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", Button.class);
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    // The field is typed LinearLayout, so castView throws if lay_praise is any other kind of view.
    view = Utils.findRequiredView(source, R.id.lay_praise, "field 'layPraise' and method 'onClick'");
    target.layPraise = Utils.castView(view, R.id.lay_praise, "field 'layPraise'", LinearLayout.class);
    viewLayPraise = view;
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
    Ac_DynamicDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field the constructor set lets the activity drop its view references. Any new
    // binding added above needs a matching line here.
    target.iv_head_pic = null;
    target.iv_flag = null;
    target.tv_time = null;
    target.tv_username = null;
    target.address = null;
    target.tv_centent = null;
    target.tv_location = null;
    target.tv_browsecount = null;
    target.tv_optincount = null;
    target.lv_reply = null;
    target.gv_photo = null;
    target.comment = null;
    target.bbc = null;
    target.iv_praise = null;
    target.gv_heads = null;
    target.commentCount = null;
    target.send = null;
    target.remark = null;
    target.layPraise = null;

    // Removing the listeners breaks the link from these views back to target through the anonymous
    // classes.
    viewTvCentent.setOnClickListener(null);
    viewTvCentent = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewLayPraise.setOnClickListener(null);
    viewLayPraise = null;
  }
}
