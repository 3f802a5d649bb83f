/*
 * Mixes several groups of static helpers with an abstract base for inserting rows into SQLite. One
 * group reads length-prefixed fields from a Parcel: the caller reads an int header, readFieldSize
 * turns it into a payload size, and each reader records the start position, reads, then jumps to
 * start plus size. Other groups convert integer codes, run filter and reduce over script arrays,
 * measure rectangles for directional focus search, and sort scanned text into type names that
 * getIconResForType maps to drawables. Subclasses supply getQuery and bindValues, which insertAll
 * and insertObject use on one prepared statement.
 */
package app.util;

import sqlite.SqliteConnection;
import sqlite.SqliteStatement;

import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.Intrinsics;

import common.ClientSettings;

import windowcompat.WindowApi30;

import adsutil.AdDebugState;
import adsutil.AdLog;
import adsutil.NamedThreadFactory;

import callback.Callback;

import android.content.Context;
import android.database.SQLException;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.Settings;
import android.util.Patterns;
import android.view.View;
import android.view.Window;

import com.google.android.gms.internal.ads.StringHelpers;
import com.google.android.gms.internal.ads.FutureLogging;
import components.ComponentBuilder;
import com.google.android.gms.internal.ads.FeatureFlag;
import com.google.android.gms.internal.measurement.ScriptArgs;
import com.google.android.gms.internal.measurement.ScriptArray;
import com.google.android.gms.internal.measurement.ScriptCallable;
import com.google.android.gms.internal.measurement.ScriptControl;
import com.google.android.gms.internal.measurement.ScriptNumber;
import com.google.android.gms.internal.measurement.ScriptScope;
import com.google.android.gms.internal.measurement.ScriptValue;

import androidx.room.util.DBUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import app.items.ItemStore;

import enums.EnumOrdinals;

import collections.ArrayBackedList;
import kotlin.collections.CollectionsKt;

import text.StringFormats;

import safeparcel.ParseException;

import platform.ApiLevel;

import reflection.SuppressedMethods;

import kotlin.text.StringsKt;

import triggers.ContentUriTrigger;
import triggers.ContentUriTriggers;

import adsdebug.AdDebugLogUpdater;

import futures.AsyncResult;

import versions.VersionInfo;

import factories.ContextFactory;
import factories.IndexedFactory;

import extractors.VersionExtractor;

import kotlin.jdk7.AutoCloseableKt;

import app.client.ApiClient;
import api.ConnectionCallbacks;
import api.ConnectionFailedListener;

import apiinternal.ConnectionListener;

import com.google.zxing.BarcodeFormat;

import components.Component;
import components.Dependency;
import com.ralsatec.qrscanner7.R;

/**
 * Abstract because subclasses must supply the query, the binding and the callback methods; all the
 * static helpers can be called without an instance.
 */
public abstract class Utils implements Callback {

    /**
     * Does nothing when both arguments are the same throwable, since a throwable cannot suppress
     * itself. A null or at-least-19 ApiLevel.sdkInt uses addSuppressed directly. Otherwise it goes
     * through the stored reflective method, or does nothing if that method is null. Reflection
     * failures are rethrown unchecked through sneakyThrow.
     */
    public static void addSuppressedSafely(Throwable th, Throwable exception) {
        Intrinsics.checkNotNullParameter(th, "<this>");
        Intrinsics.checkNotNullParameter(exception, "exception");
        if (th != exception) {
            Integer num = ApiLevel.sdkInt;
            if (num == null || num.intValue() >= 19) {
                th.addSuppressed(exception);
                return;
            }
            Method method = SuppressedMethods.addSuppressed;
            if (method != null) {
                try {
                    method.invoke(th, exception);
                } catch (Exception e) {
                    throw sneakyThrow(e);
                }
            }
        }
    }

    /**
     * Pairs with validateObjectHeader: size is the end offset that method returned. For example,
     * an end of 120 with the parcel at 124 throws, because more bytes were read than the object
     * declared.
     */
    public static void checkFullyRead(Parcel parcel, int size) {
        if (parcel.dataPosition() == size) {
            return;
        }
        throw new ParseException(StringHelpers.concat("Overread allowed size end=", size), parcel);
    }

    /**
     * Reads the header and its size before checking the header id, so an extended size int is
     * consumed even when the id is wrong. The returned end is start plus size. The end <
     * dataPosition test catches int overflow when the sum wraps negative. Example: start 8, size
     * 100 and dataSize 80 give end 108, which is past the data, so it throws.
     */
    public static int validateObjectHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        // the low 16 bits of the header hold the object header id
        if ((char) header != '\u4f45') {
            throw new ParseException("Expected object header. Got 0x".concat(String.valueOf(Integer.toHexString(header))), parcel);
        }
        int end = size + dataPosition;
        if (end < dataPosition || end > parcel.dataSize()) {
            throw new ParseException(StringFormats.interleave(dataPosition, end, "Size read is invalid start=", " end="), parcel);
        }
        return end;
    }

    /**
     * Shifts the two accepted codes up by one (0 to 1, 1 to 2); any other value throws.
     */
    public static int convertBackoffPolicy(int i) {
        if (i == 0) {
            return 1;
        }
        if (i == 1) {
            return 2;
        }
        throw new IllegalArgumentException(StringFormats.surround(i, "Could not convert ", " to BackoffPolicy"));
    }

    /**
     * Codes 0 to 4 become 1 to 5. Code 5 becomes 6 only on API 30 or later; below that it throws
     * like any unknown code.
     */
    public static int convertNetworkType(int i) {
        if (i == 0) {
            return 1;
        }
        if (i == 1) {
            return 2;
        }
        if (i == 2) {
            return 3;
        }
        if (i == 3) {
            return 4;
        }
        if (i == 4) {
            return 5;
        }
        if (Build.VERSION.SDK_INT >= 30 && i == 5) {
            return 6;
        }
        throw new IllegalArgumentException(StringFormats.surround(i, "Could not convert ", " to NetworkType"));
    }

    /**
     * Maps 0 to 1 and 1 to 2; anything else throws.
     */
    public static int convertOutOfQuotaPolicy(int i) {
        if (i == 0) {
            return 1;
        }
        if (i == 1) {
            return 2;
        }
        throw new IllegalArgumentException(StringFormats.surround(i, "Could not convert ", " to OutOfQuotaPolicy"));
    }

    /**
     * Maps codes 0 to 5 onto 1 to 6, one higher each; other values throw.
     */
    public static int convertWorkState(int i) {
        if (i == 0) {
            return 1;
        }
        if (i == 1) {
            return 2;
        }
        if (i == 2) {
            return 3;
        }
        if (i == 3) {
            return 4;
        }
        if (i == 4) {
            return 5;
        }
        if (i == 5) {
            return 6;
        }
        throw new IllegalArgumentException(StringFormats.surround(i, "Could not convert ", " to State"));
    }

    /**
     * i is the field header, so readFieldSize may consume an extra int. The decoded size must
     * equal i2 exactly. For example, readInt passes 4, so a field declaring 8 throws with
     * "Expected size 4 got 8 (0x8)".
     */
    public static void enforceSize(Parcel parcel, int i, int i2) {
        int readFieldSize = readFieldSize(parcel, i);
        if (readFieldSize == i2) {
            return;
        }
        String hexString = Integer.toHexString(readFieldSize);
        throw new ParseException(StringHelpers.appendAll(StringHelpers.builder("Expected size ", i2, " got ", readFieldSize, " (0x"), hexString, ")"), parcel);
    }

    /**
     * Same check and message as enforceSize, but size is already decoded, so nothing is read from
     * the parcel.
     */
    public static void checkSize(Parcel parcel, int size, int expected) {
        if (size == expected) {
            return;
        }
        String hexString = Integer.toHexString(size);
        throw new ParseException(StringHelpers.appendAll(StringHelpers.builder("Expected size ", expected, " got ", size, " (0x"), hexString, ")"), parcel);
    }

    /**
     * Calls callback with (element, index, array) for each index where array.has is true. A result
     * equal to stopValue ends the scan and is not stored; a null stopValue never matches under
     * equals. When keepValue is non-null, only results equal to it are stored; when it is null,
     * every result is stored. The callback result, not the element, is passed to result.set under
     * the original index.
     */
    public static ScriptArray filterArray(ScriptArray array, ScriptScope scope, ScriptCallable callback, Boolean stopValue, Boolean keepValue) {
        ScriptArray result = new ScriptArray();
        Iterator iterator = array.indices();
        while (iterator.hasNext()) {
            int intValue = ((Integer) iterator.next()).intValue();
            if (!array.has(intValue)) {
                continue;
            }
            ScriptValue element = array.get(intValue);
            Double index = Double.valueOf(intValue);
            ScriptValue[] arguments = {element, new ScriptNumber(index), array};
            ScriptValue value = callback.call(scope, Arrays.asList(arguments));
            if (value.toBoolean().equals(stopValue)) {
                break;
            }
            if (keepValue != null && !value.toBoolean().equals(keepValue)) {
                continue;
            }
            result.set(intValue, value);
        }
        return result;
    }

    /**
     * Nulls out the half-open range from i up to, but not including, i2. It does nothing when i >=
     * i2, and indices outside the array throw.
     */
    public static final void fillWithNull(Object[] objArr, int i, int i2) {
        Intrinsics.checkNotNullParameter(objArr, "<this>");
        while (i < i2) {
            objArr[i] = null;
            i++;
        }
    }

    /**
     * The expected stream layout is an int count followed by that many pairs of a UTF string
     * (parsed as a Uri) and a boolean. Null input or a count of zero or less gives an empty
     * ContentUriTriggers. An IOException part way through is printed, and the triggers read so far
     * are returned.
     */
    public static ContentUriTriggers deserializeUris(byte[] bArr) {
        ContentUriTriggers triggers = new ContentUriTriggers();
        if (bArr != null) {
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bArr);
            ObjectInputStream objectInputStream = null;
            try {
                objectInputStream = new ObjectInputStream(byteArrayInputStream);
                int readInt = objectInputStream.readInt();
                while (readInt > 0) {
                    readInt--;
                    ContentUriTrigger trigger = new ContentUriTrigger(Uri.parse(objectInputStream.readUTF()), objectInputStream.readBoolean());
                    ArrayList arrayList = triggers.triggers;
                    arrayList.add(trigger);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Both streams are closed in finally whatever happened; close failures are only
                // printed.
                if (objectInputStream != null) {
                    try {
                        objectInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                try {
                    byteArrayInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return triggers;
    }

    /**
     * An empty collection yields " }". Otherwise the elements are joined one per line with no
     * limit, every line is prefixed by four spaces (blank lines become just the indent), and "},"
     * is appended. For example, [a, b] gives the lines "    ", "    a,", "    b" and "    },".
     */
    public static final String formatCollection(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "collection");
        if (collection.isEmpty()) {
            return " }";
        }
        return StringsKt.prependIndent(CollectionsKt.joinToString(collection, ",\n", "\n", "\n", -1, "...", null), "    ") + "},";
    }

    /**
     * The keys are the type names returned by classifyBarcodeContent. "info" and any unlisted name
     * both get the info drawable. A null str throws NullPointerException from the string switch.
     */
    public static Integer getIconResForType(String str) {
        Integer defaultIcon = R.drawable.type_info;
        switch (str) {
            case "email":
                return R.drawable.type_email;
            case "info":
                return defaultIcon;
            case "wifi":
                return R.drawable.type_wifi;
            case "not found":
                return R.drawable.type_not_found;
            case "phone":
                return R.drawable.type_phone;
            case "sms":
                return R.drawable.type_sms;
            case "web":
                return R.drawable.type_web;
            case "event":
                return R.drawable.type_event;
            case "facebook":
                return R.drawable.type_facebook;
            case "instragram":
                return R.drawable.type_instagram;
            case "line":
                return R.drawable.type_line;
            case "map":
                return R.drawable.type_map;
            case "twitter":
                return R.drawable.type_twitter;
            case "vcard":
                return R.drawable.type_vcard;
            case "whatsapp":
                return R.drawable.type_whatsapp;
            default:
                return defaultIcon;
        }
    }

    /**
     * Each ordinal from 0 to 5 comes back as the same number; any other ordinal throws, naming the
     * value through StringFormats.enumName.
     */
    public static int mapEnumToInt(int i) {
        int ordinal = EnumOrdinals.ordinal(i);
        if (ordinal != 0) {
            if (ordinal == 1) {
                return 1;
            }
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal == 5) {
                            return 5;
                        }
                        throw new IllegalArgumentException("Could not convert " + StringFormats.enumName(i) + " to int");
                    }
                    return 4;
                }
                return 3;
            }
            return 2;
        }
        return 0;
    }

    /**
     * Returns true on plain equality. Otherwise it needs current to start with '(' and its
     * matching ')' to be the last character. i counts characters seen, so the first-character test
     * only applies at i == 0. i2 tracks nesting depth. For "( a )" and "a", depth returns to 0
     * only at the last index, and the trimmed inner " a " equals "a", so the result is true.
     * "(a)(b)" closes at index 2, before the end, so it returns false.
     */
    public static final boolean matchesOuterParens(String current, String str2) {
        Intrinsics.checkNotNullParameter(current, "current");
        if (current.equals(str2)) {
            return true;
        }
        if (current.length() == 0) {
            return false;
        }
        int i = 0;
        int i2 = 0;
        for (int i4 = 0; i4 < current.length(); i4++) {
            char charAt = current.charAt(i4);
            int i5 = i + 1;
            if (i != 0 || charAt == '(') {
                if (charAt == '(') {
                    i2++;
                } else if (charAt == ')' && (i2 = i2 - 1) == 0 && i != current.length() - 1) {
                    return false;
                }
                i = i5;
            } else {
                return false;
            }
        }
        if (i2 != 0) {
            return false;
        }
        String substring = current.substring(1, current.length() - 1);
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        return Intrinsics.areEqual(StringsKt.trim(substring).toString(), str2);
    }

    /**
     * A size of zero means the field is absent, so null is returned with nothing to skip. After
     * reading, the position is set to start plus the declared size, so the next header is read in
     * the right place however many bytes the creator used. The other read* helpers below follow
     * the same pattern.
     */
    public static Object[] readTypedArray(Parcel parcel, int i, Parcelable.Creator creator) {
        int readFieldSize = readFieldSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (readFieldSize == 0) {
            return null;
        }
        Object[] createTypedArray = parcel.createTypedArray(creator);
        parcel.setDataPosition(readFieldSize + dataPosition);
        return createTypedArray;
    }

    public static ArrayList readTypedArrayList(Parcel parcel, int i, Parcelable.Creator creator) {
        int readFieldSize = readFieldSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (readFieldSize == 0) {
            return null;
        }
        ArrayList createTypedArrayList = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(readFieldSize + dataPosition);
        return createTypedArrayList;
    }

    /**
     * Both 0 and any unlisted value give QR_CODE; for example, 10 maps to QR_CODE.
     */
    public static BarcodeFormat barcodeFormatFromInt(int i) {
        BarcodeFormat defaultFormat = BarcodeFormat.QR_CODE;
        switch (i) {
            case 0:
                return defaultFormat;
            case 1:
                return BarcodeFormat.DATA_MATRIX;
            case 2:
                return BarcodeFormat.EAN_8;
            case 3:
                return BarcodeFormat.EAN_13;
            case 4:
                return BarcodeFormat.CODE_128;
            case 5:
                return BarcodeFormat.CODE_39;
            case 6:
                return BarcodeFormat.CODE_93;
            case 7:
                return BarcodeFormat.UPC_A;
            case 8:
                return BarcodeFormat.UPC_E;
            case 9:
                return BarcodeFormat.UPC_EAN_EXTENSION;
            default:
                return defaultFormat;
        }
    }

    /**
     * The field must declare exactly 4 bytes, and any non-zero int reads as true.
     */
    public static boolean readBoolean(Parcel parcel, int i) {
        enforceSize(parcel, i, 4);
        return parcel.readInt() != 0;
    }

    /**
     * Returns null for an empty field; otherwise reads a strong binder and skips to the field's
     * declared end.
     */
    public static IBinder readIBinder(Parcel parcel, int i) {
        int readFieldSize = readFieldSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (readFieldSize == 0) {
            return null;
        }
        IBinder readStrongBinder = parcel.readStrongBinder();
        parcel.setDataPosition(readFieldSize + dataPosition);
        return readStrongBinder;
    }

    /**
     * Requires a declared size of exactly 4 before reading the int.
     */
    public static int readInt(Parcel parcel, int i) {
        enforceSize(parcel, i, 4);
        return parcel.readInt();
    }

    /**
     * A long field must declare 8 bytes; any other size throws before anything is read.
     */
    public static long readLong(Parcel parcel, int i) {
        enforceSize(parcel, i, 8);
        return parcel.readLong();
    }

    /**
     * On API 30 and later the flag is passed straight to WindowApi30. Below that, true clears the
     * three layout flags and false sets them. Other visibility bits survive because the current
     * value is read, masked and written back.
     */
    public static void setFullScreenMode(Window window, boolean fullscreen) {
        if (Build.VERSION.SDK_INT >= 30) {
            WindowApi30.setDecorFitsSystemWindows(window, fullscreen);
        } else {
            View decorView = window.getDecorView();

            int v = decorView.getSystemUiVisibility();
            if (fullscreen) {
                v = v & (~(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                );
            } else {
                v = v | (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                );
            }
            decorView.setSystemUiVisibility(v);
        }
    }

    public static int readFieldSize(Parcel parcel, int i) {
        // the upper 16 bits hold the size, unless they are all set; then the size follows as an int
        if (((-65536) & i) != -65536) {
            // The arithmetic shift keeps the sign, and the char cast keeps only the low 16 bits.
            // So a header of 0x80000002 yields 0x8000 = 32768 rather than a negative size, and
            // 0x00040002 yields 4.
            return (char) (i >> 16);
        }
        return parcel.readInt();
    }

    /**
     * Moves past the payload only; when the size came from an extra int, readFieldSize has already
     * consumed that int.
     */
    public static void skipField(Parcel parcel, int i) {
        int readFieldSize = readFieldSize(parcel, i);
        parcel.setDataPosition(parcel.dataPosition() + readFieldSize);
    }

    /**
     * A zero size yields null; otherwise the Bundle is read and the position jumps to the field's
     * declared end.
     */
    public static Bundle readBundle(Parcel parcel, int i) {
        int readFieldSize = readFieldSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (readFieldSize == 0) {
            return null;
        }
        Bundle readBundle = parcel.readBundle();
        parcel.setDataPosition(readFieldSize + dataPosition);
        return readBundle;
    }

    public static String classifyBarcodeContent(String str) {
        String trim = str.trim();
        if (!Pattern.compile("(http://|https://)(www.|)google.*/maps.*", 2).matcher(trim).matches() && !trim.startsWith("http://maps") && !trim.startsWith("https://maps")) {
            if (trim.startsWith("https://twitter.com/")) {
                return "twitter";
            }
            if (trim.startsWith("https://fb.com/")) {
                return "facebook";
            }
            if (trim.startsWith("http://line.")) {
                return "line";
            }
            if (trim.startsWith("https://www.instagram.com/")) {
                return "instragram";
            }
            if (trim.startsWith("https://api.whatsapp.com/")) {
                return "whatsapp";
            }
            if (Patterns.WEB_URL.matcher(trim).matches() || Patterns.DOMAIN_NAME.matcher(trim).matches() || Patterns.IP_ADDRESS.matcher(trim).matches()) {
                return "web";
            }
            if (Patterns.EMAIL_ADDRESS.matcher(trim).matches() || trim.startsWith("MATMSG")) {
                return "email";
            }
            if (Patterns.PHONE.matcher(trim).matches() || trim.startsWith("tel:") || trim.startsWith("TEL:")) {
                return "phone";
            }
            if (trim.startsWith("smsto:") || trim.startsWith("SMSTO:")) {
                return "sms";
            }
            if (trim.startsWith("wifi:") || trim.startsWith("WIFI:")) {
                return "wifi";
            }
            if (trim.startsWith("BEGIN:VCARD") || trim.startsWith("VCARD") || trim.startsWith("BEGIN:MECARD") || trim.startsWith("MECARD")) {
                return "vcard";
            }
            return (trim.startsWith("BEGIN:VEVENT") || trim.startsWith("VEVENT")) ? "event" : "info";
        }
        return "map";
    }

    /**
     * Accepts one or two script arguments: a callback that must evaluate to something callable,
     * and an optional initial value that must not evaluate to a ScriptControl. The callback
     * receives (accumulator, element, index, array), and a ScriptControl result aborts with
     * IllegalStateException. With an initial value and an empty array, the loop condition fails at
     * once and the initial value is returned.
     */
    public static ScriptValue reduceArray(ScriptArray array, ScriptScope scope, ArrayList arguments, boolean fromStart) {
        ScriptArgs.checkAtLeast("reduce", 1, arguments);
        ScriptArgs.checkAtMost(2, "reduce", arguments);
        ScriptValue callback = scope.evaluator.evaluate(scope, (ScriptValue) arguments.get(0));
        if (!(callback instanceof ScriptCallable)) {
            throw new IllegalArgumentException("Callback should be a method");
        }
        ScriptValue accumulator;
        if (arguments.size() == 2) {
            accumulator = scope.evaluator.evaluate(scope, (ScriptValue) arguments.get(1));
            if (accumulator instanceof ScriptControl) {
                throw new IllegalArgumentException("Failed to parse initial value");
            }
        } else {
            if (array.length() == 0) {
                throw new IllegalStateException("Empty array with no initial value error");
            }
            accumulator = null;
        }
        ScriptCallable method = (ScriptCallable) callback;
        int length = array.length();
        // i starts at the first index to visit and i2 is the last. Multiplying by step lets one
        // condition, (i2 - i) * step >= 0, serve both directions.
        int i = fromStart ? 0 : length - 1;
        int i2 = fromStart ? length - 1 : 0;
        int step = 1;
        if (!fromStart) {
            step = -1;
        }
        // Without an initial value, the first index visited seeds the accumulator and is skipped.
        // For [1,2,3] in reverse, the accumulator starts as 3, then the callback runs at indices 1
        // and 0, and the loop stops at i = -1 because (0 - (-1)) * -1 is negative.
        if (accumulator == null) {
            accumulator = array.get(i);
            i += step;
        }
        while ((i2 - i) * step >= 0) {
            // Indices where array.has is false are skipped but still advance i.
            if (array.has(i)) {
                ScriptValue element = array.get(i);
                Double index = (double) i;
                ScriptValue[] callArguments = {accumulator, element, new ScriptNumber(index), array};
                accumulator = method.call(scope, Arrays.asList(callArguments));
                if (accumulator instanceof ScriptControl) {
                    throw new IllegalStateException("Reduce operation failed");
                }
            }
            i += step;
        }
        return accumulator;
    }

    /**
     * Does nothing unless the DEBUG_LOGGING flag is on. A failure to read the global
     * developer-settings value is logged and ends the call. An update only starts when that
     * setting is non-zero and AdDebugState.enabled, read under its lock, is false. The update runs
     * asynchronously, and only its failure is logged through FutureLogging.
     */
    public static void updateAdDebugLogging(Context context) {
        Object obj = AdDebugState.lock;
        if (((Boolean) FeatureFlag.DEBUG_LOGGING.get()).booleanValue()) {
            int developmentSettings;
            try {
                developmentSettings = Settings.Global.getInt(context.getContentResolver(), "development_settings_enabled", 0);
            } catch (Exception exception) {
                AdLog.warn("Fail to determine debug setting.", exception);
                return;
            }
            if (developmentSettings != 0) {
                boolean debuggingEnabled;
                synchronized (AdDebugState.lock) {
                    debuggingEnabled = AdDebugState.enabled;
                }
                if (!debuggingEnabled) {
                    AsyncResult result = new AdDebugLogUpdater(context).updateEnablement();
                    AdLog.info("Updating ad debug logging enablement.");
                    FutureLogging.logFailure(result, "AdDebugLogUpdater.updateEnablement");
                }
            }
        }
    }

    /**
     * Renders i2 elements starting at offset i, so the window is objArr[i] to objArr[i + i2 - 1].
     * For example, two elements give "[a, b]". The capacity of i2 * 3 + 2 is only an initial
     * guess.
     */
    public static final String joinArrayToString(Object[] objArr, int i, int i2, ArrayBackedList thisCollection) {
        StringBuilder sb = new StringBuilder((i2 * 3) + 2);
        sb.append("[");
        for (int i4 = 0; i4 < i2; i4++) {
            if (i4 > 0) {
                sb.append(", ");
            }
            Object obj = objArr[i + i4];
            // Printing a marker for the collection itself keeps a collection that contains itself
            // from recursing into its own string form.
            if (obj == thisCollection) {
                sb.append("(this Collection)");
            } else {
                sb.append(obj);
            }
        }
        sb.append("]");
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
        return sb2;
    }

    /**
     * Prepares str and steps it once. The statement is closed on both paths; on failure,
     * closeFinally gets the original throwable, so a close error is attached to it rather than
     * replacing it.
     */
    public static final void executeSql(SqliteConnection connection, String str) {
        Intrinsics.checkNotNullParameter(connection, "<this>");
        Intrinsics.checkNotNullParameter(str, "sql");
        SqliteStatement statement = connection.prepare(str);
        try {
            statement.step();
        } catch (Throwable th) {
            try {
                throw th;
            } catch (Throwable th2) {
                AutoCloseableKt.closeFinally(statement, th);
                throw th2;
            }
        }
        AutoCloseableKt.closeFinally(statement, null);
    }

    /**
     * Always throws. For example, code 5 with message "busy" gives "Error code: 5, message: busy",
     * and a null message leaves out everything after the code.
     */
    public static final void throwSqlError(String message, int code) {
        StringBuilder sb = new StringBuilder();
        sb.append("Error code: " + code);
        if (message != null) {
            sb.append(", message: ".concat(message));
        }
        throw new SQLException(sb.toString());
    }

    /**
     * This measures across the direction: left and right fall through to compare vertical centres,
     * while up and down compare horizontal centres.
     */
    public static int getCenterDistanceInDirection(int i, Rect rect, Rect rect2) {
        if (i != View.FOCUS_LEFT) {
            if (i == View.FOCUS_UP) {
                return Math.abs(((rect.width() / 2) + rect.left) - ((rect2.width() / 2) + rect2.left));
            } else if (i != View.FOCUS_RIGHT) {
                if (i == View.FOCUS_DOWN) {
                    return Math.abs(((rect.width() / 2) + rect.left) - ((rect2.width() / 2) + rect2.left));
                }
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
            }
        }
        // Centres use integer halves. For example, tops 0 and 20 with heights of 10 give centres 5
        // and 25, so the result is 20.
        return Math.abs(((rect.height() / 2) + rect.top) - ((rect2.height() / 2) + rect2.top));
    }

    /**
     * rect is the source and rect2 the candidate. The result is the empty space between the
     * source's leading edge and the candidate's near edge, clamped at 0 when they overlap. For
     * FOCUS_LEFT, rect.left 100 and rect2.right 80 give 20, while rect2.right 120 gives 0.
     */
    public static int getGapInDirection(int i, Rect rect, Rect rect2) {
        int i2;
        int i4;
        if (i != View.FOCUS_LEFT) {
            if (i == View.FOCUS_UP) {
                i2 = rect.top;
                i4 = rect2.bottom;
            } else if (i != View.FOCUS_RIGHT) {
                if (i == View.FOCUS_DOWN) {
                    i2 = rect2.top;
                    i4 = rect.bottom;
                } else {
                    throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                }
            } else {
                i2 = rect2.left;
                i4 = rect.right;
            }
        } else {
            i2 = rect.left;
            i4 = rect2.right;
        }
        return Math.max(0, i2 - i4);
    }

    /**
     * Two tests apply, shown here for FOCUS_LEFT. The early return rejects a candidate whose right
     * edge is at or past the source's right edge while the source's left edge is still left of it.
     * The final test needs the source's leading edge beyond the candidate's. For example, source
     * [100,200] and candidate [0,50] pass because 100 > 0.
     */
    public static boolean isCandidateInDirection(int i, Rect rect, Rect rect2) {
        int i2;
        int i4;
        int i5;
        int i6;
        if (i == View.FOCUS_LEFT) {
            i2 = rect.right;
            i4 = rect2.right;
            if (i2 <= i4 && rect.left < i4) {
                return false;
            }
            i5 = rect.left;
            i6 = rect2.left;
        } else if (i == View.FOCUS_UP) {
            i2 = rect.bottom;
            i4 = rect2.bottom;
            if (i2 <= i4 && rect.top < i4) {
                return false;
            }
            i5 = rect.top;
            i6 = rect2.top;
        } else if (i == View.FOCUS_RIGHT) {
            i2 = rect.left;
            i4 = rect2.left;
            if (i2 >= i4 && rect.right > i4) {
                return false;
            }
            i5 = rect2.right;
            i6 = rect.right;
        } else if (i != View.FOCUS_DOWN) {
            throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        } else {
            i2 = rect.top;
            i4 = rect2.top;
            if (i2 >= i4 && rect.bottom > i4) {
                return false;
            }
            i5 = rect2.bottom;
            i6 = rect.bottom;
        }
        return i5 > i6;
    }

    /**
     * With no core threads, at most one thread and an unbounded queue, tasks run one at a time in
     * submission order. The single thread exits after 30 idle seconds and is recreated on the next
     * submit.
     */
    public static ThreadPoolExecutor createDefaultExecutor() {
        return new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new NamedThreadFactory("firebase-iid-executor", 1));
    }

    /**
     * Builds a component providing VersionInfo that wraps the given pair of strings and declares
     * no dependencies.
     */
    public static Component createComponent(String str, String str2) {
        VersionInfo versionInfo = new VersionInfo(str, str2);
        ComponentBuilder builder = Component.builder(VersionInfo.class);
        builder.instantiation = 1;
        builder.factory = new IndexedFactory(10, versionInfo);
        return builder.build();
    }

    /**
     * Both listener arguments are cast to ConnectionListener, so objects not implementing it throw
     * ClassCastException. The call then fails unless a subclass overrides createClientImpl.
     */
    public ApiClient createClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
        return createClientImpl(context, looper, clientSettings, obj, (ConnectionListener) connectionCallbacks, (ConnectionListener) connectionFailedListener);
    }

    public ApiClient createClientImpl(Context context, Looper looper, ClientSettings clientSettings, Object obj, ConnectionListener connectionListener, ConnectionListener failedListener) {
        throw new UnsupportedOperationException("buildClient must be implemented");
    }

    /**
     * Unlike createComponent, this one declares a required Context dependency, and the VersionInfo
     * is produced by ContextFactory from str and the extractor rather than fixed up front.
     */
    public static Component createContextComponent(String str, VersionExtractor versionExtractor) {
        ComponentBuilder builder = Component.builder(VersionInfo.class);
        builder.instantiation = 1;
        builder.add(Dependency.required(Context.class));
        builder.factory = new ContextFactory(str, 5, versionExtractor);
        return builder.build();
    }

    /**
     * Must bind one object's values to the statement prepared from getQuery; insertAll and
     * insertObject call it before every step.
     */
    public abstract void bindValues(SqliteStatement sqliteStatement, Object obj);

    public abstract String getQuery();

    /**
     * Prepares getQuery once and reuses the statement: each non-null element is bound, stepped and
     * reset so the next bind starts clean, and null elements are skipped. Any throwable stops the
     * loop, closes the statement with that error attached and is rethrown.
     */
    public void insertAll(SqliteConnection connection, Object[] objects) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        SqliteStatement statement = connection.prepare(getQuery());
        try {
            Iterator iterator = ArrayIteratorKt.iterator(objects);
            while (iterator.hasNext()) {
                Object next = iterator.next();
                if (next != null) {
                    bindValues(statement, next);
                    statement.step();
                    statement.reset();
                    DBUtil.getTotalChangedRows(connection);
                }
            }
        } catch (Throwable th) {
            try {
                throw th;
            } catch (Throwable th2) {
                AutoCloseableKt.closeFinally(statement, th);
                throw th2;
            }
        }
        AutoCloseableKt.closeFinally(statement, null);
    }

    /**
     * A null object returns before anything is prepared; otherwise exactly one bind and step run
     * on a fresh statement.
     */
    public void insertObject(SqliteConnection connection, Object obj) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        if (obj == null) {
            return;
        }
        SqliteStatement statement = connection.prepare(getQuery());
        try {
            bindValues(statement, obj);
            statement.step();
        } catch (Throwable th) {
            try {
                throw th;
            } catch (Throwable th2) {
                AutoCloseableKt.closeFinally(statement, th);
                throw th2;
            }
        }
        AutoCloseableKt.closeFinally(statement, null);
        // Unlike in insertAll, DBUtil.getTotalChangedRows runs once, after the statement is closed.
        DBUtil.getTotalChangedRows(connection);
    }

    /**
     * Subclasses supply these callbacks; nothing in this class calls them.
     */
    public abstract void onCallback(ItemStore itemStore);

    public abstract void onCodeReceived(int i);

    public abstract void onError(Throwable th);

    public abstract void onFontLoaded(Typeface typeface, boolean isSynchronous);

    /**
     * Returns null for an empty field; otherwise reads the string list and jumps to the declared
     * end.
     */
    public static ArrayList readStringArrayList(Parcel parcel, int i) {
        int readFieldSize = readFieldSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (readFieldSize == 0) {
            return null;
        }
        ArrayList<String> createStringArrayList = parcel.createStringArrayList();
        parcel.setDataPosition(readFieldSize + dataPosition);
        return createStringArrayList;
    }

    /**
     * Returns null for a zero-size field; otherwise reads the string array and moves to the
     * declared end.
     */
    public static String[] readStringArray(Parcel parcel, int i) {
        int readFieldSize = readFieldSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (readFieldSize == 0) {
            return null;
        }
        String[] createStringArray = parcel.createStringArray();
        parcel.setDataPosition(readFieldSize + dataPosition);
        return createStringArray;
    }

    /**
     * A zero-size field yields null rather than an empty string; otherwise the string is read and
     * the position moves to the field's declared end.
     */
    public static String readString(Parcel parcel, int i) {
        int readFieldSize = readFieldSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (readFieldSize == 0) {
            return null;
        }
        String readString = parcel.readString();
        parcel.setDataPosition(readFieldSize + dataPosition);
        return readString;
    }

    /**
     * The creator reads straight from the parcel; the reposition afterwards keeps the parcel in
     * step even if the creator reads less than the declared size.
     */
    public static Parcelable readParcelable(Parcel parcel, int i, Parcelable.Creator creator) {
        int readFieldSize = readFieldSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (readFieldSize == 0) {
            return null;
        }
        Parcelable parcelable = (Parcelable) creator.createFromParcel(parcel);
        parcel.setDataPosition(readFieldSize + dataPosition);
        return parcelable;
    }

    /**
     * Returns null for an empty field; otherwise reads the byte array and moves to the declared
     * end.
     */
    public static byte[] readByteArray(Parcel parcel, int i) {
        int readFieldSize = readFieldSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (readFieldSize == 0) {
            return null;
        }
        byte[] createByteArray = parcel.createByteArray();
        parcel.setDataPosition(readFieldSize + dataPosition);
        return createByteArray;
    }

    /**
     * The payload is an int count followed by that many ints. For example, a 12-byte field holding
     * 2, 5, 7 gives [5, 7]. The final reposition uses the declared size, not the count.
     */
    public static ArrayList readIntegerList(Parcel parcel, int i) {
        int readFieldSize = readFieldSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (readFieldSize == 0) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        int readInt = parcel.readInt();
        for (int i2 = 0; i2 < readInt; i2++) {
            arrayList.add(Integer.valueOf(parcel.readInt()));
        }
        parcel.setDataPosition(dataPosition + readFieldSize);
        return arrayList;
    }

    /**
     * rect is the source, and rect2 and rect3 are the two candidates. rect2 can only win when it
     * overlaps the source's beam and rect3 does not. i4 becomes 1 when rect3 lies wholly beyond
     * the source in the direction; if not, rect2 wins outright.
     */
    public static boolean isBestCandidate(int i, Rect rect, Rect rect2, Rect rect3) {
        boolean overlapsInDirection = overlapsInDirection(i, rect, rect2);
        boolean overlapsInDirection2 = overlapsInDirection(i, rect, rect3);
        if (!overlapsInDirection2 && overlapsInDirection) {
            int i2;
            int i4 = 0;
            if (i == View.FOCUS_LEFT) {
                if (rect.left >= rect3.right) {
                    i4 = 1;
                }
            } else if (i == View.FOCUS_UP) {
                if (rect.top >= rect3.bottom) {
                    i4 = 1;
                }
            } else if (i == View.FOCUS_RIGHT) {
                if (rect.right <= rect3.left) {
                    i4 = 1;
                }
            } else if (i == View.FOCUS_DOWN) {
                if (rect.bottom <= rect3.top) {
                    i4 = 1;
                }
            } else {
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
            }
            if (i4 == 0) {
                return true;
            }
            // in horizontal directions, a candidate inside the beam always wins
            if (i != View.FOCUS_LEFT && i != View.FOCUS_RIGHT) {
                int gapInDirection = getGapInDirection(i, rect, rect2);
                if (i != View.FOCUS_LEFT) {
                    if (i == View.FOCUS_UP) {
                        i2 = rect.top - rect3.top;
                    } else if (i != View.FOCUS_RIGHT) {
                        if (i == View.FOCUS_DOWN) {
                            i2 = rect3.bottom - rect.bottom;
                        } else {
                            throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                        }
                    } else {
                        i2 = rect3.right - rect.right;
                    }
                } else {
                    i2 = rect.left - rect3.left;
                }
                // rect2 loses when its gap is at least the distance to rect3's far edge, with a
                // floor of 1. For example, FOCUS_UP with rect.top 100, rect2.bottom 90 (gap 10)
                // and rect3.top 50 (distance 50) keeps rect2, since 10 < 50.
                if (gapInDirection >= Math.max(1, i2)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Edges that only touch count as overlap because the comparisons are inclusive. For example, a
     * horizontal direction with source top 0 and bottom 10, and candidate top 10 and bottom 20,
     * returns true.
     */
    public static boolean overlapsInDirection(int i, Rect rect, Rect rect2) {
        if (i == View.FOCUS_LEFT || i == View.FOCUS_RIGHT) {
            return rect2.bottom >= rect.top && rect2.top <= rect.bottom;
        } else if (i != View.FOCUS_UP && i != View.FOCUS_DOWN) {
            throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        } else {
            return rect2.right >= rect.left && rect2.left <= rect.right;
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original checked exception propagates
        // unchanged. The RuntimeException return type only lets callers write throw sneakyThrow(e)
        // so the compiler sees a throw.
        throw (T) thrown;
    }
}
