/*
 * Stand-in for top.defaults.colorpicker.ColorPickerPopup (not served): a popup under the anchor
 * view with an optional preview swatch, A/R/G/B sliders (alpha only when enabled), an optional hex value,
 * and cancel / ok buttons; ok hands the colour to the observer.
 */
package top.defaults.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

public class ColorPickerPopup {
    private final Builder builder;

    public abstract static class ColorPickerObserver {
        public abstract void onColorPicked(int color);
    }

    private ColorPickerPopup(Builder builder) {
        this.builder = builder;
    }

    public void show(View parent, ColorPickerObserver observer) {
        Context context = parent.getContext();
        final int[] argb = {Color.alpha(builder.initialColor), Color.red(builder.initialColor),
                Color.green(builder.initialColor), Color.blue(builder.initialColor)};
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        View swatch = new View(context);
        swatch.setVisibility(builder.showIndicator ? View.VISIBLE : View.GONE);
        root.addView(swatch, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pad * 3));
        TextView value = new TextView(context);
        value.setGravity(Gravity.CENTER);
        value.setVisibility(builder.showValue ? View.VISIBLE : View.GONE);
        root.addView(value);
        Runnable update = () -> {
            int color = Color.argb(argb[0], argb[1], argb[2], argb[3]);
            swatch.setBackgroundColor(color);
            value.setText(String.format("#%08X", color));
        };
        // The library picks colours on a hue wheel with brightness and alpha sliders, while this
        // stub gives one plain slider from 0 to 255 for each channel instead.
        for (int i = builder.enableAlpha ? 0 : 1; i < 4; i++) {
            final int channel = i;
            SeekBar bar = new SeekBar(context);
            bar.setMax(255);
            bar.setProgress(argb[i]);
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    argb[channel] = progress;
                    update.run();
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            root.addView(bar);
        }
        update.run();
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(context);
        cancel.setText(builder.cancelTitle);
        Button ok = new Button(context);
        ok.setText(builder.okTitle);
        buttons.addView(cancel);
        buttons.addView(ok);
        root.addView(buttons);
        PopupWindow popup = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        cancel.setOnClickListener(v -> popup.dismiss());
        ok.setOnClickListener(v -> {
            popup.dismiss();
            if (observer != null) {
                observer.onColorPicked(Color.argb(argb[0], argb[1], argb[2], argb[3]));
            }
        });
        popup.showAsDropDown(parent);
    }

    public static class Builder {
        private int initialColor = Color.MAGENTA;
        private boolean enableAlpha;
        private String okTitle = "OK";
        private String cancelTitle = "Cancel";
        private boolean showIndicator;
        private boolean showValue;

        public Builder(Context context) {
        }

        public Builder initialColor(int color) {
            initialColor = color;
            return this;
        }

        public Builder enableAlpha(boolean enable) {
            enableAlpha = enable;
            return this;
        }

        public Builder okTitle(String title) {
            okTitle = title;
            return this;
        }

        public Builder cancelTitle(String title) {
            cancelTitle = title;
            return this;
        }

        public Builder showIndicator(boolean show) {
            showIndicator = show;
            return this;
        }

        public Builder showValue(boolean show) {
            showValue = show;
            return this;
        }

        public ColorPickerPopup build() {
            return new ColorPickerPopup(this);
        }
    }
}
