package app.styleable;

import android.widget.EditText;

/**
 * Reads settings typed into input fields.
 */
public final class InputHelper {

    private InputHelper() {
    }

    /**
     * The field's trimmed text when it is not empty, else current (T is String).
     */
    @SuppressWarnings("unchecked")
    public static <T> T readInput(EditText input, T current) {
        String text = input.getText().toString().trim();
        return text.isEmpty() ? current : (T) text;
    }
}
