/*
 * Shows a full-width sheet at the bottom of the screen with an edit row, a shop open/close row and
 * a cancel row, and passes taps to a SelectCallBack supplied by the caller. The caller gives an
 * integer type and the callback to the two-argument constructor, then calls one of the show
 * methods. From type, onCreateDialog builds the window and sets the fields isEnable and text,
 * which the click listeners read later. Every row tap dismisses the sheet, whether it reaches the
 * callback or only shows the locked-shop toast.
 */
package com.zalnovio.cbds.module.shop.presentation.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ToastUtils;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.utils.DialogUtils;

public class MenuDialog extends DialogFragment {
    /**
     * Fragment tag passed to show, taken from the class name.
     */
    private final String CONFIRM_DIALOG = MenuDialog.class.getName();
    private Dialog dialog;
    private SelectCallBack callBack;
    /**
     * Set only by the two-argument constructor; after the no-argument constructor it stays 0, so
     * the switch below takes case 0.
     */
    private int type;

    public interface SelectCallBack {

        void onCloseShop();

        void onOpenShop();

        void onEditShop();
    }

    /**
     * Read by the row listeners when a row is tapped, not when the sheet is built.
     */
    private boolean isEnable=true;
    /**
     * Label for the second row, and also what decides between opening and closing: the title2
     * listener checks whether it contains the open-shop label, so a new label must keep that check
     * in step.
     */
    private  String text="关闭店铺";

    /**
     * Fragment recreation uses this constructor, which leaves type and callBack unset.
     */
    public MenuDialog() {
    }

    public MenuDialog(int type, SelectCallBack callBack) {
        this.callBack = callBack;
        this.type = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedInstanceState is null on first creation and non-null when the system recreates the
        // fragment; closeIfRebuilt receives both this fragment and that state.
        DialogUtils.closeIfRebuilt(this, savedInstanceState);
    }


    /**
     * Arguments are attached before the fragment is added; returns this so calls can be chained.
     */
    public MenuDialog show(FragmentManager supportFragmentManager, Bundle bundle) {
        setArguments(bundle);
        show(supportFragmentManager, CONFIRM_DIALOG);
        return this;
    }


    public MenuDialog show(FragmentManager supportFragmentManager) {
        // The cast picks the overload above; a bare null would match both it and
        // DialogFragment.show(FragmentManager, String) and would not compile.
        return show(supportFragmentManager, (Bundle) null);
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(getActivity(), R.style.ShareDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(getActivity(), R.layout.menu_dialog, null);
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnim;
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // BOTTOM gravity with MATCH_PARENT width gives a full-width bottom sheet; dimAmount 0.5
        // applies because FLAG_DIM_BEHIND is added after the attributes are set.
        params.gravity = Gravity.BOTTOM;
        params.alpha = 1;
        params.dimAmount = 0.5f;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        TextView title1 = view.findViewById(R.id.text1);
        TextView title2 = view.findViewById(R.id.text2);
        TextView cancel = view.findViewById(R.id.close);
      // 3 keeps the default close label but disables both rows and greys them; 4 switches to the
      // open label; 1 uses the close label and shows row two; 0 hides row two. Any other value
      // changes nothing.
      switch (type){
          case  3:
              isEnable=false;
              title1.setTextColor(Color.GRAY);
              title2.setTextColor(Color.GRAY);
              break;
          case 4:
              isEnable=true;
              text="打开店铺";
              break;
          case 1:
              isEnable=true;
              text="关闭店铺";
              title2.setVisibility(View.VISIBLE);
              break;
          case 0:
              title2.setVisibility(View.GONE);
              break;
      }
      // Runs after the switch, so every type gets a label, even when row two is hidden.
      title2.setText(text);
        title1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: type 3 set isEnable to false, so this tap shows the toast and dismisses
                // without calling onEditShop.
                if (isEnable){
                    callBack.onEditShop();
                    MenuDialog.this.dismiss();
                }else {
                    ToastUtils.showShort("店铺处于锁定状态，店铺信息均不可编辑");
                    MenuDialog.this.dismiss();
                }

            }
        });
        title2.setOnClickListener(v -> {

            if (isEnable){
                // Example: type 4 set text to the open label, so onOpenShop runs; types 1 and 3
                // keep the close label, but only type 1 gets here with isEnable true and reaches
                // onCloseShop.
                if (text.contains("打开店铺")){
                    callBack.onOpenShop();
                    MenuDialog.this.dismiss();
                }else {
                    callBack.onCloseShop();
                    MenuDialog.this.dismiss();
                }
            }else {
                ToastUtils.showShort("店铺处于锁定状态，店铺信息均不可编辑");
                MenuDialog.this.dismiss();
            }
        });
        cancel.setOnClickListener(v -> MenuDialog.this.dismiss());

        return dialog;
    }
}
