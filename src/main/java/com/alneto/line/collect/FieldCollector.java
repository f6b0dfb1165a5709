/*
 * Records secure input fields as view managers create them, and finds them again by field name.
 */
package com.alneto.line.collect;

import com.verygoodsecurity.vgscollect.view.InputFieldView;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's one VGSCollectOnCreateViewInstanceListener, shared by every field package: it keeps each secure field
 * that a view manager creates, to be found by the field name that its fieldName prop gives it.
 */
public class FieldCollector implements VGSCollectOnCreateViewInstanceListener {
    private final List<InputFieldView> fields = new ArrayList<>();

    @Override
    public void onCreateViewInstance(InputFieldView inputFieldView) {
        // Appended in creation order and never removed, so the list holds every field ever
        // created.
        fields.add(inputFieldView);
    }

    /** The newest field with this name, or null. */
    public InputFieldView getField(String fieldName) {
        // Searching from the end returns the newest match. fieldName must not be null, since
        // equals is called on it.
        for (int i = fields.size() - 1; i >= 0; i--) {
            if (fieldName.equals(fields.get(i).getFieldName())) return fields.get(i);
        }
        return null;
    }
}
