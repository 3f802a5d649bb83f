package info;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ralsatec.base.ui.MyPictureButton;
import com.ralsatec.qrscanner7.R;

import app.dispatch.ActionRunnable;
import app.widget.ButtonHolder;

/**
 * Shows a title with an item's type, code and time, and a close button. The image view starts
 * hidden; a caller that has a picture shows it and fills it between setup and show.
 */
public class InfoDialog extends ButtonHolder {
    public final int kind;
    public Dialog dialog = null;
    public Object imageView = null;
    public TextView typeView = null, codeView = null, timeView = null;

    public InfoDialog(int kind) {
        this.kind = kind;
    }

    public void setup(Activity activity, String title) {
        dialog = new Dialog(activity);
        // requestWindowFeature has to be called before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.info_dialog);
        ((TextView) dialog.findViewById(R.id.info_title)).setText(title);
        imageView = dialog.findViewById(R.id.info_image);
        typeView = (TextView) dialog.findViewById(R.id.info_type);
        codeView = (TextView) dialog.findViewById(R.id.info_code);
        timeView = (TextView) dialog.findViewById(R.id.info_time);
        MyPictureButton closeButton = (MyPictureButton) dialog.findViewById(R.id.info_close);
        button = closeButton;
        closeButton.setImages(R.drawable.info_close_on, R.drawable.info_close_off);
        closeButton.deactivate();
        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Fills the three texts and shows the dialog; the close button is enabled about 50 ms later.
     */
    public void show(String type, String code, String time) {
        typeView.setText(type);
        codeView.setText(code);
        timeView.setText(time);
        dialog.show();
        new Handler().postDelayed(new ActionRunnable(15, this), 50);
    }
}
