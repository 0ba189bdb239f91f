/*
 * Shows the customer service screen with a white status bar and a save button. The button writes a
 * bundled image to storage through FileUtils and reports the result in a toast. Both outcome
 * callbacks dismiss the loading indicator before showing their message.
 */
package com.zalnovio.cbds.module.me.presentation.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.utils.comm.StatusBarUtil;
import com.zalnovio.libs.common.activity.CBBaseTitleBackActivity;
import com.zalnovio.libs.widgets.utils.file.FileUtils;

import java.io.File;

@Route(path = "/setting/service")
public class ContactServiceActivity extends CBBaseTitleBackActivity{

    @BindView(R.id.save)
   TextView save;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_service);
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        inflateBaseView();
        setTitleTxt("联系客服");

        save.setOnClickListener(v->{
            // The bitmap is decoded again from the app's resources on every tap.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.service);
            FileUtils.saveSharePic(getApplicationContext(), bitmap, new FileUtils.DownLoadListener() {
                @Override
                public void success(File file) {
                    dismissLoading();
                    showToast("保存图片成功");
                }

                @Override
                public void fialed(Throwable e) {
                    dismissLoading();
                    // The exception message is added to the toast text, and the stack trace goes
                    // to the log.
                    showToast("保存失败:" + e.getMessage());
                    e.printStackTrace();
                }
            });
        });


    }
}
