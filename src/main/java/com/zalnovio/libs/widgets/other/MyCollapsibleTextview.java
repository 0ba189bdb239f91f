/*
 * Builds a vertical layout that shows a text block cut to a set number of lines, with an arrow
 * image below it that toggles between the cut and full height. Attributes from XML set the color,
 * size, line limit and text. After layout, a posted check decides whether the arrow is needed. If
 * it is, a click listener animates the text height with a bounce and rotates the arrow.
 */
package com.zalnovio.libs.widgets.other;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnovio.libs.widgets.R;

/**
 * The children are created in initView, and initAttrs styles them afterwards, so every constructor
 * must call initView first.
 */
public class MyCollapsibleTextview extends LinearLayout {

    private TextView textView = null;//文本
    private ImageView img = null;//可扩展文本状态
    protected int textColor;
    protected float textSize;
    protected String text;
    protected int maxLine;

    /**
     * Only the children are built here, so no line limit, arrow check or click handling is set up.
     */
    public MyCollapsibleTextview(Context context) {
        super(context);
        //初始化
        initView();
    }

    public MyCollapsibleTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        //初始化
        initView();
        initAttrs(context, attrs);
    }

    public void initAttrs(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MyTextStyle);
        // The default fields below are already set here, because field initializers run before the
        // rest of any constructor body.
        textColor = ta.getColor(R.styleable.MyTextStyle_textColor, defaultTextColor);
        // The XML size comes back in pixels and is divided by scaledDensity to get sp, which
        // setMyView applies as COMPLEX_UNIT_SP. For example, 42px at a scaledDensity of 3 gives
        // 14sp.
        textSize = ta.hasValue(R.styleable.MyTextStyle_textSize)
                ? ta.getDimensionPixelSize(R.styleable.MyTextStyle_textSize, defaultTextSize)
                        / context.getResources().getDisplayMetrics().scaledDensity
                : defaultTextSize;
        maxLine = ta.getInt(R.styleable.MyTextStyle_maxLine, defaultLine);
        text = ta.getString(R.styleable.MyTextStyle_text);

        setMyView(textColor, textSize, maxLine, text);

        ta.recycle();
    }

    public MyCollapsibleTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //初始化
        initView();
        initAttrs(context, attrs);
    }

    public int defaultTextColor = Color.BLACK;
    public int defaultTextSize = 14;
    public int defaultLine = 3;

    //初始化方法
    public void initView() {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        int padding = dip2px(getContext(), 10);
        //添加文本
        textView = new TextView(getContext());
        // This adds 3px between lines, and getLineHeight counts that extra space, so heights
        // computed from it still fit whole lines.
        textView.setLineSpacing(3, 1);
        addView(textView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        //添加(收缩状态本图片)
        img = new ImageView(getContext());
        img.setPadding(padding, padding, padding, padding);
        img.setImageResource(R.mipmap.more);
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        addView(img, mParams);
    }

    /**
     * 对外提供设置
     */
    protected void setMyView(int textColor, float textSize, final int line, String text) {
        textView.setTextColor(textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        textView.setText(text);
        // A fixed height of line times lineHeight hides any lines beyond the limit, while the
        // TextView still lays out all of them.
        textView.setHeight(textView.getLineHeight() * line);
        // getLineCount is only valid after layout, so the overflow check waits until the view has
        // been laid out.
        post(new Runnable() {
            @Override
            public void run() {
                if (textView.getLineCount() > line) {
                    img.setVisibility(View.VISIBLE);
                    //添加点击处理动画
                    textListener();
                } else {
                    img.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 添加点击事件
     */
    protected void textListener() {
        setOnClickListener(new OnClickListener() {
            //延展标识:true为延展，false为收缩
            boolean isGo = false;

            @Override
            public void onClick(View view) {
                isGo = !isGo;
                //取消动画
                textView.clearAnimation();
                //起始高度
                final int startValue = textView.getHeight();
                //高度变化量
                final int delValue;
                //图片旋转动画
                RotateAnimation animation;
                if (isGo) {
                    //延展
                    delValue = textView.getLineHeight() * textView.getLineCount() - startValue;
                    animation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    animation.setDuration(1000);
                    // Fill-after keeps the arrow turned at 180 degrees after the animation ends.
                    animation.setFillAfter(true);
                    img.startAnimation(animation);
                } else {
                    //收缩
                    delValue = textView.getLineHeight() * maxLine - startValue;
                    animation = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    animation.setDuration(1000);
                    animation.setFillAfter(true);
                    img.startAnimation(animation);
                }
                Animation animation1 = new Animation() {
                    @Override
                    protected void applyTransformation(float interpolatedTime, Transformation t) {
                        // Each frame sets a real height rather than a drawing transform, so the
                        // layout below moves with the text.
                        textView.setHeight((int) (startValue + delValue * interpolatedTime));
                    }
                };
                //添加插入器
                animation1.setInterpolator(new BounceInterpolator());
                animation1.setDuration(1000);
                textView.startAnimation(animation1);
            }
        });
    }

    /**
     * 提供获取文本控件
     */
    public TextView getTextView() {
        return textView;
    }

    /**
     * Only the text changes here; the height limit and the arrow visibility are not checked again.
     */
    public void setText(CharSequence text) {
        textView.setText(text);
    }

    /**
     * 转换
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 10dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }
}
