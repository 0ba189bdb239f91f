/*
 * Shows a popup for one map marker's item, filled from the given bean: the poster's circle-cropped
 * head image, their nickname or an anonymous label, and the item's text. Tapping the open button
 * spins that button. After a delay, a task started by that tap launches RedInfoActivity for the
 * item and dismisses the popup. Tapping close cancels any pending launch and dismisses. The
 * openTask field is shared by both click paths: it is non-null only while a launch is waiting,
 * which blocks duplicate launches and lets close cancel it.
 */
package com.zalnovio.cbds.module.map.presentation.pop;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.model.Marker;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.map.bean.MapData;
import com.zalnovio.cbds.module.map.presentation.fragment.MapFragmentUtils;
import com.zalnovio.cbds.module.red.view.RedInfoActivity;
import com.zalnovio.cdbs.mvpbase.widgets.anim.AwardRotateAnimation;

import razerdp.basepopup.BasePopupWindow;

/**
 * 头像PopupWindow
 */
public class MapDrawPop extends BasePopupWindow{

    @BindView(R.id.pop_image)
    ImageView popImage;
    @BindView(R.id.pop_name)
    TextView popName;
    @BindView(R.id.pop_tisi)
    TextView popTisi;
    @BindView(R.id.pop_open)
    ImageView popOpen;
    @BindView(R.id.btn_close)
    ImageView btnClose;

    private int position;
    private MapData.ChargeBean redBean = new MapData.ChargeBean();

    private Marker marker;

    private Handler handler = new Handler();
    private Runnable openTask;

    public MapDrawPop(Context context, MapData.ChargeBean Bean, Marker marker) {
        super(context);
        // Binding has to follow super(context), which builds the content view through
        // onCreateContentView, and precede initView, which writes into the bound views.
        ButterKnife.bind(this, getContentView());
        // Sound setup runs here, before any tap, so that it has already happened when the open
        // task calls playSound.
        MapFragmentUtils.initSound(getContext());
        redBean = Bean;
        this.marker = marker;
        initView();
    }

    private void initView(){


        Glide.with(getContext())
                .load(redBean.getUser().getHeadImage())
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.map_master_head)
                        .circleCrop())
                .into(popImage);

        // A null nickname shows the anonymous-user label instead.
        popName.setText(redBean.getUser().getNickName() != null ? redBean.getUser().getNickName() :"匿名用户");
        // Concatenating with an empty string turns the content into a String for setText; a null
        // content is shown as the word null.
        popTisi.setText(redBean.getContent()+"");

    }



    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.map_redpaper_pop);
    }


    @Override
    protected Animation onCreateShowAnimation() {
        // The same scale animation is used for show (true) and dismiss (false).
        return getDefaultScaleAnimation(true);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getDefaultScaleAnimation(false);
    }


    @OnClick({R.id.pop_open,R.id.btn_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pop_open:
                // A non-null task means a launch is already scheduled, so taps during the spin are
                // ignored instead of queuing a second activity start.
                if (openTask != null) {
                    break;
                }
                //开始旋转
               AwardRotateAnimation rotateAnimation = new AwardRotateAnimation();
                // A repeat count of -1 keeps the spin going until the task calls clearAnimation.
                rotateAnimation.setRepeatCount(-1);
                popOpen.startAnimation(rotateAnimation);
                // After 500 ms, the task plays the sound, opens RedInfoActivity, stops the spin
                // and dismisses. The Handler uses the looper of the thread that built the popup.
                openTask = new Runnable(){
                    @Override
                    public void run() {
                        MapFragmentUtils.playSound();
                        Intent intent_user = new Intent(getContext(), RedInfoActivity.class);
                        // Items whose find type equals the literal "promoteFindType" open with
                        // INT_ID 4, and all others open with 3. STR_ID carries the item id as a
                        // string.
                        if (redBean.getPromoteFindType().equals("promoteFindType")){
                            intent_user.putExtra("INT_ID", 4);
                        } else{
                            intent_user.putExtra("INT_ID", 3);
                        }
                        intent_user.putExtra("STR_ID",redBean.getId()+"");
                        getContext().startActivity(intent_user);
                        // Resetting the field lets a later tap schedule again.
                        openTask = null;
                        popOpen.clearAnimation();
                        dismiss();
                    }
                };
                handler.postDelayed(openTask, 500);
                break;
            case R.id.btn_close:
                // If close is tapped during the 500 ms spin, this removes the queued launch so the
                // activity is not started after the popup is gone.
                handler.removeCallbacks(openTask);
                openTask = null;
                dismiss();
                break;
        }
    }
}
