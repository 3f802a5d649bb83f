/*
 * Handles the two buttons of GeneratorActivity's format picker, chosen by mode. Mode 0 dismisses
 * the dialog and regenerates the code. Any other mode takes the clicked index as the new format,
 * shows its name and switches the input field between text and numeric input. For numeric formats
 * it first clears text that does not match the numeric pattern. Both paths end by calling
 * generateCode.
 */
package app.ui;

import android.content.DialogInterface;
import android.text.InputType;

import com.ralsatec.qrscanner7.GeneratorActivity;

import java.util.regex.Pattern;

import app.consent.FormatUtils;

import timber.log.Timber;
import com.ralsatec.qrscanner7.R;

public final class SelectTypeClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final GeneratorActivity activity;

    public SelectTypeClickListener(GeneratorActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        switch (mode) {
            case 0: {
                Timber.d("openSelectType() cancel which: %s", i);
                dialog.dismiss();
                int defaultFlag = GeneratorActivity.DEFAULT_FORMAT;
                activity.generateCode();
                return;
            }
            default: {
                boolean isSupportString = false;
                Timber.d("openSelectType() OK which: %s", i);
                int defaultFlag = GeneratorActivity.DEFAULT_FORMAT;
                // Here the which argument is the index of the chosen entry in formatNames, so it
                // must be a valid index into that list.
                activity.formatIndex = i;
                String str = (String) activity.formatNames.get(i);
                activity.typeLabel.setText(str);
                // Only format indexes 0, 1, 4, 5 and 6 accept free text; every other index gets
                // numeric input.
                if (activity.formatIndex == 0 || activity.formatIndex == 1 || activity.formatIndex == 4 || activity.formatIndex == 5 || activity.formatIndex == 6) {
                    isSupportString = true;
                }
                Timber.d("isSupportString: %s", isSupportString);
                if (isSupportString) {
                    activity.inputField.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    String trim = activity.inputField.getText().toString().trim();
                    boolean matches;
                    if (trim == null) {
                        Pattern numericPattern = FormatUtils.NUMBER_PATTERN;
                        matches = false;
                    } else {
                        // The whole trimmed text must match FormatUtils.NUMBER_PATTERN to be kept;
                        // text that fails is cleared before numeric input is enforced.
                        matches = FormatUtils.NUMBER_PATTERN.matcher(trim).matches();
                    }
                    if (!matches) {
                        // keeps the text watcher from regenerating while the field is cleared
                        activity.initialized = true;
                        activity.inputField.setText("");
                        // The placeholder image replaces the old code image, so nothing stale is
                        // shown while the field is empty.
                        activity.qrImageView.setImageDrawable(activity.activity.getDrawable(R.drawable.generator_empty));
                        activity.initialized = false;
                    }
                    activity.inputField.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
                // Regenerates with the new format even when the field was just cleared.
                activity.generateCode();
                return;
            }
        }
    }
}
