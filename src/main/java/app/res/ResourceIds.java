package app.res;

import com.ralsatec.qrscanner7.R;

/**
 * Resource ids looked up by key. Only the keys the app uses are known; any other key throws.
 */
public final class ResourceIds {

    public static Integer forKey(int key) {
        switch (key) {
            case 90004:
                return R.string.key_90004;
            case 90005:
                return R.string.key_90005;
            case 90006:
                return R.string.key_90006;
            case 90007:
                return R.string.key_90007;
            case 90008:
                return R.string.key_90008;
            case 90009:
                return R.string.key_90009;
            case 11203:
                return R.drawable.key_11203;
            default:
                throw new IllegalArgumentException("No resource for key " + key);
        }
    }
}
