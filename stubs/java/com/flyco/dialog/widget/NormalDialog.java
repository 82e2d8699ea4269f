/*
 * Stand-in for com.flyco.dialog.widget.NormalDialog (FlycoDialog is not served): a small dialog
 * with a title, a content text and up to three buttons (left, middle, right). Texts and
 * listeners are given in the library's order: left, right, middle.
 */
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.animation.BaseAnimatorSet;
import com.flyco.dialog.listener.OnBtnClickL;

/**
 * A Dialog built in code: a title, a content text and a row of three equal-width buttons, each
 * dismissing by default. The builder setters only store values; show() applies them, centring the
 * title for STYLE_TWO, hiding the left button below btnNum 2 and the middle one unless 3, then
 * zooming the root. A non-null listener replaces a button's dismissal, so the dialog stays open.
 * The exit animation is cleared before it plays, so it runs at most once and the dialog closes
 * when it ends.
 */
public class NormalDialog extends Dialog {

    /** Style whose title is centred. */
    public static final int STYLE_TWO = 1;

    private final TextView titleView;
    private final TextView contentView;
    private final Button[] buttons = new Button[3];
    private final LinearLayout root;
    private int style;
    private int btnNum = 2;
    private BaseAnimatorSet showAnim;
    private BaseAnimatorSet dismissAnim;

    public NormalDialog(Context context) {
        super(context);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        titleView = new TextView(context);
        titleView.setTextSize(18);
        contentView = new TextView(context);
        contentView.setPadding(0, pad, 0, pad);
        root.addView(titleView);
        root.addView(contentView);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < buttons.length; i++) {
            buttons[i] = new Button(context);
            buttons[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            row.addView(buttons[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(row);
        setContentView(root);
    }

    public NormalDialog title(String title) {
        titleView.setText(title);
        return this;
    }

    public NormalDialog content(String content) {
        contentView.setText(content);
        return this;
    }

    public NormalDialog style(int style) {
        this.style = style;
        return this;
    }

    public NormalDialog btnNum(int btnNum) {
        this.btnNum = btnNum;
        return this;
    }

    public NormalDialog btnText(String... texts) {
        for (int i = 0; i < texts.length && i < buttons.length; i++) {
            button(i).setText(texts[i]);
        }
        return this;
    }

    public NormalDialog showAnim(BaseAnimatorSet anim) {
        showAnim = anim;
        return this;
    }

    public NormalDialog dismissAnim(BaseAnimatorSet anim) {
        dismissAnim = anim;
        return this;
    }

    public void setOnBtnClickL(OnBtnClickL... listeners) {
        for (int i = 0; i < listeners.length && i < buttons.length; i++) {
            final OnBtnClickL listener = listeners[i];
            if (listener != null) {
                button(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onBtnClick();
                    }
                });
            }
        }
    }

    /** The button at the library's index: 0 left, 1 right, 2 middle. */
    private Button button(int index) {
        return buttons[index == 0 ? 0 : index == 1 ? 2 : 1];
    }

    @Override
    public void show() {
        titleView.setGravity(style == STYLE_TWO ? Gravity.CENTER : Gravity.START);
        button(0).setVisibility(btnNum >= 2 ? View.VISIBLE : View.GONE);
        button(2).setVisibility(btnNum == 3 ? View.VISIBLE : View.GONE);
        super.show();
        if (showAnim != null) {
            showAnim.playOn(root, null);
        }
    }

    @Override
    public void dismiss() {
        if (dismissAnim != null && isShowing()) {
            BaseAnimatorSet anim = dismissAnim;
            dismissAnim = null;
            anim.playOn(root, new Runnable() {
                @Override
                public void run() {
                    NormalDialog.super.dismiss();
                }
            });
        } else {
            super.dismiss();
        }
    }
}
