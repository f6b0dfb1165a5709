/*
 * Builds and configures a React Native view that wraps one secure text field for a 12-digit
 * account number inside a styled input layout. createViewInstance makes the layout first and then
 * the field. The field is added to that layout, stored in a map keyed by the layout and handed to
 * the listener. The @ReactProp setters look the field up in that map, so each one acts on the
 * layout React passes in rather than on the latest one. onDropViewInstance removes the map entry
 * when React discards the view.
 */
package com.alneto.line.collect.field.accountnumber;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.InputType;
import android.util.TypedValue;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.alneto.line.collect.VGSCollectOnCreateViewInstanceListener;
import com.alneto.line.util.ResourceUtil;
import com.verygoodsecurity.vgscollect.view.card.validation.rules.VGSInfoRule;
import com.verygoodsecurity.vgscollect.widget.VGSEditText;
import com.verygoodsecurity.vgscollect.widget.VGSTextInputLayout;

/** BankAccountNumberManager is a view manager class that creates and configures BankAccountNumberLayout views */
public class BankAccountNumberManager extends ViewGroupManager<VGSTextInputLayout> {

    /**
     * Receives each newly created field right after it is attached to its layout and stored in
     * editTexts.
     */
    private final VGSCollectOnCreateViewInstanceListener listener;
    /**
     * Hold the latest created layout and field; every prop setter below writes to the field of the
     * layout it was called with.
     */
    private VGSTextInputLayout vgsTextInputLayout;
    private VGSEditText editText;
    /**
     * Holds one entry per live layout: it is added when the field is created and removed in
     * onDropViewInstance. Every field setter depends on it to reach the right field.
     */
    private final Map<VGSTextInputLayout, VGSEditText> editTexts = new HashMap<>();

    /**
     * Package-private, so instances can only be made from within this package.
     */
    BankAccountNumberManager(VGSCollectOnCreateViewInstanceListener listener) {
        this.listener = listener;
    }

    /**
     * The order matters because field creation adds the field to vgsTextInputLayout and uses it as
     * the map key, so the layout has to exist first.
     */
    @Override
    protected VGSTextInputLayout createViewInstance(@NonNull ThemedReactContext reactContext) {
        createVGSTextInputLayout(reactContext);
        createVGSEditText(reactContext);
        return vgsTextInputLayout;
    }

    /**
     * Removing the entry before the default teardown stops the map from holding on to the
     * discarded layout and its field.
     */
    @Override
    public void onDropViewInstance(@NonNull VGSTextInputLayout view) {
        editTexts.remove(view);
        super.onDropViewInstance(view);
    }

    private void createVGSTextInputLayout(ThemedReactContext reactContext) {
        vgsTextInputLayout = new VGSTextInputLayout(reactContext);

        // Creates transparent border color
        ColorStateList colorStateList = new ColorStateList(new int[][] {new int[] {android.R.attr.state_focused}}, new int[] {Color.TRANSPARENT});
        // The list's only state is focused, mapped to transparent, so the box stroke is invisible
        // while the field has focus.
        vgsTextInputLayout.setBoxStrokeColorStateList(colorStateList);
    }

    /**
     * Only the left side gets the converted value; top, right and bottom are set to 0. Like every
     * field setter here, this needs the layout to still be in editTexts, or the lookup yields
     * null.
     */
    @ReactProp(name = "padding")
    public void setPadding(VGSTextInputLayout textInputLayout, int pPadding) {
        VGSEditText editText = editTexts.get(textInputLayout);
        int padding = ResourceUtil.convertPxToDp(textInputLayout.getContext(), pPadding);
        editText.setPadding(padding, 0, 0, 0);
    }

    @ReactProp(name = "fontSize")
    public void setFontSize(VGSTextInputLayout textInputLayout, int pFontSize) {
        VGSEditText editText = editTexts.get(textInputLayout);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, pFontSize);
    }

    /**
     * A null prop counts as enabled, so clearing it on the JS side turns the hint back on.
     */
    @ReactProp(name = "hintEnabled")
    public void setHintEnabled(VGSTextInputLayout textInputLayout, Boolean pHintEnabled) {
        textInputLayout.setHintEnabled(pHintEnabled == null || pHintEnabled);
    }

    @ReactProp(name = "hint")
    public void setHint(VGSTextInputLayout textInputLayout, String pHint) {
        textInputLayout.setHint(pHint);
    }

    @ReactProp(name = "fieldName")
    public void setFieldName(VGSTextInputLayout textInputLayout, String fieldName) {
        VGSEditText editText = editTexts.get(textInputLayout);
        editText.setFieldName(fieldName);
    }

    /**
     * One value sets all four corner radii. When the prop is unset React passes the default 0,
     * which gives square corners.
     */
    @ReactProp(defaultInt = 0, name = "corners")
    public void setBoxCornerRadius(VGSTextInputLayout textInputLayout, int corners) {
        textInputLayout.setBoxCornerRadius(corners, corners, corners, corners);
    }

    /**
     * The single int is used for red, green and blue alike, so 200 becomes the grey rgb(200, 200,
     * 200).
     */
    @ReactProp(name = "boxStrokeColor")
    public void setBoxStrokeColor(VGSTextInputLayout textInputLayout, int pBoxStrokeColor) {
        textInputLayout.setBoxStrokeColor(Color.rgb(pBoxStrokeColor, pBoxStrokeColor, pBoxStrokeColor));
    }

    @ReactProp(name = "prefilledText")
    public void setText(VGSTextInputLayout vgsTextInputLayout, String pPrefilledText) {
        VGSEditText editText = editTexts.get(vgsTextInputLayout);
        editText.setText(pPrefilledText);
    }

    /**
     * Null or false does nothing. The keyboard call is posted, so it runs on a later UI-thread
     * pass after focus has been requested.
     */
    @ReactProp(name = "focusAndShowKeyboard")
    public void setFocusAndShowKeyboard(VGSTextInputLayout vgsTextInputLayout, Boolean pFocusAndShowKeyboard) {
        VGSEditText editText = editTexts.get(vgsTextInputLayout);
        if (Boolean.TRUE.equals(pFocusAndShowKeyboard)) {
            editText.requestFocus();
            editText.post(() -> editText.showKeyboard());
        }
    }

    /**
     * Unlike focusAndShowKeyboard, this always takes focus and opens the keyboard, whatever text
     * arrives.
     */
    @ReactProp(name = "prefillTextAndFocusAndShowKeyboard")
    public void setPrefillTextAndFocusAndShowKeyboard(VGSTextInputLayout vgsTextInputLayout, String pPrefillTextAndFocusAndShowKeyboard) {
        VGSEditText editText = editTexts.get(vgsTextInputLayout);
        editText.setText(pPrefillTextAndFocusAndShowKeyboard);
        editText.requestFocus();
        editText.post(() -> editText.showKeyboard());
    }

    /**
     * False leaves the current IME options as they are and does not reset them.
     */
    @ReactProp(name = "isIMEActionDone")
    public void setIsIMEActionDone(VGSTextInputLayout vgsTextInputLayout, boolean pIMEActionDone) {
        VGSEditText editText = editTexts.get(vgsTextInputLayout);
        if (pIMEActionDone) editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
    }

    /**
     * Applies the defaults before any props arrive: 17 dip text, a required value, numeric input
     * and an empty hint.
     */
    private void createVGSEditText(ThemedReactContext reactContext) {
        editText = new VGSEditText(reactContext);

        editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        editText.setIsRequired(true);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);

        // This one length drives the max length, the regex and both rule bounds, so changing it
        // keeps all four in step.
        int validNumericStringLength = 12;

        editText.setMaxLength(validNumericStringLength);
        editText.setHint("");

        // With 12 the pattern is ^[0-9]{12}$. For example, "123456789012" passes, "12345" fails on
        // length and "12345678901a" fails on the letter.
        String validNumericStringRegex = "^[0-9]{" + validNumericStringLength + "}$";
        VGSInfoRule numericCharRule = new VGSInfoRule.ValidationBuilder()
                .setRegex(validNumericStringRegex)
                .setAllowableMinLength(validNumericStringLength)
                .setAllowableMaxLength(validNumericStringLength)
                .build();

        editText.addRule(numericCharRule);
        vgsTextInputLayout.addView(editText);
        // This must run after vgsTextInputLayout is set, because the key is the layout created
        // just before.
        editTexts.put(vgsTextInputLayout, editText);

        listener.onCreateViewInstance(editText);
    }

    /**
     * Returns the most recently created field, not the field of any given layout, and null before
     * the first view is created.
     */
    public VGSEditText getEditTextInstance() {
        return editText;
    }

    /**
     * Gives an empty string before any field exists; otherwise it reports the name of the latest
     * field only.
     */
    public String getFieldName() {
        if (editText == null) return "";
        return editText.getFieldName();
    }

    @NonNull
    @Override
    public String getName() {
        // React Native resolves this manager by this name, so the JS component must use the same
        // string.
        return "BankAccountNumberLayout";
    }
}
