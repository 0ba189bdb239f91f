package com.zalnovio.cbds.module.message.presentation.fragemnt;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovio.cbds.R;

/**
 * Fills MessageFragment's @BindView field, in the form ButterKnife's processor writes; the tree
 * lacked this generated file, so ButterKnife.bind left the field null.
 */
public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  @UiThread
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    target.messageRecycleview = Utils.findRequiredViewAsType(source, R.id.message_recycleview, "field 'messageRecycleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageRecycleview = null;
  }
}
