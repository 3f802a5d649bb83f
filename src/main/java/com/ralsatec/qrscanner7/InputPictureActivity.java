/*
 * Lets the user pick an image, decodes a QR code from its pixels with ZXing and offers open, save,
 * share and copy actions on the result. onCreate sets up the layout, ad banner and five floating
 * buttons, then calls openPictureChooser at once. That method turns the four result buttons off
 * and starts a chooser for image content. onActivityResult decodes the returned bitmap into
 * scannedCode and scannedCategory and turns those buttons back on only when decoding succeeds.
 * Each button handler checks its button's active flag, so taps are ignored until a code is read,
 * and cancelling the chooser leaves the screen.
 */
package com.ralsatec.qrscanner7;

import core.AdLoader;

import task.ActivityRegistry;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.fragment.ActionRouter;
import app.clipboard.ClipboardHelper;
import app.consent.ConsentHelper;
import app.dispatch.ActionRunnable;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import app.ui.BaseAppCompatActivity;
import app.util.Utils;

import com.ralsatec.base.ui.MyPictureButton;

import app.log.Logger;

import java.io.IOException;

import text.StringFormats;

public class InputPictureActivity extends BaseAppCompatActivity {

    public static final int defaultFlags = 0;
    public InputPictureActivity activity = null;
    public AdLoader bannerHelper = null;
    /**
     * Placeholders until a decode succeeds; a failed decode sets both to "not found".
     */
    public String scannedCode = "No Code";
    public String scannedCategory = "info";
    public ImageView pictureView = null;
    public TextView resultText = null;
    public ImageView categoryIcon = null;

    public MyPictureButton openButton = null, saveButton = null, shareButton = null, pickButton = null, copyButton = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        Logger.d("%s.onCreate() ", this.getClass().getSimpleName());

        setContentView(R.layout.activity_input_picture);

        ConstraintLayout layout = (ConstraintLayout) findViewById(R.id.container_constraint);

        /* Register the determining activity to the task manager */
        ActivityRegistry.getInstance().register(activity);
        bannerHelper = new AdLoader(activity);
        bannerHelper.load();

        ConsentHelper consentHelper = new ConsentHelper(activity, bannerHelper);

        openButton = findViewById(R.id.floatingOpenButton);
        saveButton = findViewById(R.id.floatingSaveButton);
        shareButton = findViewById(R.id.floatingShareButton);
        pickButton = findViewById(R.id.floatingPickButton);
        copyButton = findViewById(R.id.floatingCopyButton);

        openButton.setIcons(R.drawable.open_on, R.drawable.open_off);
        saveButton.setIcons(R.drawable.save_on, R.drawable.save_off);
        shareButton.setIcons(R.drawable.share_on, R.drawable.share_off);
        pickButton.setIcons(R.drawable.scan_on, R.drawable.scan_off);
        copyButton.setIcons(R.drawable.copy_on, R.drawable.copy_off);

        // Only the pick button starts active; openPictureChooser turns the other four off before
        // any result exists.
        pickButton.activate();

        pictureView = (ImageView) findViewById(R.id.texture_view_input);

        categoryIcon = (ImageView) findViewById(R.id.icon_input);
        resultText = (TextView) findViewById(R.id.result_input);
        TextView resultCategory = (TextView) findViewById(R.id.category_input);

        // Posts ActionRunnable code 11 to the main looper to run 50 ms after onCreate returns.
        new Handler().postDelayed(new ActionRunnable(11, this), 50);

        openPictureChooser();
    }

    /**
     * The four result buttons go off before the chooser opens, so the earlier result cannot be
     * acted on while a new picture is pending.
     */
    public final void openPictureChooser() {
        openButton.deactivate();
        saveButton.deactivate();
        shareButton.deactivate();
        copyButton.deactivate();

        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // Request code 2349 must match the check in onActivityResult, or the result is treated as
        // cancelled.
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 2349);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        Logger.d(StringFormats.interleave(requestCode, resultCode, " onActivityResult() requestCode:", "  resultCode:"));
        // Any other outcome, such as the user backing out of the chooser, falls to the else
        // branch, which leaves this screen through super.onBackPressed.
        if (resultCode == RESULT_OK && requestCode == 2349) {
            Uri selectedImage = imageReturnedIntent.getData();
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImage);
                pictureView.setImageBitmap(bitmap);

                try {
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    // One ARGB int per pixel; e.g. a 640x480 image needs 307200 entries.
                    int[] intArray = new int[width * height];
                    //copy pixel data from the Bitmap into the 'intArray' array
                    bitmap.getPixels(intArray, 0, width, 0, 0, width, height);

                    RGBLuminanceSource source = new RGBLuminanceSource(width, height, intArray);
                    // HybridBinarizer turns the luminance values into the black and white matrix
                    // the QR reader works on.
                    BinaryBitmap qr_bitmap = new BinaryBitmap(new HybridBinarizer(source));
                    QRCodeReader qr_reader = new QRCodeReader();

                    // Null hints mean default decoding; decode throws instead of returning null
                    // when no code is found or it cannot be read.
                    String qr_code = qr_reader.decode(qr_bitmap, null).getText();
                    Logger.d(" qr_result   code :%s", qr_code);
                    scannedCode = qr_code;
                    resultText.setText(qr_code);
                    // The category chooses the icon and is passed on to the open and save actions.
                    scannedCategory = Utils.classifyBarcodeContent(scannedCode);
                    Integer icon = Utils.getIconResForType(scannedCategory);
                    categoryIcon.setImageDrawable(activity.getDrawable(icon));
                    Logger.d(" qr_result  category :%s", scannedCategory);
                    openButton.activate();
                    saveButton.activate();
                    shareButton.activate();
                    copyButton.activate();
                } catch (NotFoundException | ChecksumException | FormatException qr_error) {
                    // show NotFoundException, ChecksumException, FormatException error
                    Logger.d(" NotFoundException, ChecksumException, FormatException : %s", qr_error.toString());
                    qr_error.printStackTrace();
                    resultText.setText(R.string.picture_not_found);
                    // The placeholders are overwritten and the buttons turned off, so no handler
                    // acts on the code from an earlier picture.
                    scannedCode = "not found";
                    scannedCategory = "not found";
                    Integer icon = Utils.getIconResForType("not found");
                    categoryIcon.setImageDrawable(activity.getDrawable(icon));
                    openButton.deactivate();
                    saveButton.deactivate();
                    shareButton.deactivate();
                    copyButton.deactivate();
                }
            } catch (IOException e) {
                // A failed bitmap load only changes the text; the buttons stay off as
                // openPictureChooser left them, and scannedCode keeps its earlier value.
                Logger.e(" IOException : %s", e.toString());
                e.printStackTrace();
                resultText.setText(R.string.picture_not_found);
            }
        } else {
            Logger.d("not select picture() ");
            super.onBackPressed();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Logger.d("onResume: ");
    }

    public void onOpenPicture_InputPictureActivity(View view) {
        Logger.d(" onOpenPicture_InputPictureActivity()");
        openPictureChooser();
    }

    public void goOpen_InputPictureActivity(View view) {
        Logger.d(" goOpen_InputPictureActivity()");
        // The active flag stands in for a decoded result; ActionRouter chooses what to open from
        // the category and code.
        if (openButton.active) {
            // go to web, Action
            new ActionRouter(7, this).onGoAction(scannedCategory, scannedCode);
        }
    }

    public void onSave_InputPictureActivity(View view) {

        Logger.d("onSave_InputPictureActivity() ");
        // Unlike the history screen, only the code and category are sent, with no item id or name
        // extras.
        if (saveButton.active) {
            Intent saveIntent = new Intent(activity, SaveEditActivity.class);
            saveIntent.putExtra("EXTRA_SCAN_RESULT_CODE", scannedCode);
            saveIntent.putExtra("EXTRA_SCAN_RESULT_CATEGORY", scannedCategory);
            startActivity(saveIntent);
        }
    }

    public void onCopy_InputPictureActivity(View view) {
        Logger.d("onCopy_InputPictureActivity");
        if (!copyButton.active) {
            return;
        }
        // The code is copied as decoded, without the trim the history screen applies.
        Context context = this.getBaseContext();
        ClipboardHelper.copyText(context, scannedCode);
    }

    public void goScan_InputPictureActivity(View view) {
        Logger.d(" goScan_InputPictureActivity() ");
        Intent i = new Intent(this, SplashActivity2.class);
        i.putExtra("EXTRA_SET_TIME_OUT", 2000L);
        startActivity(i);
    }

    public void onShare_InputPictureActivity(View view) {
        Logger.d("onShare_InputPictureActivity");
        // Shares the raw decoded text through the same ActionRouter mode 2 the history screen
        // uses.
        if (shareButton.active) {
            ActionRouter actionRouter = new ActionRouter(2, this);
            actionRouter.shareApp(scannedCode);
        }
    }


    @Override
    public final void onBackPressed() {
        Logger.d(" onBackPressed()");

        super.onBackPressed();
    }
}
