/*
 * Builds a passport number input for React Native from a VGSTextInputLayout that holds one
 * VGSEditText accepting exactly nine letters or digits. createViewInstance builds the layout first
 * and then the edit text. The edit text is attached to that layout, recorded in a map keyed by the
 * layout and handed to the listener given to the constructor. Prop setters that touch the text
 * find the edit text through that map, so each mounted view is configured on its own even though
 * the two instance fields are overwritten on every creation. onDropViewInstance removes the map
 * entry, while getEditTextInstance and getFieldName read only the most recently created edit text.
 */
package com.alneto.line.collect.field.passportnumber;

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

/**
 * React Native view manager for a passport number field: a VGSTextInputLayout wrapping one
 * VGSEditText. Both fields hold the most recently created instance; every prop setter below
 * writes to the view it is given.
 */
public class PassportNumberManager extends ViewGroupManager<VGSTextInputLayout> {

  /**
   * Set by createVGSTextInputLayout and read right after by createVGSEditText, which attaches the
   * new edit text to it; each new instance overwrites it.
   */
  private VGSTextInputLayout vgsTextInputLayout;
  private VGSEditText editText;
  /**
   * Maps each live layout to its own edit text; filled in createVGSEditText and emptied in
   * onDropViewInstance.
   */
  private final Map<VGSTextInputLayout, VGSEditText> editTexts = new HashMap<>();

  /**
   * Notified once per created edit text, after that edit text is configured and attached.
   */
  private final VGSCollectOnCreateViewInstanceListener listener;

  PassportNumberManager(final VGSCollectOnCreateViewInstanceListener listener) {
    this.listener = listener;
  }

  @NonNull
  @Override
  protected VGSTextInputLayout createViewInstance(@NonNull final ThemedReactContext reactContext) {
    // Order matters: createVGSEditText adds the edit text to the vgsTextInputLayout field and keys
    // the map on it, so the layout must already exist.
    createVGSTextInputLayout(reactContext);
    createVGSEditText(reactContext);
    return vgsTextInputLayout;
  }

  @Override
  public void onDropViewInstance(@NonNull VGSTextInputLayout view) {
    // Removing the entry stops the map from holding dropped layouts and their edit texts.
    editTexts.remove(view);
    super.onDropViewInstance(view);
  }

  private void createVGSTextInputLayout(final ThemedReactContext reactContext) {
    vgsTextInputLayout = new VGSTextInputLayout(reactContext);
    // A single state entry maps the focused state to a transparent box stroke.
    final int[][] states = new int[][]{
      new int[]{android.R.attr.state_focused}
    };

    final int[] stateColors = new int[]{
      Color.TRANSPARENT
    };

    final ColorStateList colorStateList = new ColorStateList(states, stateColors);
    vgsTextInputLayout.setBoxStrokeColorStateList(colorStateList);
  }

  @ReactProp(name = "padding")
  public void setPadding(final VGSTextInputLayout vgsTextInputLayout, final int padding) {
    // Like every setter that reads editTexts, this needs a layout made by createViewInstance and
    // not yet dropped; otherwise the lookup gives null and the next call throws
    // NullPointerException.
    VGSEditText editText = editTexts.get(vgsTextInputLayout);
    final int transformedValue = ResourceUtil.convertPxToDp(vgsTextInputLayout.getContext(), padding);
    // Only left padding is set; top, right and bottom are reset to 0.
    editText.setPadding(transformedValue, 0, 0, 0);
  }

  @ReactProp(name = "fontSize")
  public void setFontSize(final VGSTextInputLayout vgsTextInputLayout, final int fontSize) {
    VGSEditText editText = editTexts.get(vgsTextInputLayout);
    // Uses dip, the same unit as the default of 17 set in createVGSEditText.
    editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
  }

  @ReactProp(name = "hintEnabled")
  public void setHintEnabled(final VGSTextInputLayout vgsTextInputLayout, final Boolean isEnabled) {
    // A null value counts as enabled; only an explicit false hides the hint.
    vgsTextInputLayout.setHintEnabled(isEnabled == null || isEnabled);
  }

  @ReactProp(name = "hint")
  public void setHint(final VGSTextInputLayout vgsTextInputLayout, final String text) {
    vgsTextInputLayout.setHint(text);
  }

  @ReactProp(name = "fieldName")
  public void setFieldName(final VGSTextInputLayout vgsTextInputLayout, final String fieldName) {
    VGSEditText editText = editTexts.get(vgsTextInputLayout);
    editText.setFieldName(fieldName);
  }

  @ReactProp(name = "corners", defaultInt = 0)
  public void setBoxCornerRadius(final VGSTextInputLayout vgsTextInputLayout, final int cornerRadius) {
    vgsTextInputLayout.setBoxCornerRadius(cornerRadius, cornerRadius, cornerRadius, cornerRadius);
  }

  @ReactProp(name = "boxStrokeColor")
  public void setBoxStrokeColor(final VGSTextInputLayout vgsTextInputLayout, final int color) {
    // The one int fills all three channels, so the stroke is a grey: 128 gives 0xFF808080. Values
    // are expected in 0 to 255.
    vgsTextInputLayout.setBoxStrokeColor(Color.rgb(color, color, color));
  }

  @ReactProp(name = "prefilledText")
  public void setText(final VGSTextInputLayout vgsTextInputLayout, final String text) {
    VGSEditText editText = editTexts.get(vgsTextInputLayout);
    editText.setText(text);
  }

  @ReactProp(name = "focusAndShowKeyboard")
  public void setFocusAndShowKeyboard(final VGSTextInputLayout vgsTextInputLayout, final Boolean isTrue) {
    VGSEditText editText = editTexts.get(vgsTextInputLayout);
    // Both null and false leave focus and keyboard as they are.
    if (Boolean.TRUE.equals(isTrue)) {
      editText.requestFocus();
      // Posting defers showing the keyboard to the view's message queue, so it runs after
      // requestFocus has returned.
      editText.post(() -> editText.showKeyboard());
    }
  }

  @ReactProp(name = "prefillTextAndFocusAndShowKeyboard")
  public void setPrefillTextAndFocusAndShowKeyboard(final VGSTextInputLayout vgsTextInputLayout, final String text) {
    VGSEditText editText = editTexts.get(vgsTextInputLayout);
    // Unlike focusAndShowKeyboard, this always focuses, after replacing the text.
    editText.setText(text);
    editText.requestFocus();
    editText.post(() -> editText.showKeyboard());
  }

  @ReactProp(name = "isIMEActionDone")
  public void setIsIMEActionDone(final VGSTextInputLayout vgsTextInputLayout, final boolean isTrue) {
    VGSEditText editText = editTexts.get(vgsTextInputLayout);
    // false does nothing, so an IME action set earlier stays in place.
    if (isTrue) {
      editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
    }
  }

  private void createVGSEditText(final ThemedReactContext reactContext) {
    editText = new VGSEditText(reactContext);
    editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
    editText.setIsRequired(true);
    editText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    // Input stops at nine characters, and the rule below requires exactly nine letters or digits:
    // "AB1234567" passes, while "AB123456" and "AB12-4567" fail.
    editText.setMaxLength(9);
    editText.setHint("");

    final VGSInfoRule rule = new VGSInfoRule.ValidationBuilder()
      .setRegex("^[0-9a-zA-Z]{9}$")
      .setAllowableMinLength(9)
      .setAllowableMaxLength(9)
      .build();

    editText.addRule(rule);
    // Attach, record in the map, then notify, so the listener receives an edit text that is
    // already placed and findable by layout.
    vgsTextInputLayout.addView(editText);
    editTexts.put(vgsTextInputLayout, editText);

    this.listener.onCreateViewInstance(editText);
  }

  /**
   * Returns the latest created edit text only, or null before the first createViewInstance.
   */
  public VGSEditText getEditTextInstance() {
    return editText;
  }

  public String getFieldName() {
    // No view has been created yet, so an empty name is returned.
    if (editText == null) {
      return "";
    }
    return editText.getFieldName();
  }

  @NonNull
  @Override
  public String getName() {
    // The component name that React Native code uses to render this view.
    return "PassportNumberLayout";
  }
}
