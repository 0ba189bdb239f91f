/*
 * Pops up a two-entry menu anchored to the given view, placed below it and aligned to its right,
 * with zoom animations on show and dismiss. Each entry is registered through onClickToDismiss and
 * reports the choice to the caller's listener.
 */
package com.zalnovio.libs.widgets.dialog;

import android.animation.Animator;
import android.view.View;

import androidx.annotation.NonNull;

import com.zalnovio.libs.widgets.R;
import com.zalnovio.libs.widgets.dialog.AnyLayer.Alignment;
import com.zalnovio.libs.widgets.dialog.AnyLayer.AnimatorHelper;
import com.zalnovio.libs.widgets.dialog.AnyLayer.AnyLayer;
import com.zalnovio.libs.widgets.dialog.AnyLayer.DialogLayer;

public class OrderMenuDialog {


  /**
   * Tells the caller which entry was tapped; each entry is wired to exactly one of these methods.
   */
  public interface OnMenuClickListener {
    void onPersonal();

    void onTeam();
  }

  /**
   * Builds and shows the whole layer in one chain, so the class keeps no state between calls.
   */
  public static void show(@NonNull View view, @NonNull final OnMenuClickListener listener) {
    AnyLayer.target(view)
        .contentView(R.layout.order_menu_item)
        .alignment(Alignment.Direction.VERTICAL, Alignment.Horizontal.ALIGN_RIGHT,
            Alignment.Vertical.BELOW, false)
        .contentAnimator(new DialogLayer.AnimatorCreator() {
          @NonNull
          @Override
          public Animator createInAnimator(View target) {
            return AnimatorHelper.createDelayedZoomInAnim(target, 1f, 0f);

          }

          @NonNull
          @Override
          public Animator createOutAnimator(View target) {
            return AnimatorHelper.createDelayedZoomOutAnim(target, 1f, 0f);
          }
        })
        .onClickToDismiss(new DialogLayer.OnLayerClickListener() {
          @Override
          public void onClick(DialogLayer layer, View clickView) {
            // Fires for the view with id text.
            listener.onPersonal();
          }
        }, R.id.text)
        .onClickToDismiss(new DialogLayer.OnLayerClickListener() {
          @Override
          public void onClick(DialogLayer layer, View clickView) {
            // Fires for the view with id text2.
            listener.onTeam();
          }
        }, R.id.text2)
        .show();
  }
}
