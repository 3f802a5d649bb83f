/*
 * Text watcher shared by two screens, chosen by mode. With mode 0 each text change asks
 * GeneratorActivity to regenerate its code unless its initialized flag is set. With any other
 * mode, SaveEditActivity's save button is enabled only while the text is non-empty. The before and
 * after callbacks do nothing.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.ralsatec.qrscanner7.GeneratorActivity;
import com.ralsatec.qrscanner7.SaveEditActivity;

import timber.log.Timber;

public final class InputTextWatcher implements TextWatcher {
    public final int mode;
    public final BaseAppCompatActivity host;

    public InputTextWatcher(BaseAppCompatActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    private void handleEditableAfter(Editable editable) {
    }

    private void handleEditableBefore(Editable editable) {
    }

    private void handleTextChange(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void handleTextBefore(int i, int i2, int i3, CharSequence charSequence) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        int mode = this.mode;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        int mode = this.mode;
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (mode) {
            case 0:
                Timber.d("onTextChanged() etStock : " + s.toString().trim() + "  length : " + s.length() + "  isTextChangedListener : ");
                GeneratorActivity generator = (GeneratorActivity) host;
                // The initialized flag is set while code elsewhere changes the field, so a change
                // it makes itself does not trigger a regeneration.
                if (!generator.initialized) {
                    generator.generateCode();
                    return;
                }
                return;
            default:
                Timber.d("at onTextChanged  count:" + count + "   s:" + s);
                SaveEditActivity saveEdit = (SaveEditActivity) host;
                // For example, clearing the field gives length 0 and setState(false); typing one
                // character gives setState(true).
                saveEdit.saveButton.setState(s.length() > 0);
                return;
        }
    }
}
