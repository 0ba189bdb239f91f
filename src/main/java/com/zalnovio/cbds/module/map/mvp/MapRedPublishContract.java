/*
 * Declares the contract for publishing a red packet. The presenter uploads images or video,
 * validates and submits the publish request, and reports each file's upload status. The view
 * receives the created packet's info, or the path of a failed upload.
 */
package com.zalnovio.cbds.module.map.mvp;

import com.zalnovio.cdbs.domain.bean.response.map.PayRedPaperInfo;
import com.zalnovio.cdbs.mvpbase.BasePresenter;
import com.zalnovio.cdbs.mvpbase.BaseView;

import java.util.List;

public interface MapRedPublishContract {
    interface View extends BaseView {
        void requestNearByData(PayRedPaperInfo info);
        void uploadFailed(String path);

    }

    abstract class Presenter extends BasePresenter<View> {


        public Presenter(View view) {
            super(view);
        }

        public abstract void upload(List<String> paths);
        public abstract void upload(String path);
        public abstract void upload(String path,int type);
        public abstract void uploadVideo(String path);
        public abstract void requestPublishInfo(String content, List<String> imageUrls, int mediaType, float totalAmount, int totalNumber, String AdvertisingCode,int type,String startTime, String regionCode);
        /**
         * requestPublishInfo treats status 0, 2 and -1 as not ready to publish.
         */
        public abstract int getUploadStatus(String path);

    }

}
