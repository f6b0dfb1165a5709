package com.verygoodsecurity.vgscollect.widget;

import android.content.Context;
import android.text.InputFilter;

import com.verygoodsecurity.vgscollect.view.InputFieldView;
import com.verygoodsecurity.vgscollect.view.card.validation.rules.VGSInfoRule;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the VGS collect library's free-form secure field (not served by any registry), written from the app's
 * field managers: typing stops at the maximum length, and the text is valid when it passes every rule added.
 */
public class VGSEditText extends InputFieldView {
    private final List<VGSInfoRule> rules = new ArrayList<>();

    public VGSEditText(Context context) {
        super(context);
    }

    public void setMaxLength(int maxLength) {
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void addRule(VGSInfoRule rule) {
        rules.add(rule);
    }

    @Override
    protected boolean isValidText(String text) {
        for (VGSInfoRule rule : rules) {
            if (!rule.isValid(text)) return false;
        }
        return true;
    }
}
