package com.verygoodsecurity.vgscollect.widget;

import android.content.Context;

import com.verygoodsecurity.vgscollect.view.InputFieldView;
import com.verygoodsecurity.vgscollect.view.card.validation.rules.PersonNameRule;

/**
 * Stand-in for the VGS collect library's person-name field (not served by any registry), written from the app's name
 * field manager: the name is valid when it passes the rule set on it.
 */
public class PersonNameEditText extends InputFieldView {
    private PersonNameRule rule;

    public PersonNameEditText(Context context) {
        super(context);
    }

    public void setRule(PersonNameRule rule) {
        this.rule = rule;
    }

    @Override
    protected boolean isValidText(String text) {
        return rule == null || rule.isValid(text);
    }
}
