package app.ui;

import android.content.DialogInterface;

import com.ralsatec.qrscanner7.GeneratorActivity;

import java.util.regex.Pattern;

import app.consent.FormatUtils;

import timber.log.Timber;
import com.ralsatec.qrscanner7.R;

/**
 * mode 0 handles the cancel button; any other mode handles a choice, where which is the chosen
 * format index.
 */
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
                GeneratorActivity this$0 = activity;
                Timber.d("openSelectType() cancel which: %s", i);
                dialog.dismiss();
                int defaultFlag = GeneratorActivity.DEFAULT_FORMAT;
                this$0.generateCode2();
                return;
            }
            default: {
                GeneratorActivity this$02 = activity;
                boolean isSupportString = false;
                Timber.d("openSelectType() OK which: %s", i);
                int defaultFlag = GeneratorActivity.DEFAULT_FORMAT;
                // i must be a valid index into formatNames, or get throws
                // IndexOutOfBoundsException.
                this$02.formatIndex = i;
                String str = (String) this$02.formatNames.get(i);
                this$02.typeLabel.setText(str);
                // Formats 0, 1, 4, 5 and 6 take free text; every other format takes digits only.
                if (this$02.formatIndex == 0 || this$02.formatIndex == 1 || this$02.formatIndex == 4 || this$02.formatIndex == 5 || this$02.formatIndex == 6) {
                    isSupportString = true;
                }
                Timber.d("isSupportString: %s", isSupportString);
                if (isSupportString) {
                    // 1 is InputType.TYPE_CLASS_TEXT.
                    this$02.inputField.setInputType(1);
                } else {
                    String trim = this$02.inputField.getText().toString().trim();
                    boolean matches;
                    if (trim == null) {
                        Pattern numericPattern = FormatUtils.NUMBER_PATTERN;
                        matches = false;
                    } else {
                        matches = FormatUtils.NUMBER_PATTERN.matcher(trim).matches();
                    }
                    // Text that fails the numeric pattern is cleared and the image reset before
                    // the field switches to number input.
                    if (!matches) {
                        // keeps the text watcher from regenerating while the field is cleared
                        this$02.initialized = true;
                        this$02.inputField.setText("");
                        this$02.qrImageView.setImageDrawable(this$02.activity.getDrawable(R.drawable.generator_empty));
                        this$02.initialized = false;
                    }
                    // 2 is InputType.TYPE_CLASS_NUMBER, so only digits can be typed from now on.
                    this$02.inputField.setInputType(2);
                }
                // Runs in both branches, after the input type has been set.
                this$02.generateCode2();
                return;
            }
        }
    }
}
