/*
 * Pairs an abstract upload presenter with the view callbacks it drives. The presenter starts
 * uploads and answers per-file status and server-path queries. The view hears back with the server
 * path and the local path, plus an index in the indexed variant.
 */
package com.zalnovio.cbds.module.upload.mvp;

import com.zalnovio.cdbs.mvpbase.BasePresenter;
import com.zalnovio.cdbs.mvpbase.BaseView;

public interface UploadContract {

    abstract class Presenter extends BasePresenter<View> {
        public Presenter(View view) {
            super(view);
        }

        /**
         * 上传图片
         *
         * @param filename 上传图片文件名
         */
        public abstract void uploadImg(final String filename);

        /**
         * 上传图片
         *
         * @param filename 上传图片文件名
         */
        public abstract void uploadImg(String filename, final int type);

        public abstract void uploadshopImg(String filePath, int index);

        /**
         * 上传视频
         *
         * @param filename 上传视频文件名
         */
        public abstract void uploadVideo(final String filename);

        /**
         * 获取指定文件的上传状态
         */
        public abstract int getUploadStatus(String filename);

        public abstract String getUploadPath(String filepath);

    }

    interface View extends BaseView {

        void uploadSuccess(String serverFilePath, String localFilePath);

        /**
         * UploadPresenter calls this variant from uploadshopImg and passes that method's second
         * argument as index.
         */
        void uploadSuccess(String serverFilePath, String localFilePath, int index);

        void uploadFailed(String localFilePath);

    }

}
