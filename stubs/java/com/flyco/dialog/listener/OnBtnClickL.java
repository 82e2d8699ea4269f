/*
 * Stand-in for com.flyco.dialog.listener.OnBtnClickL (FlycoDialog is not served): a dialog
 * button's click.
 */
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
