/*
 * Vertical list of edit-style rows. The shared base builds the list and the separators, and this
 * subclass supplies a UserCenterEditItemView for each item.
 */
package com.zalnovio.libs.widgets.usercenteritem;

import android.content.Context;
import android.util.AttributeSet;

public class UserCenterItemEditLayout extends UserCenterItemLayoutBase<UserCenterEditItemView, UserCenterEditItem> {

    public UserCenterItemEditLayout(Context context) {
        super(context);
    }

    public UserCenterItemEditLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    UserCenterEditItemView getItemView(UserCenterEditItem userCenterItem, OnUserItemActionListener listener) {
        return new UserCenterEditItemView(getContext(), userCenterItem, listener);
    }

}
