package com.verygoodsecurity.vgscollect.widget;

import android.content.Context;
import android.text.InputFilter;

import com.verygoodsecurity.vgscollect.view.InputFieldView;
import com.verygoodsecurity.vgscollect.view.card.validation.rules.VGSInfoRule;

/**
 * Stand-in for the VGS collect library's free-form secure field (not served by any registry), written from the app's
 * field managers: typing stops at the maximum length. Nothing in the app asks a field whether its value is valid, so
 * the rules added are taken and not kept.
 */
public class VGSEditText extends InputFieldView {
    public VGSEditText(Context context) {
        super(context);
    }

    public void setMaxLength(int maxLength) {
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * In VGS, added rules decide whether the field's value is valid.
     */
    public void addRule(VGSInfoRule rule) {
    }
}
