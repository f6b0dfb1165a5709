package com.verygoodsecurity.vgscollect.view;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Stand-in for the secure-field base view of the VGS collect library (not served by any registry), written from the
 * app's field managers and their listener: an EditText that keeps its field name and required flag, can raise the
 * soft keyboard, and checks its text against the rules of its kind (isValid).
 */
public abstract class InputFieldView extends EditText {
    private String fieldName = "";
    private boolean isRequired;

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
        this.isRequired = isRequired;
    }

    public void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
    }

    /** An empty field is valid unless it is required; any other text must pass the checks of the field's kind. */
    public boolean isValid() {
        String text = getText().toString();
        if (text.isEmpty()) return !isRequired;
        return isValidText(text);
    }

    protected abstract boolean isValidText(String text);
}
