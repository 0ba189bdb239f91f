/*
 * Binds the seven view fields of AgentCodeActivity by id and clears them on unbind. Each lookup
 * throws an exception naming the field if its view is missing or has another type.
 */
package com.zalnovio.cbds.module.agent.presentation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovio.cbds.R;
import com.zalnovio.libs.widgets.other.image.CircleImageView;

public class AgentCodeActivity_ViewBinding implements Unbinder {
  private AgentCodeActivity target;

  @UiThread
  public AgentCodeActivity_ViewBinding(AgentCodeActivity target) {
    // Without a given root, lookups search the whole window, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentCodeActivity_ViewBinding(AgentCodeActivity target, View source) {
    this.target = target;

    target.commonIvIconL = Utils.findRequiredViewAsType(source, R.id.common_iv_iconL, "field 'commonIvIconL'", ImageView.class);
    target.meIvHeadTop = Utils.findRequiredViewAsType(source, R.id.me_iv_head_top, "field 'meIvHeadTop'", ImageView.class);
    target.meIvHead = Utils.findRequiredViewAsType(source, R.id.me_iv_head, "field 'meIvHead'", CircleImageView.class);
    target.tvAgentName = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'tvAgentName'", TextView.class);
    target.tvAgentLocation = Utils.findRequiredViewAsType(source, R.id.tv_agent_location, "field 'tvAgentLocation'", TextView.class);
    target.ivAgentCode = Utils.findRequiredViewAsType(source, R.id.iv_agent_code, "field 'ivAgentCode'", ImageView.class);
    target.tisi = Utils.findRequiredViewAsType(source, R.id.tisi, "field 'tisi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentCodeActivity target = this.target;
    // A second unbind throws; target is nulled first so the binding cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonIvIconL = null;
    target.meIvHeadTop = null;
    target.meIvHead = null;
    target.tvAgentName = null;
    target.tvAgentLocation = null;
    target.ivAgentCode = null;
    target.tisi = null;
  }
}
