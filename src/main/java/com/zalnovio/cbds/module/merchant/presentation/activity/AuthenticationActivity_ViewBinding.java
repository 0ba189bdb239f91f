/*
 * Binds the views of an authentication screen's layout to fields of an AuthenticationActivity,
 * wires its click handling, and later releases both. The constructor looks up each required view
 * by id under a root view, casts it to the expected widget type and stores it in the activity's
 * field. Eleven clickable views (five images, five delete icons and the publish button) each get a
 * ButterKnife DebouncingOnClickListener, which filters rapid repeated clicks and forwards the rest
 * to the activity's onViewClicked. Those eleven views are also kept in this object so that unbind
 * can detach their listeners. unbind is meant to be called once after construction; a second call
 * throws.
 */
package com.zalnovio.cbds.module.merchant.presentation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovio.cbds.R;

/**
 * Implements ButterKnife's Unbinder, so whoever creates the binding keeps it and calls unbind to
 * release the views.
 */
public class AuthenticationActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets it to null, and that null is the marker that
     * bindings were already cleared.
     */
    private AuthenticationActivity target;

    /**
     * The five image views that received click listeners, held only so unbind can remove those
     * listeners without a new lookup.
     */
    private View clickBackImage;
    private View clickFrontImage;
    private View clickBusinessLicenseImage;
    private View clickShopFacadeImage;
    private View clickShopInsideImage;

    /**
     * The five delete icons that also received listeners, kept for the same reason as the images
     * above.
     */
    private View clickBackImageDelete;
    private View clickFrontImageDelete;
    private View clickBusinessLicenseImageDelete;
    private View clickShopFacadeImageDelete;
    private View clickShopInsideImageDelete;

    /**
     * Publish button, kept so its listener can be detached in unbind.
     */
    private View clickPublishBtn;

    /**
     * Uses the window's decor view as the root, so every lookup searches the whole window; the
     * content view must already be set, or the first required lookup fails.
     */
    @UiThread
    public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType finds the view by id and casts it in one step; the quoted string
        // only describes the field in the error message when the view is missing or of another
        // type.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvPushTime = Utils.findRequiredViewAsType(source, R.id.tv_push_time, "field 'tvPushTime'", TextView.class);
        target.tvAuthSumbit = Utils.findRequiredViewAsType(source, R.id.tv_auth_sumbit, "field 'tvAuthSumbit'", TextView.class);
        target.authenticationItemText = Utils.findRequiredViewAsType(source, R.id.authentication_item_text, "field 'authenticationItemText'", TextView.class);
        // Reused for each clickable view, which needs both the untyped View, to store and attach a
        // listener, and the cast field on the activity.
        View view;
        // Lookup and cast are split here, unlike the plain fields above, because the untyped View
        // is also needed to attach the click listener.
        view = Utils.findRequiredView(source, R.id.authentication_back_image, "field 'authenticationBackImage' and method 'onViewClicked'");
        target.authenticationBackImage = Utils.castView(view, R.id.authentication_back_image, "field 'authenticationBackImage'", ImageView.class);

        // Saved so unbind can detach this listener later.
        clickBackImage = view;

        // Every clickable view forwards to the same onViewClicked, so the activity must tell them
        // apart by the clicked view, for example by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.authentication_front_image, "field 'authenticationFrontImage' and method 'onViewClicked'");
        target.authenticationFrontImage = Utils.castView(view, R.id.authentication_front_image, "field 'authenticationFrontImage'", ImageView.class);
        clickFrontImage = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Text view bound between the second and third images; it has no listener, so a plain
        // typed lookup suffices.
        target.authenticationItemText2 = Utils.findRequiredViewAsType(source, R.id.authentication_item_text2, "field 'authenticationItemText2'", TextView.class);
        // Business licence image, bound with the same find, cast, store and listen pattern as the
        // first two images.
        view= Utils.findRequiredView(source, R.id.authentication_businesslicense_image, "field 'authenticationBusinesslicenseImage' and method 'onViewClicked'");
        target.authenticationBusinesslicenseImage = Utils.castView(view, R.id.authentication_businesslicense_image, "field 'authenticationBusinesslicenseImage'", ImageView.class);

        clickBusinessLicenseImage = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Text view with no listener, bound by a typed lookup only.
        target.authenticationItemText3 = Utils.findRequiredViewAsType(source, R.id.authentication_item_text3, "field 'authenticationItemText3'", TextView.class);
        // Shop facade image, same pattern as the other images.
        view = Utils.findRequiredView(source, R.id.authentication_shopfacade_image, "field 'authenticationShopfacadeImage' and method 'onViewClicked'");
        target.authenticationShopfacadeImage = Utils.castView(view, R.id.authentication_shopfacade_image, "field 'authenticationShopfacadeImage'", ImageView.class);

        clickShopFacadeImage = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Text view with no listener, bound by a typed lookup only.
        target.authenticationItemText4 = Utils.findRequiredViewAsType(source, R.id.authentication_item_text4, "field 'authenticationItemText4'", TextView.class);
        // Shop interior image; its id uses mixed case, which must match the layout resource
        // exactly.
        view = Utils.findRequiredView(source, R.id.authentication_shopInside_image, "field 'authenticationShopInsideImage' and method 'onViewClicked'");
        target.authenticationShopInsideImage = Utils.castView(view, R.id.authentication_shopInside_image, "field 'authenticationShopInsideImage'", ImageView.class);

        clickShopInsideImage = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // First of the five delete icons; the ids are spelled "delect" and must match the layout
        // ids as they stand, or this required lookup fails.
        view =Utils.findRequiredView(source, R.id.authentication_back_image_delect, "field 'authenticationBackImageDelect' and method 'onViewClicked'");
        target.authenticationBackImageDelect = Utils.castView(view, R.id.authentication_back_image_delect, "field 'authenticationBackImageDelect'", ImageView.class);

        clickBackImageDelete = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Front image delete icon, bound like the other delete icons and forwarding to the same
        // handler.
        view = Utils.findRequiredView(source, R.id.authentication_front_image_delect, "field 'authenticationFrontImageDelect' and method 'onViewClicked'");
        target.authenticationFrontImageDelect = Utils.castView(view, R.id.authentication_front_image_delect, "field 'authenticationFrontImageDelect'", ImageView.class);
        clickFrontImageDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Business licence delete icon.
        view = Utils.findRequiredView(source, R.id.authentication_businesslicense_image_delect, "field 'authenticationBusinesslicenseImageDelect' and method 'onViewClicked'");
        target.authenticationBusinesslicenseImageDelect = Utils.castView(view, R.id.authentication_businesslicense_image_delect, "field 'authenticationBusinesslicenseImageDelect'", ImageView.class);

        clickBusinessLicenseImageDelete = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Shop facade delete icon.
        view = Utils.findRequiredView(source, R.id.authentication_shopfacade_image_delect, "field 'authenticationShopfacadeImageDelect' and method 'onViewClicked'");
        target.authenticationShopfacadeImageDelect = Utils.castView(view, R.id.authentication_shopfacade_image_delect, "field 'authenticationShopfacadeImageDelect'", ImageView.class);

        clickShopFacadeImageDelete = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Shop interior delete icon; the last of the five, so five delete listeners are attached
        // in total.
        view = Utils.findRequiredView(source, R.id.authentication_shopInside_image_delect, "field 'authenticationShopInsideImageDelect' and method 'onViewClicked'");
        target.authenticationShopInsideImageDelect = Utils.castView(view, R.id.authentication_shopInside_image_delect, "field 'authenticationShopInsideImageDelect'", ImageView.class);

        clickShopInsideImageDelete = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Container around the publish button; only the button inside it gets a click listener.
        target.authenticationPublishLayout = Utils.findRequiredViewAsType(source, R.id.authentication_publish_layout, "field 'authenticationPublishLayout'", LinearLayout.class);
        // Publish button is a TextView, so clicks are handled on a text view, not a Button.
        view = Utils.findRequiredView(source, R.id.authentication_publish_btn, "field 'authenticationPublishBtn' and method 'onViewClicked'");
        target.authenticationPublishBtn = Utils.castView(view, R.id.authentication_publish_btn, "field 'authenticationPublishBtn'", TextView.class);

        clickPublishBtn = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Hint text views (the "tisi" ones); display only, no listeners.
        target.authenticationItemTisi = Utils.findRequiredViewAsType(source, R.id.authentication_item_tisi, "field 'authenticationItemTisi'", TextView.class);
        target.authenticationItemTisi2 = Utils.findRequiredViewAsType(source, R.id.authentication_item_tisi2, "field 'authenticationItemTisi2'", TextView.class);
        target.authenticationItemTisi3 = Utils.findRequiredViewAsType(source, R.id.authentication_item_tisi3, "field 'authenticationItemTisi3'", TextView.class);
        target.authenticationItemTisi4 = Utils.findRequiredViewAsType(source, R.id.authentication_item_tisi4, "field 'authenticationItemTisi4'", TextView.class);
        target.tvAuthenticationTisi = Utils.findRequiredViewAsType(source, R.id.tv_authentication_tisi, "field 'tvAuthenticationTisi'", TextView.class);
        // Image row container and the four ConstraintLayout items below are bound for layout or
        // visibility changes only; none is clickable here.
        target.authenticationItemImageLayout = Utils.findRequiredViewAsType(source, R.id.authentication_item_image_layout, "field 'authenticationItemImageLayout'", LinearLayout.class);
        target.authenticationItem = Utils.findRequiredViewAsType(source, R.id.authentication_item, "field 'authenticationItem'", ConstraintLayout.class);
        target.authenticationItemName2 = Utils.findRequiredViewAsType(source, R.id.authentication_item_name2, "field 'authenticationItemName2'", TextView.class);
        target.authenticationItem2 = Utils.findRequiredViewAsType(source, R.id.authentication_item2, "field 'authenticationItem2'", ConstraintLayout.class);
        target.authenticationItemName3 = Utils.findRequiredViewAsType(source, R.id.authentication_item_name3, "field 'authenticationItemName3'", TextView.class);
        target.authenticationItem3 = Utils.findRequiredViewAsType(source, R.id.authentication_item3, "field 'authenticationItem3'", ConstraintLayout.class);
        target.authenticationItemName4 = Utils.findRequiredViewAsType(source, R.id.authentication_item_name4, "field 'authenticationItemName4'", TextView.class);
        target.authenticationItem4 = Utils.findRequiredViewAsType(source, R.id.authentication_item4, "field 'authenticationItem4'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthenticationActivity target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are released, so any later call is rejected by the check
        // above.
        this.target = null;

        // Nulling every bound field stops the activity from holding views of a layout that may be
        // torn down; the list must match the fields set in the constructor.
        target.ivHead = null;
        target.tvName = null;
        target.tvStatus = null;
        target.tvPushTime = null;
        target.tvAuthSumbit = null;
        target.authenticationItemText = null;
        target.authenticationBackImage = null;
        target.authenticationFrontImage = null;
        target.authenticationItemText2 = null;
        target.authenticationBusinesslicenseImage = null;
        target.authenticationItemText3 = null;
        target.authenticationShopfacadeImage = null;
        target.authenticationItemText4 = null;
        target.authenticationShopInsideImage = null;

        // The five delete icon fields, released like the image fields above.
        target.authenticationBackImageDelect = null;
        target.authenticationFrontImageDelect = null;
        target.authenticationBusinesslicenseImageDelect = null;
        target.authenticationShopfacadeImageDelect = null;
        target.authenticationShopInsideImageDelect = null;
        // Publish container, button and hint text fields follow.
        target.authenticationPublishLayout = null;
        target.authenticationPublishBtn = null;
        target.authenticationItemTisi = null;
        target.authenticationItemTisi2 = null;
        target.authenticationItemTisi3 = null;
        target.authenticationItemTisi4 = null;
        target.tvAuthenticationTisi = null;
        // Image row container and the four items and their name labels bound at the end of the
        // constructor.
        target.authenticationItemImageLayout = null;
        target.authenticationItem = null;
        target.authenticationItemName2 = null;
        target.authenticationItem2 = null;
        target.authenticationItemName3 = null;
        target.authenticationItem3 = null;
        target.authenticationItemName4 = null;
        target.authenticationItem4 = null;

        // Removing each listener drops its anonymous class, which holds a reference to the
        // activity through the final target parameter.
        clickBackImage.setOnClickListener(null);
        clickBackImage = null;

        clickFrontImage.setOnClickListener(null);
        clickFrontImage = null;

        clickBusinessLicenseImage.setOnClickListener(null);
        clickBusinessLicenseImage = null;

        clickShopFacadeImage.setOnClickListener(null);
        clickShopFacadeImage = null;

        clickShopInsideImage.setOnClickListener(null);
        clickShopInsideImage = null;

        clickBackImageDelete.setOnClickListener(null);
        clickBackImageDelete = null;

        // Detach order differs from bind order here, business licence before front, which does no
        // harm because each removal is independent.
        clickBusinessLicenseImageDelete.setOnClickListener(null);
        clickBusinessLicenseImageDelete = null;

        clickFrontImageDelete.setOnClickListener(null);
        clickFrontImageDelete = null;
        
        clickShopFacadeImageDelete.setOnClickListener(null);
        clickShopFacadeImageDelete = null;

        clickShopInsideImageDelete.setOnClickListener(null);
        clickShopInsideImageDelete = null;

        // Last of the eleven listener removals, matching the eleven views that received listeners
        // in the constructor.
        clickPublishBtn.setOnClickListener(null);
        clickPublishBtn = null;
    }
}
