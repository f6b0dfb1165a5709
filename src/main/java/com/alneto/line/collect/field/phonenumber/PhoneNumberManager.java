/*
 * Builds a phone number input for React Native from a VGSTextInputLayout that wraps one
 * VGSEditText, limited to a numeric keyboard and validated as exactly ten digits.
 * createViewInstance builds the layout, then the edit text, which is attached to the layout,
 * stored in a map keyed by that layout and passed to the constructor's listener. Prop setters
 * reach the right edit text through editTextOf, so each mounted layout keeps its own settings even
 * though the instance fields always point at the newest one. onDropViewInstance clears the map
 * entry for a layout React Native discards.
 */
package com.alneto.line.collect.field.phonenumber;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.InputType;
import android.util.TypedValue;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.alneto.line.collect.VGSCollectOnCreateViewInstanceListener;
import com.alneto.line.util.ResourceUtil;
import com.verygoodsecurity.vgscollect.view.card.validation.rules.VGSInfoRule;
import com.verygoodsecurity.vgscollect.widget.VGSEditText;
import com.verygoodsecurity.vgscollect.widget.VGSTextInputLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * React Native view manager for a phone number field: a VGSTextInputLayout wrapping one
 * VGSEditText. Both fields hold the most recently created instance; every prop setter below
 * writes to the view it is given.
 */
public class PhoneNumberManager extends ViewGroupManager<VGSTextInputLayout> {

  /**
   * Written by createVGSTextInputLayout and consumed straight away by createVGSEditText; replaced
   * on each new instance.
   */
  private VGSTextInputLayout vgsTextInputLayout;
  private VGSEditText editText;
  /**
   * Called once per edit text, after configuration and attachment are complete.
   */
  private final VGSCollectOnCreateViewInstanceListener listener;
  /**
   * Per-layout lookup used by the prop setters; entries are added at creation and removed on drop.
   */
  private final Map<VGSTextInputLayout, VGSEditText> editTexts = new HashMap<>();

  PhoneNumberManager(final VGSCollectOnCreateViewInstanceListener listener) {
    this.listener = listener;
  }

  @NonNull
  @Override
  protected VGSTextInputLayout createViewInstance(@NonNull final ThemedReactContext reactContext) {
    // The layout has to exist before createVGSEditText, which adds the edit text to it and uses it
    // as the map key.
    createVGSTextInputLayout(reactContext);
    createVGSEditText(reactContext);
    return vgsTextInputLayout;
  }

  private void createVGSTextInputLayout(final ThemedReactContext reactContext) {
    vgsTextInputLayout = new VGSTextInputLayout(reactContext);
    final int[][] states = new int[][]{
      new int[]{android.R.attr.state_focused}
    };

    final int[] stateColors = new int[]{
      Color.TRANSPARENT
    };

    // The only state entry maps focused to a transparent box stroke.
    final ColorStateList colorStateList = new ColorStateList(states, stateColors);
    vgsTextInputLayout.setBoxStrokeColorStateList(colorStateList);
  }

  @ReactProp(name = "padding")
  public void setPadding(final VGSTextInputLayout vgsTextInputLayout, final int padding) {
    // Requires a layout from createViewInstance that has not been dropped; for any other layout
    // editTextOf returns null and the following call throws NullPointerException.
    final VGSEditText editText = editTextOf(vgsTextInputLayout);
    final int transformedValue = ResourceUtil.convertPxToDp(vgsTextInputLayout.getContext(), padding);
    // Sets the left padding alone; the other three sides become 0.
    editText.setPadding(transformedValue, 0, 0, 0);
  }

  @ReactProp(name = "fontSize")
  public void setFontSize(final VGSTextInputLayout vgsTextInputLayout, final int fontSize) {
    final VGSEditText editText = editTextOf(vgsTextInputLayout);
    // Measured in dip, matching the default of 17 applied at creation.
    editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
  }

  @ReactProp(name = "hintEnabled")
  public void setHintEnabled(final VGSTextInputLayout vgsTextInputLayout, final Boolean isEnabled) {
    // Treats null as true, so the hint is hidden only by an explicit false.
    vgsTextInputLayout.setHintEnabled(isEnabled == null || isEnabled);
  }

  @ReactProp(name = "hint")
  public void setHint(final VGSTextInputLayout vgsTextInputLayout, final String text) {
    vgsTextInputLayout.setHint(text);
  }

  @ReactProp(name = "fieldName")
  public void setFieldName(final VGSTextInputLayout vgsTextInputLayout, final String fieldName) {
    final VGSEditText editText = editTextOf(vgsTextInputLayout);
    editText.setFieldName(fieldName);
  }

  @ReactProp(name = "corners", defaultInt = 0)
  public void setBoxCornerRadius(final VGSTextInputLayout vgsTextInputLayout, final int cornerRadius) {
    vgsTextInputLayout.setBoxCornerRadius(cornerRadius, cornerRadius, cornerRadius, cornerRadius);
  }

  @ReactProp(name = "boxStrokeColor")
  public void setBoxStrokeColor(final VGSTextInputLayout vgsTextInputLayout, final int color) {
    // All three channels take the same int, which makes a grey: 64 gives 0xFF404040. Values are
    // expected in 0 to 255.
    vgsTextInputLayout.setBoxStrokeColor(Color.rgb(color, color, color));
  }

  @ReactProp(name = "prefilledText")
  public void setText(final VGSTextInputLayout vgsTextInputLayout, final String text) {
    final VGSEditText editText = editTextOf(vgsTextInputLayout);
    editText.setText(text);
  }

  @ReactProp(name = "focusAndShowKeyboard")
  public void setFocusAndShowKeyboard(final VGSTextInputLayout vgsTextInputLayout, final Boolean isTrue) {
    final VGSEditText editText = editTextOf(vgsTextInputLayout);
    // A null or false value skips both focusing and the keyboard.
    if (Boolean.TRUE.equals(isTrue)) {
      editText.requestFocus();
      // showKeyboard is posted to the view's queue, so it runs once requestFocus has returned.
      editText.post(() -> editText.showKeyboard());
    }
  }

  @ReactProp(name = "prefillTextAndFocusAndShowKeyboard")
  public void setPrefillTextAndFocusAndShowKeyboard(final VGSTextInputLayout vgsTextInputLayout, final String text) {
    final VGSEditText editText = editTextOf(vgsTextInputLayout);
    // Always focuses and opens the keyboard, once the new text is in place.
    editText.setText(text);
    editText.requestFocus();
    editText.post(() -> editText.showKeyboard());
  }

  @ReactProp(name = "isIMEActionDone")
  public void setIsIMEActionDone(final VGSTextInputLayout vgsTextInputLayout, final boolean isTrue) {
    final VGSEditText editText = editTextOf(vgsTextInputLayout);
    // false leaves any previously set IME action untouched.
    if (isTrue) {
      editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
    }
  }

  private void createVGSEditText(final ThemedReactContext reactContext) {
    editText = new VGSEditText(reactContext);
    editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
    editText.setIsRequired(true);
    // Restricts the soft keyboard to numbers.
    editText.setInputType(InputType.TYPE_CLASS_NUMBER);
    editText.setMaxLength(10);
    editText.setHint("");
    // The regex accepts any run of digits, including none, while the length bounds of 10 narrow it
    // to exactly ten: "0123456789" passes, while "012345678" fails on length.
    final VGSInfoRule rule = new VGSInfoRule.ValidationBuilder()
      .setRegex("^[0-9]*$")
      .setAllowableMinLength(10)
      .setAllowableMaxLength(10)
      .build();

    editText.addRule(rule);
    // The edit text is placed and recorded before the listener sees it.
    vgsTextInputLayout.addView(editText);
    editTexts.put(vgsTextInputLayout, editText);

    this.listener.onCreateViewInstance(editText);
  }

  /**
   * Gives only the most recently created edit text, or null if none has been created.
   */
  public VGSEditText getEditTextInstance() {
    return editText;
  }

  /**
   * Returns null for a layout never created here or already dropped.
   */
  private VGSEditText editTextOf(final VGSTextInputLayout layout) {
    return editTexts.get(layout);
  }

  @Override
  public void onDropViewInstance(@NonNull final VGSTextInputLayout view) {
    // Drops the entry so the map no longer holds the discarded layout and its edit text.
    editTexts.remove(view);
    super.onDropViewInstance(view);
  }

  public String getFieldName() {
    // Returns an empty string until the first view exists.
    if (editText == null) {
      return "";
    }
    return editText.getFieldName();
  }

  @NonNull
  @Override
  public String getName() {
    // Name under which React Native code refers to this component.
    return "PhoneNumberLayout";
  }
}
