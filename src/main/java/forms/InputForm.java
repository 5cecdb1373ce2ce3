package forms;

import android.widget.EditText;

/**
 * The two inputs of the filter dialog (app.callback.ResponseCallbackE 10).
 */
public class InputForm {
    public EditText primaryInput, secondaryInput;
}
