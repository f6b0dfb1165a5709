/*
 * Builds the native email-entry view for React Native, an outlined VGSTextInputLayout holding one
 * VGSEditText that checks its text against an email pattern. createViewInstance first makes the
 * layout and then the field, records the pair in a map and passes the field to the listener. Each
 * prop setter looks up the field through the layout React gives it, so setters work only on views
 * this manager created and has not yet dropped.
 */
package com.alneto.line.collect.field.email;

import static android.util.TypedValue.COMPLEX_UNIT_DIP;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.InputType;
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
 * One manager backs every EmailLayout view but keeps only the last created layout and field. Each
 * createViewInstance replaces both, and the prop setters below act on the field of the view given.
 */
public class EmailManager extends ViewGroupManager<VGSTextInputLayout> {

  /**
   * Set by createVGSTextInputLayout; createVGSEditText reads it to attach the new field, so the
   * layout must exist first.
   */
  private VGSTextInputLayout vgsTextInputLayout;

  private VGSEditText editText;

  /**
   * Maps each live layout to its own field so that prop setters reach the right field even after
   * later views have replaced editText.
   */
  private final Map<VGSTextInputLayout, VGSEditText> editTexts = new HashMap<>();

  private final VGSCollectOnCreateViewInstanceListener listener;

  EmailManager(VGSCollectOnCreateViewInstanceListener listener) {
    this.listener = listener;
  }


  @NonNull
  @Override
  protected VGSTextInputLayout createViewInstance(@NonNull ThemedReactContext reactContext) {
    // The order matters: createVGSEditText adds the field to vgsTextInputLayout and uses it as the
    // map key.
    createVGSTextInputLayout(reactContext);
    createVGSEditText(reactContext);
    return vgsTextInputLayout;
  }

  @Override
  public void onDropViewInstance(@NonNull VGSTextInputLayout view) {
    // Removing the entry lets the map drop the layout and field once React discards the view.
    editTexts.remove(view);
    super.onDropViewInstance(view);
  }

  private void createVGSTextInputLayout(@NonNull ThemedReactContext reactContext) {
    vgsTextInputLayout = new VGSTextInputLayout(reactContext);
    // The stroke color list covers only the focused state, which it maps to transparent.
    int[][] states = {{android.R.attr.state_focused}};
    int[] colors = {Color.TRANSPARENT};
    ColorStateList colorStateList = new ColorStateList(states, colors);
    vgsTextInputLayout.setBoxStrokeColorStateList(colorStateList);
  }

  @ReactProp(name = "padding")
  public void setPadding(@NonNull VGSTextInputLayout v, int padding) {
    // The prop value passes through ResourceUtil.convertPxToDp, and the result is applied to the
    // left and right sides only, with top and bottom set to 0.
    padding = ResourceUtil.convertPxToDp(v.getContext(),padding);
    editTexts.get(v).setPadding(padding,0,padding,0);
  }

  @ReactProp(name = "fontSize")
  public void setFontSize(VGSTextInputLayout view, @NonNull int fontSize) {
    editTexts.get(view).setTextSize(COMPLEX_UNIT_DIP, fontSize);
  }

  @ReactProp(name = "hintEnabled")
  public void setHintEnabled(@NonNull VGSTextInputLayout v, Boolean value) {
    // A missing (null) prop counts as enabled, and only an explicit false hides the hint.
    v.setHintEnabled(value == null || value);
  }

  @ReactProp(name = "hint")
  public void setHint(@NonNull VGSTextInputLayout v, String value) {
    v.setHint(value);
  }

  @ReactProp(name = "fieldName")
  public void setFieldName(VGSTextInputLayout v, @NonNull String fieldName) {
    editTexts.get(v).setFieldName(fieldName);
  }

  @ReactProp(name = "corners", defaultInt = 0)
  public void setBoxCornerRadius(@NonNull VGSTextInputLayout v, int corners) {
    v.setBoxCornerRadius(corners, corners, corners, corners);
  }

  @ReactProp(name = "boxStrokeColor")
  public void setBoxStrokeColor(@NonNull VGSTextInputLayout v, int boxStrokeColor) {
    // One number gives a grey with all three channels equal: 128 becomes rgb(128,128,128), or
    // 0xFF808080.
    v.setBoxStrokeColor(Color.rgb(boxStrokeColor, boxStrokeColor, boxStrokeColor));
  }

  @ReactProp(name = "prefilledText")
  public void setText(@NonNull VGSTextInputLayout v, String value) {
    editTexts.get(v).setText(value);
  }

  @ReactProp(name = "isRequired")
  public void setIsRequired(@NonNull VGSTextInputLayout v, boolean value) {
    editTexts.get(v).setIsRequired(value);
  }

  @ReactProp(name = "prefillTextAndFocusAndShowKeyboard")
  public void setPrefillTextAndFocusAndShowKeyboard(VGSTextInputLayout v, @NonNull String shouldBeFocused) {
    VGSEditText field = editTexts.get(v);
    field.setText(shouldBeFocused);
    field.requestFocus();
    // post queues showKeyboard to run after the focus request has been handled on the UI thread.
    field.post(() -> field.showKeyboard());
  }


  @ReactProp(name = "isIMEActionDone")
  public void setIsIMEActionDone(@NonNull VGSTextInputLayout v, boolean isDone) {
    // False leaves the current IME options unchanged instead of clearing a done action set
    // earlier.
    if (isDone) {
      editTexts.get(v).setImeOptions(EditorInfo.IME_ACTION_DONE);
    }
  }


  private void createVGSEditText(@NonNull ThemedReactContext reactContext) {
    editText = new VGSEditText(reactContext);
    editText.setTextSize(COMPLEX_UNIT_DIP, 17);
    editText.setInputType(
        InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
    vgsTextInputLayout.addView(editText);
    editTexts.put(vgsTextInputLayout, editText);
    VGSInfoRule vgsInfoRule = new VGSInfoRule.ValidationBuilder()
        .setRegex("[0-9a-zA-Z._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}")
        .build();
    // The listener gets the field only after its input type, layout and rule are set.
    editText.addRule(vgsInfoRule);
    // Send editText instance to VGSCollect instance
    listener.onCreateViewInstance(editText);
  }

  public VGSEditText  getEditTextInstance(){
    // Returns the field from the most recent createViewInstance, or null if no view has been
    // created yet.
    return editText;
  }

  @NonNull
  public String getFieldName() {
    // Gives an empty string before any view exists, never null.
    if (editText == null) return "";
    return editText.getFieldName();
  }

  @NonNull
  @Override
  public String getName() {
    // React Native uses this name to find the manager from JavaScript.
    return "EmailLayout";
  }
}
