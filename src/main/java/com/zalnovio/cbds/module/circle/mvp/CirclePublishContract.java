/*
 * Contract for the publish screen. The presenter uploads images or a video, tracks each upload's
 * status by path, and publishes the text with the uploaded files. The view is told when an upload
 * fails.
 */
package com.zalnovio.cbds.module.circle.mvp;

import com.zalnovio.cdbs.mvpbase.BasePresenter;
import com.zalnovio.cdbs.mvpbase.BaseView;

import java.util.List;

public interface CirclePublishContract {

    interface View extends BaseView {

        /**
         * Receives the reason text of a failed upload.
         */
        void uploadFailed(String reason);
    }

    /**
     * The three upload overloads take a list of paths, a single path, or a path with a position
     * index.
     */
    abstract class Presenter extends BasePresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        /**
         * 文件上传
         *
         * @param files
         */
        public abstract void upload(List<String> files);

        /**
         * 文件上传
         *
         * @param file
         */
        public abstract void upload(String file);

        /**
         * 文件上传
         *
         * @param file
         * @param index
         */
        public abstract void upload(String file, int index);

        /**
         * 视频上传
         *
         * @param video
         */
        public abstract void uploadVideo(String video);

        /**
         * 发布
         *
         * @param content
         * @param urls
         */
        public abstract void publish(String content, List<String> urls,String type);

        /**
         * 获取文件上传结果
         * @param path
         * @return
         */
        public abstract int getUploadStatus(String path);
    }
}
