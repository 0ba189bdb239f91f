package com.zalnovio.cbds.module.scan.presentation.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.zalnovio.cbds.module.scan.mvp.QrCodeContract;
import com.zalnovio.cbds.module.scan.mvp.QrCodePresenter;
import com.zalnovio.cbds.module.statistics.view.PayPartnerActivity;
import com.zalnovio.cbds.utils.comm.Toast;
import com.zalnovio.cdbs.domain.bean.response.qr.CodeQrBean;
import com.zalnovio.libs.common.activity.CBBaseActivity;

/**
 * Scan screen (route /qr/scan). A decoded code is handed to onScanResult, which sends it to the
 * server; the presenter then opens the screen the code stands for, or calls back showLog or
 * payPartner. The camera is a device: its stand-in is the picture file named by the setting
 * cbds.camera, the one frame the scanner sees; without it the screen says that scanning is
 * unavailable. The frame is decoded with zxing.
 */
@Route(path = "/qr/scan")
public class ScanQrActivity extends CBBaseActivity implements QrCodeContract.View {

    private final QrCodePresenter mPresenter = new QrCodePresenter(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        setContentView(message);
        String camera = System.getProperty("cbds.camera");
        Bitmap frame = camera == null ? null : BitmapFactory.decodeFile(camera);
        if (frame == null) {
            message.setText("当前设备不支持扫码");
            return;
        }
        message.setText("扫描中");
        int[] pixels = new int[frame.getWidth() * frame.getHeight()];
        frame.getPixels(pixels, 0, frame.getWidth(), 0, 0, frame.getWidth(), frame.getHeight());
        try {
            onScanResult(new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(frame.getWidth(), frame.getHeight(), pixels)))).getText());
        } catch (ReaderException e) {
            message.setText("未识别到二维码");
        }
    }

    /**
     * Sends the text of a decoded QR code; empty text is ignored.
     */
    public void onScanResult(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        showLoading("");
        mPresenter.putShopScan(content, this);
    }

    /**
     * Shows the server's answer for codes that need no further screen, then closes the scanner.
     */
    public void showLog(String msg) {
        Toast.show(msg);
        finish();
    }

    /**
     * A city-partner invitation: opens the partner purchase for the inviting user.
     */
    public void payPartner(long inviteUserId) {
        Intent intent = new Intent(this, PayPartnerActivity.class);
        intent.putExtra("STR_ID", String.valueOf(inviteUserId));
        startActivity(intent);
        finish();
    }

    @Override
    public void successShopQrCode(CodeQrBean vm) {
        // Not requested from this screen.
    }

    @Override
    public void errorQrCode() {
        // Not requested from this screen.
    }
}
