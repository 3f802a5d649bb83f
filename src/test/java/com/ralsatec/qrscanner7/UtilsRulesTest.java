package com.ralsatec.qrscanner7;

import static org.junit.Assert.assertEquals;

import app.util.Utils;
import app.util.BarcodeRenderer;
import com.google.zxing.BarcodeFormat;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The content categories with their icons, and the generator's format index. */
@RunWith(RobolectricTestRunner.class) // classifyBarcodeContent uses android.util.Patterns
public class UtilsRulesTest {

    private static void check(String code, String category, int icon) {
        assertEquals(code, category, Utils.classifyBarcodeContent(code));
        assertEquals(category, icon, (int) Utils.getIconResForType(category));
    }

    /** Every category classifyBarcodeContent returns, in its checking order, and the icon it gets. */
    @Test
    public void contentCategoriesAndTheirIcons() {
        check("https://www.google.com/maps/place/Tokyo", "map", R.drawable.type_map);
        check("https://maps.apple.com/?q=x", "map", R.drawable.type_map);
        check("https://twitter.com/someone", "twitter", R.drawable.type_twitter);
        check("  https://fb.com/page  ", "facebook", R.drawable.type_facebook);
        check("http://line.me/ti/p/abc", "line", R.drawable.type_line);
        check("https://www.instagram.com/someone", "instragram", R.drawable.type_instagram);
        check("https://api.whatsapp.com/send?phone=15551234567", "whatsapp", R.drawable.type_whatsapp);
        check("example.com", "web", R.drawable.type_web);
        check("someone@example.com", "email", R.drawable.type_email);
        check("MATMSG:TO:someone@example.com;SUB:Hi;BODY:Yo;;", "email", R.drawable.type_email);
        check("+1 555 123 4567", "phone", R.drawable.type_phone);
        check("tel:5551234", "phone", R.drawable.type_phone);
        check("SMSTO:5551234:hello", "sms", R.drawable.type_sms);
        check("WIFI:S:home;T:WPA;P:secret;;", "wifi", R.drawable.type_wifi);
        check("BEGIN:VCARD\nVERSION:3.0\nN:Doe;John\nEND:VCARD", "vcard", R.drawable.type_vcard);
        check("MECARD:N:Doe,John;TEL:5551234;;", "vcard", R.drawable.type_vcard);
        check("BEGIN:VEVENT\nSUMMARY:Meet\nEND:VEVENT", "event", R.drawable.type_event);
        check("hello world", "info", R.drawable.type_info);
        // The picture screen's "not found" has its own icon; any other type falls back to info's.
        assertEquals(R.drawable.type_not_found, (int) Utils.getIconResForType("not found"));
        assertEquals(R.drawable.type_info, (int) Utils.getIconResForType("instagram"));
    }

    /** The generator's format index: 0..9 in the chooser's order; outside it, QR code. */
    @Test
    public void formatIndexMapsToZxingFormats() throws Exception {
        BarcodeFormat[] order = {BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX, BarcodeFormat.EAN_8,
                BarcodeFormat.EAN_13, BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
                BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.UPC_EAN_EXTENSION};
        // A valid text for each index; the generator's renderer draws each format but the last,
        // which zxing cannot encode, and the picture reads back as the text.
        String[] texts = {"hello", "hello", "96385074", "5901234123457", "hello", "HELLO", "HELLO",
                "012345678905", "01234565"};
        for (int i = 0; i < order.length; i++) {
            assertEquals("index " + i, order[i], Utils.barcodeFormatFromInt(i));
            if (i < texts.length) {
                assertEquals("index " + i, texts[i], AppTestBase.decode(BarcodeRenderer.render(texts[i], order[i])));
            }
        }
        assertEquals(BarcodeFormat.QR_CODE, Utils.barcodeFormatFromInt(10));
    }
}
