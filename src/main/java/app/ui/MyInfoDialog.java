package app.ui;

import android.app.Dialog;
import android.widget.EditText;

import com.ralsatec.base.ui.MyPictureButton;

/**
 * The generator's name dialog and the views its buttons use.
 */
public class MyInfoDialog {
    public Dialog dialog;
    public EditText nameInput;
    public MyPictureButton saveButton;
    public MyPictureButton cancelButton;
}
