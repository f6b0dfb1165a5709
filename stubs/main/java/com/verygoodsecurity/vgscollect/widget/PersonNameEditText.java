package com.verygoodsecurity.vgscollect.widget;

import android.content.Context;

import com.verygoodsecurity.vgscollect.view.InputFieldView;
import com.verygoodsecurity.vgscollect.view.card.validation.rules.PersonNameRule;

/**
 * Stand-in for the VGS collect library's person-name field (not served by any registry), written from the app's name
 * field manager. Nothing in the app asks a field whether its value is valid, so the rule set on it is taken and not
 * kept.
 */
public class PersonNameEditText extends InputFieldView {
    public PersonNameEditText(Context context) {
        super(context);
    }

    /**
     * The VGS field would validate its text by this rule.
     */
    public void setRule(PersonNameRule rule) {
    }
}
