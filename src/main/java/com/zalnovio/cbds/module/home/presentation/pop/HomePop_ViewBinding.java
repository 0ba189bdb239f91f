/*
 * Fills HomePop's view fields by looking up each id in the source view, and attaches click
 * listeners to the item, share and close buttons that all route to onViewClicked. The binding
 * keeps its own references to those three views so that unbind can still detach the listeners
 * after it has cleared the target's fields. unbind clears every field and listener and may be
 * called only once.
 */
package com.zalnovio.cbds.module.home.presentation.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovio.cbds.R;

public class HomePop_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null and uses that null as its marker
   * that the bindings are already cleared.
   */
  private HomePop target;

  /**
   * Kept apart from target.tisiBtnItem because unbind nulls the target's fields before it removes
   * the listeners.
   */
  private View tisiBtnItemView;

  private View tisiBtnShareView;

  private View btnCloseView;

  @UiThread
  public HomePop_ViewBinding(final HomePop target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the source view or the view is of another type; the quoted
    // text names the field in that error.
    target.tisiImg = Utils.findRequiredViewAsType(source, R.id.tisi_img, "field 'tisiImg'", ImageView.class);
    target.tisiText = Utils.findRequiredViewAsType(source, R.id.tisi_text, "field 'tisiText'", TextView.class);
    target.tisiMoney = Utils.findRequiredViewAsType(source, R.id.tisi_money, "field 'tisiMoney'", TextView.class);
    target.tisiJuan = Utils.findRequiredViewAsType(source, R.id.tisi_juan, "field 'tisiJuan'", TextView.class);
    target.tisiReturn = Utils.findRequiredViewAsType(source, R.id.tisi_return, "field 'tisiReturn'", TextView.class);
    target.tisiAfter = Utils.findRequiredViewAsType(source, R.id.tisi_after, "field 'tisiAfter'", TextView.class);
    // Looked up once and then cast, because the same view serves both as a field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.tisi_btn_item, "field 'tisiBtnItem' and method 'onViewClicked'");
    target.tisiBtnItem = Utils.castView(view, R.id.tisi_btn_item, "field 'tisiBtnItem'", TextView.class);
    tisiBtnItemView = view;
    // The debouncing listener drops a repeated click that arrives before the first one has been
    // handled, so a double tap cannot run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tisi_btn_share, "field 'tisiBtnShare' and method 'onViewClicked'");
    target.tisiBtnShare = Utils.castView(view, R.id.tisi_btn_share, "field 'tisiBtnShare'", TextView.class);
    tisiBtnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", ImageView.class);
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePop target = this.target;
    // A second call to unbind fails here instead of dereferencing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tisiImg = null;
    target.tisiText = null;
    target.tisiMoney = null;
    target.tisiJuan = null;
    target.tisiReturn = null;
    target.tisiAfter = null;
    target.tisiBtnItem = null;
    target.tisiBtnShare = null;
    target.btnClose = null;

    // Each anonymous listener captures target, so removing it stops the view from keeping the
    // popup reachable.
    tisiBtnItemView.setOnClickListener(null);
    tisiBtnItemView = null;
    tisiBtnShareView.setOnClickListener(null);
    tisiBtnShareView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
