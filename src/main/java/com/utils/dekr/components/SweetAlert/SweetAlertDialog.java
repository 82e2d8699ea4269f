/*
 * Builds its whole layout in code in the constructor: a vertical LinearLayout holding the coloured
 * mark, the title, the content, and a row with the cancel and confirm buttons, all sized from a
 * 16dp padding. The setters return the dialog, so they can be chained before show(). The listener
 * fields are read only when a button is clicked, so a listener set after showing still applies.
 * changeAlertType indexes TYPE_COLORS with the type, so only the values 0 to 3 are accepted.
 */
package com.utils.dekr.components.SweetAlert;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A confirmation dialog: a mark coloured by the alert type, a title, a content text, a cancel
 * and a confirm button. A button calls its listener, or closes the dialog when it has none.
 */
public class SweetAlertDialog extends Dialog {

    /**
     * These values index TYPE_COLORS, so their order must match it.
     */
    public static final int NORMAL_TYPE = 0;
    public static final int ERROR_TYPE = 1;
    public static final int SUCCESS_TYPE = 2;
    public static final int WARNING_TYPE = 3;

    /**
     * Mark colours by type: none, red, green, orange.
     */
    private static final int[] TYPE_COLORS = {Color.TRANSPARENT, 0xFFD32F2F, 0xFF388E3C, 0xFFF57C00};

    private final View mark;
    private final TextView title;
    private final TextView content;
    private final Button cancel;
    private final Button confirm;
    private OnSweetClickListener cancelListener;
    private OnSweetClickListener confirmListener;

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }

    public SweetAlertDialog(Context context, int alertType) {
        super(context);
        // 16dp in pixels: at a density of 2 this gives pad = 32, and the mark is then a 96-pixel
        // square.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);
        mark = new View(context);
        root.addView(mark, new LinearLayout.LayoutParams(3 * pad, 3 * pad));
        title = new TextView(context);
        title.setTextSize(20);
        title.setGravity(Gravity.CENTER);
        root.addView(title);
        content = new TextView(context);
        content.setGravity(Gravity.CENTER);
        content.setPadding(0, pad / 2, 0, pad);
        root.addView(content);
        LinearLayout buttons = new LinearLayout(context);
        cancel = new Button(context);
        // The cancel button starts hidden and takes no space until showCancelButton(true).
        cancel.setVisibility(View.GONE);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time rather than captured when the button is
                // built.
                click(cancelListener);
            }
        });
        buttons.addView(cancel);
        confirm = new Button(context);
        // The confirm button is labelled with the platform's OK string until setConfirmText
        // replaces it.
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(confirmListener);
            }
        });
        buttons.addView(confirm);
        root.addView(buttons);
        setContentView(root);
        // This runs last because it needs mark to exist. A type outside 0 to 3 throws
        // ArrayIndexOutOfBoundsException here.
        changeAlertType(alertType);
    }

    /**
     * When a listener is set, the dialog stays open unless that listener dismisses it; when none
     * is set, the click dismisses the dialog.
     */
    private void click(OnSweetClickListener listener) {
        if (listener != null) {
            listener.onClick(this);
        } else {
            dismiss();
        }
    }

    public void changeAlertType(int alertType) {
        // A new oval is built on each call and takes the colour of the type.
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(TYPE_COLORS[alertType]);
        mark.setBackground(circle);
        // GONE rather than INVISIBLE, so in the normal type the title moves up into the mark's
        // space.
        mark.setVisibility(alertType == NORMAL_TYPE ? View.GONE : View.VISIBLE);
    }

    public SweetAlertDialog setTitleText(String text) {
        title.setText(text);
        return this;
    }

    public SweetAlertDialog setContentText(String text) {
        content.setText(text);
        return this;
    }

    public SweetAlertDialog setCancelText(String text) {
        cancel.setText(text);
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        confirm.setText(text);
        return this;
    }

    /**
     * Shows or hides the cancel button; when hidden, it takes no space in the button row.
     */
    public SweetAlertDialog showCancelButton(boolean show) {
        cancel.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        cancelListener = listener;
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        confirmListener = listener;
        return this;
    }
}
