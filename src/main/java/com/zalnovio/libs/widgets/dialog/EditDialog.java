/*
 * Gathers a button text, title, hint, cancelability and two callbacks through chained setters,
 * then show builds an AnyLayer dialog from them. The data binder fills the views, installs an
 * input filter on the edit field and adds a TextWatcher that strips spaces and caps the text at a
 * weight of 16. The yes view's click is routed to callbackYes with the text, or with null when the
 * field is empty. Any dismissal calls the dismiss callback with null.
 */
package com.zalnovio.libs.widgets.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.zalnovio.libs.widgets.R;
import com.zalnovio.libs.widgets.dialog.AnyLayer.AnyLayer;
import com.zalnovio.libs.widgets.dialog.AnyLayer.DialogLayer;
import com.zalnovio.libs.widgets.wechat.cameraView.util.LogUtil;

import java.util.regex.Pattern;

public class EditDialog {
    private final Context context;
    private CharSequence yesText;
    private CharSequence title;
    private CharSequence msg;
    private boolean cancelable;
    private OnEditDialogClickListener callbackYes;
    private SimpleCallback<Void> onDismissListener;
    /**
     * Set only inside bindData and read by the watcher and the yes click handler, so it is null
     * until the layer has bound its views.
     */
    private EditText tvContent;

    private EditDialog(Context context) {
        this.context = context;
        // Defaults to cancelable, unlike LeaderTextDialog, which starts non-cancelable.
        this.cancelable = true;
        this.callbackYes = null;
        this.onDismissListener = null;
    }

    /**
     * The constructor is private, so this factory is the only way to start a builder.
     */
    public static EditDialog with(Context context) {
        return new EditDialog(context);
    }

    public EditDialog yesText(CharSequence yesText) {
        this.yesText = yesText;
        return this;
    }

    public EditDialog yesText(@StringRes int yesTextId) {
        this.yesText = this.context.getString(yesTextId);
        return this;
    }

    public EditDialog title(CharSequence title) {
        this.title = title;
        return this;
    }

    public EditDialog title(@StringRes int titleId) {
        this.title = this.context.getString(titleId);
        return this;
    }

    /**
     * The message is shown as the edit field's hint, not as its text.
     */
    public EditDialog message(CharSequence msg) {
        this.msg = msg;
        return this;
    }

    public EditDialog message(@StringRes int msgId) {
        this.msg = this.context.getString(msgId);
        return this;
    }

    public EditDialog cancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public EditDialog onYes(OnEditDialogClickListener callbackYes) {
        this.callbackYes = callbackYes;
        return this;
    }

    public EditDialog onDismissListener(SimpleCallback<Void> onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    /**
     * Each call builds a new layer from the current field values, so the same builder can be shown
     * again.
     */
    public void show() {
        AnyLayer.with(this.context)
                .contentView(R.layout.anylayer_common_edit)
                .backgroundColorRes(R.color.anylayer_common_bg)
                .cancelableOnTouchOutside(this.cancelable)
                .cancelableOnClickKeyBack(this.cancelable)
                .onVisibleChangeListener(new DialogLayer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(DialogLayer dialogLayer) {
                    }

                    @Override
                    public void onDismiss(DialogLayer dialogLayer) {
                        if (EditDialog.this.onDismissListener != null) {
                            // The callback is typed Void, so null is the only value it can
                            // receive.
                            EditDialog.this.onDismissListener.onResult(null);
                        }
                    }
                })
                .bindData(new DialogLayer.DataBinder() {
                    @Override
                    public void bindData(DialogLayer dialogLayer) {
                        TextView tvYes = dialogLayer.getView(R.id.anylayer_common_tip_tv_yes);
                        // A null yesText falls back to the default button string; an empty string
                        // is shown as is.
                        if (EditDialog.this.yesText != null) {
                            tvYes.setText(EditDialog.this.yesText);

                        } else {
                            tvYes.setText(R.string.anylayer_common_btn_yes);

                        }
                        TextView tvTitle = dialogLayer.getView(R.id.anylayer_common_tip_tv_title);
                        // Only null hides the title; an empty title keeps the view visible.
                        if (EditDialog.this.title == null) {
                            tvTitle.setVisibility(View.GONE);
                        } else {
                            tvTitle.setText(EditDialog.this.title);
                        }

                        // Stored in the field so the click handler can later read what the user
                        // typed.
                        tvContent = dialogLayer.getView(R.id.anylayer_common_tip_tv_edit);
                        tvContent.setHint(msg);
                        // setFilters replaces the whole filter array, so after these two calls
                        // only the special-character filter is on the field; spaces are then dealt
                        // with by the TextWatcher.
                        setEditTextInhibitInputSpace(tvContent);
                        setEditTextInhibitInputSpeChat(tvContent);
                        tvContent.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                                // Example: "a b" splits into "a" and "b" and is set back as "ab".
                                // The setText call re-enters this watcher, and that nested pass
                                // finds no spaces.
                                if (charSequence.toString().contains(" ")) {
                                    //输入内容包含空格时去掉所有空格
                                    String[] str = charSequence.toString().split(" ");//用空格把字符串分割为字符串数组
                                    StringBuffer str2 = new StringBuffer();
                                    for (int i = 0; i < str.length; i++) {
                                        str2.append(str[i]);//循环把分割完的字符串再次拼接起来
                                    }
                                    tvContent.setText(str2.toString());//把拼接完的字符串设置给输入框
                                    // start is where the change began in the old text, and it is
                                    // used unchanged as the cursor position in the shortened text.
                                    tvContent.setSelection(start);//把光标设置为当前输入位置
                                } else {
                                    charSequence.length();
                                }

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                // After setText in onTextChanged, s is the replaced text; the new
                                // one has been checked already.
                                if (s != tvContent.getText()) {
                                    return;
                                }
                                // The cursor positions are read before any deletion, so removal
                                // happens just before where the user was typing.
                                int lastStart = tvContent.getSelectionStart();
                                int lastEnd = tvContent.getSelectionEnd();
                                int length = 0;
                                // Characters in U+4E00..U+9FA5 weigh 2 and all others weigh 1.
                                // Example: 8 such characters weigh 16 and are kept. A 9th makes
                                // 18, so characters before the cursor are removed until the
                                // weight is 16 or less.
                                for (int i = 0; i < s.length(); i++) {
                                    //获取每个输入的字符串
                                    String name = s.charAt(i) + "";
                                    //判断是否满足中文匹配正则
                                    if (name.matches("[\u4E00-\u9FA5]+")) {
                                        //是中文字符
                                        LogUtil.i("中文字符：" + name);
                                        length += 1;
                                    }
                                    length += 1;
                                    LogUtil.i("中文字符num:" + length);

                                }
                                if (length > 16) {
                                    //中文按两个字符计算，超过16个字符时删除光标前的字符
                                    // With the cursor at 0, as after setText, the text is cut from its end.
                                    int deleteEnd = lastStart > 0 ? lastEnd : s.length();
                                    int deleteStart = deleteEnd;
                                    // Steps back from deleteEnd, subtracting each removed
                                    // character's weight. Example: 7 weight-2 characters plus
                                    // "abc" typed at the end gives 17, so deleteStart drops one
                                    // place, removes 'c' and stops at 16.
                                    while (length > 16 && deleteStart > 0) {
                                        deleteStart--;
                                        length -= String.valueOf(s.charAt(deleteStart)).matches("[\u4E00-\u9FA5]+") ? 2 : 1;
                                    }
                                    // delete edits the Editable in place and re-enters the
                                    // watcher, which now finds the text short enough. setText then
                                    // installs a copy and the cursor moves to the end.
                                    s.delete(deleteStart, deleteEnd);
                                    tvContent.setText(s.toString());
                                    tvContent.setSelection(s.toString().length());
                                }
                            }
                        });

                    }
                })

                .gravity(Gravity.CENTER)
                .onClickToDismiss(new DialogLayer.OnLayerClickListener() {

                    @Override
                    public void onClick(DialogLayer dialogLayer, View view) {
                        if (EditDialog.this.callbackYes != null) {
                            // Empty input is reported as null, so the callback never receives an
                            // empty string.
                            if (!tvContent.getText().toString().isEmpty()) {
                                EditDialog.this.callbackYes.onEditDialog(tvContent.getText().toString());
                            } else {
                                EditDialog.this.callbackYes.onEditDialog(null);
                            }


                        }
                    }
                }, R.id.anylayer_common_tip_tv_yes)
                .show();
    }

    /**
     * 禁止Edittext输入空格
     *
     * @param editText editText
     */

    public static void setEditTextInhibitInputSpace(EditText editText) {
        InputFilter filter = new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                // Only an insertion that is exactly one space is matched; returning "" drops it,
                // and null keeps the input unchanged. Pasted text that contains spaces passes this
                // filter.
                if (source.equals(" "))
                    return "";
                return null;
            }
        };

        // Any filters already on the field, such as a length limit from XML, are discarded.
        editText.setFilters(new InputFilter[]{filter});

    }

    /**
     * 禁止Edittext输入特殊字符
     *
     * @param editText editText
     */

    public static void setEditTextInhibitInputSpeChat(EditText editText) {
        InputFilter filter = new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
                Pattern p = Pattern.compile(regEx);
                // find matches one listed character anywhere in the inserted text and then drops
                // the whole insertion. Example: pasting "ab!" inserts nothing.
                if (p.matcher(source.toString()).find())
                    return "";
                return null;
            }
        };

        editText.setFilters(new InputFilter[]{filter});

    }


    /**
     * content is null when the field was empty at the time of the click.
     */
    public interface OnEditDialogClickListener {
        void onEditDialog(String content);
    }
}
