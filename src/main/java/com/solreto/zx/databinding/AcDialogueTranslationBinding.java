/*
 * Base binding for a layout whose one referenced view, exposed as fragmentContainer, is a
 * FragmentContainerView. It declares no variables and no listener, so subclasses only pass that
 * view up.
 */
package com.solreto.zx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class AcDialogueTranslationBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainer;

  public AcDialogueTranslationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }
}
