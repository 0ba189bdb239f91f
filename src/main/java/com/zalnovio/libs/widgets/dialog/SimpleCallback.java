/*
 * Two-method callback; the dialogs here only ever call onResult(null), on dismiss.
 */
package com.zalnovio.libs.widgets.dialog;

public interface SimpleCallback<E> {

  void onResult(E e);

  void onEditResult(String result);
}
