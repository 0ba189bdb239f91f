/*
 * Declares the user-center MVP contract: a presenter loads the profile, uploads an avatar and
 * updates nickname, sex and birthday, and the view is given the profile and told when an update
 * succeeds.
 */
package com.zalnovio.cbds.module.me.mvp;

import com.zalnovio.cdbs.domain.bean.response.user.UserCenterInfo;
import com.zalnovio.cdbs.mvpbase.BasePresenter;
import com.zalnovio.cdbs.mvpbase.BaseView;

public interface UserCenterContract {
    abstract class Presenter extends BasePresenter<UserCenterContract.View> {

        public Presenter(UserCenterContract.View view) {
            super(view);
        }
        public abstract void requestUserInfo();

        /**
         * The presenter's override names this parameter imgPath; the path is handed to the upload
         * presenter.
         */
        public abstract void upload(String filePath);

        public abstract void updatenickName(String nickName);

        /**
         * In UserCenterPresenter, exactly the male label maps to sex 1 and any other string maps
         * to 0.
         */
        public abstract void updateSexStr(String sexstr);

        public abstract void updateBirthday(String birthday);
    }


    interface View extends BaseView {
        void setUserCenterInfo(UserCenterInfo info);
        void UpdateSuccess();
    }
}
