/*
 * Shows a swipeable gallery of image paths passed in the launching intent, with a page counter
 * such as "3/5", and lets the user save an image to the device gallery. init reads the count and
 * the paths, initView builds one page view per image, hands them to PicasaViewerAdapter and wires
 * its tap and long-press callbacks, and initEvent keeps the counter in step with swipes. A tap
 * leaves the screen. A long press opens a bottom sheet whose save option loads the image as a
 * bitmap with Glide and writes it out as a JPEG.
 */
package com.zalnovio.cbds.module.comm;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.annotation.LayoutResId;
import com.zalnovio.cbds.app.CBApp;
import com.zalnovio.cbds.base.BaseActivity;
import com.zalnovio.cbds.base.Config;
import com.zalnovio.cbds.ui.wedgit.CustomViewPage;
import com.zalnovio.cbds.utils.comm.StatusBarUtils;
import com.zalnovio.cbds.utils.comm.Toast;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@LayoutResId(R.layout.activity_picasa)
public class PicasaViewerActivity extends BaseActivity {
    private CustomViewPage vpCenterView;
    private List<String> imgs;

    private int size = 0;
    private TextView tvPage;
    /**
     * Holds the most recently built sheet so the click handlers can dismiss it; each long press
     * replaces it.
     */
    private BottomSheetDialog bottomSheetDialog;

    @Override
    protected void init(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.black));
        // A missing SIZE extra yields 0, which makes init return below with no views bound and no
        // listeners set.
        size = getIntent().getIntExtra("SIZE", 0);
        imgs = getIntent().getStringArrayListExtra("IMGS");

        if (size == 0) {
            return;
        }

        initView();
        initEvent();
    }

    private void initEvent() {
        vpCenterView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so selecting position 2 of 5 shows "3/5".
                tvPage.setText(position+1 + "/" + size);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initView() {
        vpCenterView = (CustomViewPage) findViewById(R.id.vpCenterView);
        tvPage = (TextView) findViewById(R.id.tvPage);
        List<View> list = new ArrayList<>();

        // SIZE, not the length of imgs, decides how many pages are built; each page gets its own
        // inflated view, which the adapter reuses.
        for (int i = 0; i < size; i++) {
            list.add(LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_picasa_viewer, null, false));
        }

        PicasaViewerAdapter adapter = new PicasaViewerAdapter(list, imgs);
        vpCenterView.setAdapter(adapter);
        // The starting page comes from the shared pageSelectedPosition field on the app object.
        // The counter is set here directly because initEvent's listener is only added after this
        // method returns.
        vpCenterView.setCurrentItem(CBApp.getContext().pageSelectedPosition);
        tvPage.setText(CBApp.getContext().pageSelectedPosition + 1 + "/" + size);


        adapter.setOnFinishListener(new PicasaViewerAdapter.OnFinishListener() {
            @Override
            public void onFinish() {
                onBackPressed();
            }
        });
        adapter.setMOnLongClickListener(new PicasaViewerAdapter.MOnLongClickListener() {
            @Override
            public void onLongClick(String path) {
                // A new sheet is built on every long press; path is the image of the pressed page.
                View bottomSheetLayout = LayoutInflater.from(PicasaViewerActivity.this)
                        .inflate(R.layout.dialog_change_avatar, null, false);
                View tvSavePhoto = bottomSheetLayout.findViewById(R.id.tv_save_photo);
                bottomSheetLayout.findViewById(R.id.tv_identification_photo);
                View tvCancel = bottomSheetLayout.findViewById(R.id.tv_cancel);
                bottomSheetDialog = new BottomSheetDialog(PicasaViewerActivity.this);
                bottomSheetDialog.setContentView(bottomSheetLayout);
                tvSavePhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The sheet closes at once, while the save finishes later, when Glide
                        // delivers the bitmap.
                        saveImg(path);
                        if (bottomSheetDialog != null) {
                            bottomSheetDialog.dismiss();
                        }
                    }
                });

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bottomSheetDialog != null) {
                            bottomSheetDialog.dismiss();
                        }
                    }
                });
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.show();
                }
            }
        });
    }

    private void saveImg(String path) {
        // Drops Glide's in-memory cache before loading, so the bitmap is not served from memory.
        Glide.get(this).clearMemory();
        Glide.with(this)
                .asBitmap()
                .load(path)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(
                            @NonNull Bitmap resource,
                            @Nullable Transition<? super Bitmap> transition
                    ) {
                        // Only a successful load reaches the save; onLoadCleared has nothing to
                        // release because the bitmap is not kept.
                        saveToSystemGallery(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    public void saveToSystemGallery(Bitmap bmp) {
        // 首先保存图片
        File appDir = Config.get().initPhotoDir();
        // The file is named after the current time in milliseconds.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            //通过io流的方式来压缩保存图片
            if (!bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                return;
            }
            fos.flush();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        try {
            // Also adds a copy to the MediaStore image collection, titled with the file name. A
            // failure here is only logged, and the steps below still run.
            MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), fileName, null);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        sendBroadcast(intent);
        com.zalnovio.cbds.utils.comm.Toast.show("图片保存路径：" + file.getAbsolutePath());
    }
}
