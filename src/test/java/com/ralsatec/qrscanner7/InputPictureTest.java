/*
 * Drives the picture import from start to finish: a scanner is built and its picture button
 * clicked, the intent it starts builds the picture screen, and that screen's image chooser is
 * answered with a content URI whose bytes the test registers. The DecodingMedia shadow replaces
 * MediaStore's bitmap loader so the screen decodes the real pixels of those bytes. One test feeds
 * a generated QR PNG and checks the result text, category and the four result buttons. The other
 * feeds a plain white PNG and checks the not-found state, then shows that cancelling a second pick
 * finishes the screen.
 */
package com.ralsatec.qrscanner7;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Pick a picture, decode its QR code, then open, save, share and copy the result. */
@Config(shadows = InputPictureTest.DecodingMedia.class)
public class InputPictureTest extends AppTestBase {

    /** Robolectric's own getBitmap returns a blank bitmap; this one decodes the stream, as the platform does. */
    @Implements(MediaStore.Images.Media.class)
    public static class DecodingMedia {
        /**
         * Reads through the content resolver, so the stream registered in pick is what gets
         * decoded; try-with-resources closes it, and bytes that are not an image make decodeStream
         * return null.
         */
        @Implementation
        protected static Bitmap getBitmap(ContentResolver cr, Uri uri) throws IOException {
            try (InputStream in = cr.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    /** Opens the screen from the scanner's picture button and answers its chooser with the given image. */
    private InputPictureActivity pick(byte[] image) {
        // The scanner is built first so the picture screen is started by the very intent its
        // button sends, extras included.
        CustomScannerActivity scanner = Robolectric.buildActivity(CustomScannerActivity.class,
                new Intent(app, CustomScannerActivity.class)).setup().get();
        ArrayList<View> button = new ArrayList<>();
        // Views are matched by their shown label, so the lookup follows the button's string
        // resource; get(0) fails the test at once if no view carries that text.
        scanner.getWindow().getDecorView().findViewsWithText(button, scanner.getString(R.string.scan_picture), View.FIND_VIEWS_WITH_TEXT);
        button.get(0).performClick();
        InputPictureActivity picture = Robolectric.buildActivity(InputPictureActivity.class,
                shadowOf(scanner).getNextStartedActivity()).setup().get();
        idle(100);

        // Robolectric records a start for result in both the for-result queue and the plain
        // started queue, so the plain entry is drained too; otherwise the later
        // getNextStartedActivity checks would see the chooser instead of a button's intent.
        ShadowActivity.IntentForResult chooser = shadowOf(picture).getNextStartedActivityForResult();
        shadowOf(picture).getNextStartedActivity();
        // The code is pinned because receiveResult can only deliver the answer under the request
        // code the screen used.
        assertEquals(2349, chooser.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Intent get = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, get.getAction());
        assertEquals("image/*", get.getType());

        // The URI is arbitrary; registering it makes openInputStream in the shadow return the
        // given bytes.
        Uri uri = Uri.parse("content://media/external/images/media/7");
        shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(image));
        // Delivers RESULT_OK with the URI as data to the screen's result handling right away,
        // which decodes the picture before pick returns.
        shadowOf(picture).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(uri));
        return picture;
    }

    @Test
    public void decodesPickedPictureThenOpenSaveShareCopy() throws Exception {
        byte[] png;
        // The generated QR image file is read fully into memory, because pick serves bytes rather
        // than a file.
        try (FileInputStream in = new FileInputStream(TestImages.qrPng("https://example.com/p"))) {
            png = in.readAllBytes();
        }
        InputPictureActivity picture = pick(png);
        assertEquals("https://example.com/p", picture.resultText.getText().toString());
        assertEquals("web", picture.scannedCategory);
        // The icon is identified by the fixed resource id value it was inflated from.
        assertEquals(2131165396, shadowOf(picture.categoryIcon.getDrawable()).getCreatedFromResId());

        picture.findViewById(R.id.floatingOpenButton).performClick();
        Intent open = shadowOf(picture).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://example.com/p", open.getDataString());

        picture.findViewById(R.id.floatingSaveButton).performClick();
        Intent save = shadowOf(picture).getNextStartedActivity();
        assertEquals(SaveEditActivity.class.getName(), save.getComponent().getClassName());
        assertEquals("https://example.com/p", save.getStringExtra("EXTRA_SCAN_RESULT_CODE"));
        assertEquals("web", save.getStringExtra("EXTRA_SCAN_RESULT_CATEGORY"));

        picture.findViewById(R.id.floatingShareButton).performClick();
        Intent share = shadowOf(picture).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Only the start is checked, because the shared text carries more after the code.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://example.com/p"));

        picture.findViewById(R.id.floatingCopyButton).performClick();
        assertEquals("https://example.com/p", clip());

        // the scan button goes back to the scanner through the splash
        picture.findViewById(R.id.floatingPickButton).performClick();
        assertEquals(SplashActivity2.class.getName(), shadowOf(picture).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pictureWithoutCodeShowsNotFoundAndCancelLeaves() {
        // A 100 by 100 image of one colour has no code pattern at all, so decoding must come up
        // empty; it is compressed to PNG so it travels the same byte path as a real picture.
        Bitmap blank = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        blank.compress(Bitmap.CompressFormat.PNG, 100, png);
        InputPictureActivity picture = pick(png.toByteArray());
        assertEquals(app.getString(R.string.picture_not_found), ((TextView) picture.findViewById(R.id.result_input)).getText().toString());
        assertEquals("not found", picture.scannedCode);
        assertEquals(2131165390, shadowOf(picture.categoryIcon.getDrawable()).getCreatedFromResId());
        // the result buttons are off: open, save, share and copy do nothing
        picture.findViewById(R.id.floatingOpenButton).performClick();
        picture.findViewById(R.id.floatingSaveButton).performClick();
        picture.findViewById(R.id.floatingShareButton).performClick();
        picture.findViewById(R.id.floatingCopyButton).performClick();
        // Each of the four clicks is checked together: no start, no dialog and an empty clipboard.
        // This only means something because pick already drained the chooser start.
        assertNull(shadowOf(picture).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(clip());

        // picking again, then cancelling the chooser, leaves the screen
        picture.findViewById(R.id.texture_view_input).performClick();
        // Tapping the preview area opens the chooser again with the same request code as the first
        // pick.
        ShadowActivity.IntentForResult chooser = shadowOf(picture).getNextStartedActivityForResult();
        assertEquals(2349, chooser.requestCode);
        // A cancelled pick with no data intent finishes the screen instead of keeping the old
        // not-found result.
        shadowOf(picture).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
        assertTrue(picture.isFinishing());
    }
}
