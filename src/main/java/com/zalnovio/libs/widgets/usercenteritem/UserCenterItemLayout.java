/*
 * Vertical list of plain rows. The base builds the list and the separators, and this subclass
 * creates a UserCenterItemView for each UserCenterItem.
 */
package com.zalnovio.libs.widgets.usercenteritem;

import android.content.Context;
import android.util.AttributeSet;

public class UserCenterItemLayout extends UserCenterItemLayoutBase<UserCenterItemView, UserCenterItem> {

    public UserCenterItemLayout(Context context) {
        super(context);
    }

    public UserCenterItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    UserCenterItemView<UserCenterItem> getItemView(UserCenterItem userCenterItem, OnUserItemActionListener listener) {
        return new UserCenterItemView<UserCenterItem>(getContext(), userCenterItem, listener);
    }

}
