package com.verygoodsecurity.vgscollect.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Stand-in for the VGS collect library's text input layout (not served by any registry), written from the app's field
 * managers: a vertical layout with a hint label above the field it holds, drawn in a box whose stroke colour follows
 * the focus of the field and whose corners are rounded as set; with the password-toggle end icon it adds a button
 * that shows or masks the field's text.
 */
public class VGSTextInputLayout extends LinearLayout {
    private static final int[] FOCUSED = {android.R.attr.state_focused};

    private final TextView label;
    private final GradientDrawable box = new GradientDrawable();
    private ColorStateList strokeColors = ColorStateList.valueOf(Color.GRAY);
    private boolean hintEnabled = true;
    private View endIcon;

    public VGSTextInputLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // the box takes the focused state of the field inside it
        setAddStatesFromChildren(true);
        label = new TextView(context);
        label.setVisibility(GONE);
        addView(label);
        setBackground(box);
        setBoxStrokeColorStateList(strokeColors);
    }

    /** Views added later go before the end icon, so the icon stays last. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (index < 0 && endIcon != null) index = indexOfChild(endIcon);
        super.addView(child, index, params);
    }

    public void setBoxStrokeColorStateList(ColorStateList colors) {
        strokeColors = colors;
        box.setStroke(Math.round(getResources().getDisplayMetrics().density), strokeColors);
    }

    /** The stroke colour in every state that the stroke colour list does not name. */
    public void setBoxStrokeColor(int color) {
        // Keeps the focused colour and sets every other state, whereas Material's TextInputLayout
        // takes this colour as the focused stroke only.
        int focused = strokeColors.getColorForState(FOCUSED, color);
        setBoxStrokeColorStateList(new ColorStateList(new int[][]{FOCUSED, {}}, new int[]{focused, color}));
    }

    public void setBoxCornerRadius(float topStart, float topEnd, float bottomEnd, float bottomStart) {
        box.setCornerRadii(new float[]{topStart, topStart, topEnd, topEnd, bottomEnd, bottomEnd, bottomStart, bottomStart});
    }

    /**
     * Shown as a fixed label above, whereas Material's TextInputLayout draws the hint inside the
     * empty field and floats it up on focus.
     */
    public void setHint(String hint) {
        label.setText(hint);
        updateLabel();
    }

    public void setHintEnabled(boolean enabled) {
        hintEnabled = enabled;
        updateLabel();
    }

    private void updateLabel() {
        label.setVisibility(hintEnabled && label.getText().length() > 0 ? VISIBLE : GONE);
    }

    public void setEndIconMode(int mode) {
        // Other modes change nothing and each toggle call adds one more button, whereas Material's
        // TextInputLayout swaps its single end icon for the given mode.
        if (mode != TextInputLayout.END_ICON_PASSWORD_TOGGLE) return;
        ImageButton toggle = new ImageButton(getContext());
        // plain placeholder art: one solid round shape
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.WHITE);
        dot.setSize(24, 24);
        toggle.setImageDrawable(dot);
        toggle.setOnClickListener(v -> {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) instanceof EditText) {
                    EditText field = (EditText) getChildAt(i);
                    field.setTransformationMethod(field.getTransformationMethod() instanceof PasswordTransformationMethod
                            ? null : PasswordTransformationMethod.getInstance());
                }
            }
        });
        addView(toggle);
        endIcon = toggle;
    }

    public void setPasswordVisibilityToggleTintList(ColorStateList tint) {
        if (endIcon instanceof ImageButton) ((ImageButton) endIcon).setImageTintList(tint);
    }
}
