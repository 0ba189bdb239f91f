/*
 * Binds the activity's title, back icon, progress bar and WebView from a root view, and wires the
 * back icon to onViewClicked through a debouncing listener. unbind clears those fields and that
 * listener again.
 */
package com.zalnovio.cbds.module.web.presentation.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovio.cbds.R;

public class AliBcWebViewActivity_ViewBinding implements Unbinder {
  private AliBcWebViewActivity target;

  private View commonIvBackView;

  @UiThread
  public AliBcWebViewActivity_ViewBinding(AliBcWebViewActivity target) {
    // The single-argument form binds against the window's decor view, so the layout must already
    // be set, as onCreate does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AliBcWebViewActivity_ViewBinding(final AliBcWebViewActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a missing id fails at bind time with a message naming the field.
    target.commonTvTitle = Utils.findRequiredViewAsType(source, R.id.common_tv_title, "field 'commonTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_iv_back, "field 'commonIvBack' and method 'onViewClicked'");
    target.commonIvBack = Utils.castView(view, R.id.common_iv_back, "field 'commonIvBack'", ImageView.class);
    // The back view is kept so that unbind can detach its click listener.
    commonIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'ProgressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AliBcWebViewActivity target = this.target;
    // A second unbind throws because target was already nulled. Nulling the fields is also what
    // the activity's null check on ProgressBar detects.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTvTitle = null;
    target.commonIvBack = null;
    target.ProgressBar = null;
    target.webView = null;

    commonIvBackView.setOnClickListener(null);
    commonIvBackView = null;
  }
}
