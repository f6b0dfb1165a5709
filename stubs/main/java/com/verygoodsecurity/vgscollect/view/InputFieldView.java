/*
 * Unlike the VGS field, which hides typed data from the app, getText here returns it.
 */
package com.verygoodsecurity.vgscollect.view;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Stand-in for the secure-field base view of the VGS collect library (not served by any registry), written from the
 * app's field managers and their listener: an EditText that keeps its field name and can raise the soft keyboard.
 * Nothing in the app asks a field whether its value is valid, so the required flag is taken and not kept.
 */
public abstract class InputFieldView extends EditText {
    private String fieldName = "";

    public InputFieldView(Context context) {
        super(context);
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setIsRequired(boolean isRequired) {
    }

    public void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
    }
}
