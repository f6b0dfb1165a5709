/*
 * Backs a React Native view named "SSNLayout": a VGSTextInputLayout that wraps one masked, numeric
 * VGSEditText of nine digits, with a password toggle icon. createViewInstance builds the layout,
 * then the edit text, which is mapped to that layout, configured, added to it and passed to the
 * listener. Prop setters find the edit text through that map, and onDropViewInstance removes the
 * entry. getEditTextInstance and getFieldName refer to the most recently created edit text.
 */
package com.alneto.line.collect.field.ssn;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.InputType;
import android.util.TypedValue;
import android.view.inputmethod.EditorInfo;

import androidx.core.content.ContextCompat;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.google.android.material.textfield.TextInputLayout;
import com.alneto.line.collect.VGSCollectOnCreateViewInstanceListener;
import com.alneto.line.util.ResourceUtil;
import com.verygoodsecurity.vgscollect.view.card.validation.rules.VGSInfoRule;
import com.verygoodsecurity.vgscollect.widget.VGSEditText;
import com.verygoodsecurity.vgscollect.widget.VGSTextInputLayout;

import java.util.HashMap;
import java.util.Map;

public class SSNManager extends ViewGroupManager<VGSTextInputLayout> {

    private final VGSCollectOnCreateViewInstanceListener listener;
    private VGSTextInputLayout vgsTextInputLayout;
    private VGSEditText editText;
    /**
     * Each layout maps to its own edit text, so setters act on the right child even after the two
     * fields above point to a newer instance.
     */
    private final Map<VGSTextInputLayout, VGSEditText> editTexts = new HashMap<>();

    SSNManager(final VGSCollectOnCreateViewInstanceListener listener) {

        this.listener = listener;
    }

    @Override
    public String getName() {
        return "SSNLayout";
    }

    @Override
    protected VGSTextInputLayout createViewInstance(ThemedReactContext reactContext) {
        createVGSTextInputLayout(reactContext);
        createVGSEditText(reactContext);
        return vgsTextInputLayout;
    }

    @Override
    public void onDropViewInstance(VGSTextInputLayout view) {
        // The mapping is removed before the superclass's drop handling runs.
        editTexts.remove(view);
        super.onDropViewInstance(view);
    }

    private void createVGSTextInputLayout(ThemedReactContext reactContext) {
        vgsTextInputLayout = new VGSTextInputLayout(reactContext);
        // The single entry maps the focused state to transparent, so the box outline is
        // transparent while the field has focus.
        int[][] states = new int[][]{new int[]{android.R.attr.state_focused}};
        int[] colors = new int[]{Color.TRANSPARENT};
        ColorStateList colorsList = new ColorStateList(states, colors);
        vgsTextInputLayout.setBoxStrokeColorStateList(colorsList);
    }

    @ReactProp(name = "padding")
    public void setPadding(final VGSTextInputLayout view, final int padding) {
        final int idpPadding = ResourceUtil.convertPxToDp(view.getContext(), padding);
        // Left and right both get the converted value, while top and bottom are set to 0.
        editTexts.get(view).setPadding(idpPadding, 0, idpPadding, 0);
    }

    @ReactProp(name = "fontSize")
    public void setFontSize(final VGSTextInputLayout view, final int fontSize) {
        editTexts.get(view).setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
    }

    @ReactProp(name = "hintEnabled")
    public void setHintEnabled(final VGSTextInputLayout view, Boolean hintEnabled) {
        // A null prop counts as enabled, so only an explicit false hides the floating hint.
        view.setHintEnabled(hintEnabled == null || hintEnabled);
    }

    @ReactProp(name = "hint")
    public void setHint(final VGSTextInputLayout view, final String hint) {
        view.setHint(hint);
    }

    @ReactProp(name = "fieldName")
    public void setFieldName(final VGSTextInputLayout view, String fieldName) {
        editTexts.get(view).setFieldName(fieldName);
    }

    @ReactProp(name = "corners", defaultInt = 0)
    public void setBoxCornerRadius(final VGSTextInputLayout view, int corners) {
        view.setBoxCornerRadius(corners, corners, corners, corners);
    }

    @ReactProp(name = "boxStrokeColor")
    public void setBoxStrokeColor(final VGSTextInputLayout view, final int boxStrokeColor) {
        view.setBoxStrokeColor(Color.rgb(255, 255, 255));
    }

    @ReactProp(name = "isRequired")
    public void setIsRequired(final VGSTextInputLayout view, final boolean isRequired) {
        // createVGSEditText never calls setIsRequired, so this prop is the only place in this
        // class where the requirement is set.
        editTexts.get(view).setIsRequired(isRequired);
    }

    @ReactProp(name = "prefilledText")
    public void setText(final VGSTextInputLayout view, String text) {
        editTexts.get(view).setText(text);
    }

    private void createVGSEditText(ThemedReactContext reactContext) {
        editText = new VGSEditText(reactContext);
        // The edit text is mapped under the layout just created, because the prop setters receive
        // only the layout.
        editTexts.put(vgsTextInputLayout, editText);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
        // The password variation masks the digits, and the end icon set below lets the user toggle
        // their visibility.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        editText.setMaxLength(9);
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        vgsTextInputLayout.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
        vgsTextInputLayout.setPasswordVisibilityToggleTintList(ContextCompat.getColorStateList(reactContext, android.R.color.black));
        // This accepts nine digits whose first three start with 0–8 and are not 000 or 666, whose
        // middle two are not 00 and whose last four are not 0000; for example, 123456789 passes,
        // while 666123456, 900123456 and 123006789 fail.
        VGSInfoRule infoRule = new VGSInfoRule.ValidationBuilder()
                .setRegex("^(?!000|666)[0-8][0-9]{2}(?!00)[0-9]{2}(?!0000)[0-9]{4}$")
                .setAllowableMinLength(9)
                .setAllowableMaxLength(9)
                .build();
        editText.addRule(infoRule);
        vgsTextInputLayout.addView(editText);
        // The listener is called only after the edit text is configured and attached to its
        // layout.
        listener.onCreateViewInstance(editText);
    }

    public VGSEditText getEditTextInstance() {
        // This returns null before the first createViewInstance, and otherwise the latest edit
        // text, whichever layout is meant.
        return editText;
    }

    public String getFieldName() {
        // No edit text exists before the first view is created, so an empty string is returned.
        if (editText == null) {
            return "";
        }
        return editText.getFieldName();
    }
}
