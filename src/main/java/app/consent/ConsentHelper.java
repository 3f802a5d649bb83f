/*
 * Ties an activity to a consent check and a single banner ad. The constructor picks the ad unit
 * key for the activity's class, finds the ad container view and at once queues a consent
 * information update on the consent component's executor, with ConsentFormLoadListener for load
 * failures. initializeAds, reached for example from ConsentFormDismissHandler when the form closes
 * without error, builds the banner, decides whether it may be collapsible, installs a request
 * configuration in the shared SDK state, initializes MobileAds and loads the ad. Public fields
 * such as retryCount and consentInformation are read by those collaborators.
 */
package app.consent;

import app.adconfig.CollapsibleAdConfig;
import app.ads.BannerRequest;
import app.ads.BannerSize;
import app.ads.BannerView;
import app.ads.RequestBuilder;
import app.ads.RequestConfig;
import app.adsclient.AdsClient;
import app.adsclient.AdsSdkState;
import app.adsclient.RequestConfigParcel;
import adsutil.AdLog;
import app.callback.ConsentCallback;
import app.common.ResetConsentIcon;
import app.config.AppConfig;
import app.config.AppEnvironment;
import app.log.DebugLog;
import app.params.ParamsBuilder;
import app.request.ParamsHolder;
import app.task.DispatchRunnable;
import app.text.Texts;
import app.ui.AdsInitListener;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.RemoteException;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.LinearLayout;

import app.fragment.CallbackHolder;

import com.ralsatec.qrscanner7.CustomScannerActivity;
import com.ralsatec.qrscanner7.GeneSaveListActivity;
import com.ralsatec.qrscanner7.GeneratorActivity;
import com.ralsatec.qrscanner7.HistoryDataActivity;
import com.ralsatec.qrscanner7.InputPictureActivity;
import com.ralsatec.qrscanner7.ListDataActivity;
import com.ralsatec.qrscanner7.SaveEditActivity;
import com.ralsatec.qrscanner7.ShowResultActivity;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.StringHelpers;
import com.google.android.ump.ConsentDebugSettings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;
import java.util.Vector;
import java.util.concurrent.Executor;

import app.ump.ConsentState;
import app.consentform.CachedProvider;
import app.ump.SdkHolder;
import app.consentform.ConsentComponent;
import com.ralsatec.qrscanner7.R;

public final class ConsentHelper {

    public final Activity activity;
    public SdkHolder sdkHolder;
    public ConsentState consentInformation;
    public int consentStatus = -1;
    public boolean consentRequired = false;
    /**
     * Stays null until initializeAds finishes; once set, later calls to initializeAds do nothing.
     */
    public BannerView adView = null;
    public LinearLayout adContainer = null;
    /**
     * Suffix of the ad unit id resource name: initializeAds looks up the string resource named
     * "SS_" plus this key.
     */
    public String adUnitKey = null;
    /**
     * Consulted by ConsentFormLoadListener; retries stop being offered once it reaches 5.
     */
    public int retryCount = 0;
    public ConsentCallback consentCallback = null;
    public ResetConsentIcon resetIcon = null;
    public boolean canRequestAds;
    public ConsentDialogForm form;

    public ConsentHelper(Activity activity, ConsentCallback callback) {

        DebugLog.d("UMPconsentHelperV2() init with AdviewId");
        this.activity = activity;
        this.consentCallback = callback;

        // Map the hosting activity to its ad unit key.
        Class activityClass = activity.getClass();
        String tag = AppConfig.LOG_TAG;
        Log.d(tag, "classToAdUnit: className=".concat(activityClass.getSimpleName()));
        // The scanner screen's key is also the fallback: an activity class missing from the chain
        // below keeps "QRS7_scan" and only an error is logged.
        String adUnitKey = "QRS7_scan";
        // Classes are compared with ==, so a subclass of a listed activity is not matched and gets
        // the default key.
        if (activityClass != CustomScannerActivity.class) {
            if (activityClass == InputPictureActivity.class) {
                adUnitKey = "QRS7_input_picture";
            } else if (activityClass == SaveEditActivity.class) {
                adUnitKey = "QRS7_save_edit";
            } else if (activityClass == HistoryDataActivity.class) {
                adUnitKey = "QRS7_history";
            } else if (activityClass == ListDataActivity.class) {
                adUnitKey = "QRS7_list_data";
            } else if (activityClass == ShowResultActivity.class) {
                adUnitKey = "QRS7_show_result";
            } else if (activityClass == GeneratorActivity.class) {
                adUnitKey = "QRS7_generate";
            } else if (activityClass == GeneSaveListActivity.class) {
                adUnitKey = "QRS7_generate_list_data";
            } else {
                Log.e(tag, "classToAdUnit() className=" + activityClass.getSimpleName()
                        + "  not mapping reture defalut.");
            }
        }

        this.adUnitKey = adUnitKey;
        // initializeAds adds the banner to this view, so the activity's layout must already be set
        // and contain R.id.adContainer when this constructor runs.
        this.adContainer = activity.findViewById(R.id.adContainer);

        AppEnvironment.ensureLoaded();
        // Called last so that adUnitKey and adContainer are in place before any result of the
        // update can lead to initializeAds.
        requestConsentInfoUpdate2();
    }

    /**
     * Maps 0 to UNKNOWN, 1 to NOT_REQUIRED, 2 to REQUIRED and 3 to OBTAINED; any other value, say
     * 7, is logged as "ERROR for input consentStatus=7".
     */
    public static void logConsentStatus(ConsentHelper helper, String label, int raw) {
        String tag = "ERROR for input consentStatus=";
        String status = raw == 3 ? "OBTAINED" : (raw == 0 ? "UNKNOWN" : (raw == 1 ? "NOT_REQUIRED" : (raw == 2
                ? "REQUIRED" : StringHelpers.concat(tag, raw))));
        DebugLog.d(label + "status=" + raw + "  " + status);
    }

    public static void initializeAds(ConsentHelper helper) {


        DebugLog.d("setTagForChildDirectedTreatment: tagForChildDirectedTreatment=%s", false);

        // Makes setup happen at most once per helper; a call after a successful setup returns
        // without touching the layout.
        if (helper.adView == null) {
            Activity activity = helper.activity;
            LinearLayout container = helper.adContainer;
            String adUnitKey = helper.adUnitKey;
            DebugLog.d("initialize() step 1 ");

            // Orientation 1 is LinearLayout.VERTICAL.
            container.setOrientation(1);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            BannerView adView = new BannerView(activity);
            adView.setAdSize(BannerSize.STANDARD);

            Context context = activity.getBaseContext();
            AppEnvironment.ensureLoaded();
            String resString = "SS_" + adUnitKey;
            Resources resources = context.getResources();
            String adUnitId;
            try {
                // getIdentifier returns 0 for an unknown name and getString(0) then throws
                // NotFoundException, which is logged and rethrown, so a missing "SS_" resource
                // stops setup before adView is stored.
                adUnitId = resources.getString(resources.getIdentifier(resString, "string", context.getPackageName()));
            } catch (Resources.NotFoundException e) {
                DebugLog.e(Texts.concat3("getStringByIdName()  resource name ", resString, " not found."));
                throw e;
            }

            DebugLog.d(Texts.concat2("getStringResource adUnit : ", adUnitId));
            adView.setAdUnitId(adUnitId);
            adView.setLayoutParams(lp);
            container.addView(adView);

            DebugLog.d("initialize() step 2 ");

            // A collapsible banner is used only for listed ad units in listed countries, once per ad unit.
            boolean isCollapsibleAD = false;
            String[] collapsibleUnits = AppConfig.COLLAPSIBLE_AD_UNITS;
            int count = collapsibleUnits.length;
            int unitIndex = 0;

            while (true) {
                if (unitIndex >= count) {
                    break;
                }

                String unit = collapsibleUnits[unitIndex];
                if (adUnitKey.equalsIgnoreCase(unit)) {
                    isCollapsibleAD = true;
                    break;
                }

                ++unitIndex;
            }


            if (isCollapsibleAD) {
                TelephonyManager telephonyManager =
                        (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
                // The network's country decides, compared case-insensitively, so "US" and "us"
                // match the same entry.
                String current_country_code = telephonyManager.getNetworkCountryIso();


                String[] countryCodes = CollapsibleAdConfig.COUNTRY_CODES;
                count = countryCodes.length;
                int countryIndex = 0;

                while (true) {
                    if (countryIndex >= count) {
                        isCollapsibleAD = false;
                        break;
                    }


                    String countryCode = countryCodes[countryIndex];
                    if (!current_country_code.equalsIgnoreCase(countryCode)) {
                        ++countryIndex;
                    } else {
                        isCollapsibleAD = true;
                        break;
                    }
                }
            }

            if (isCollapsibleAD) {
                // shownAdUnits is a static list shared by every helper: the first helper in the
                // process for a given key records that key and gets the collapsible banner, and
                // any later helper for the same key gets a plain one.
                Vector shownUnits = CollapsibleAdConfig.shownAdUnits;
                Iterator iterator = shownUnits.iterator();

                while (true) {
                    if (!iterator.hasNext()) {
                        shownUnits.add(adUnitKey);
                        break;
                    }

                    String shownUnit = (String) iterator.next();
                    if (adUnitKey.equalsIgnoreCase(shownUnit)) {
                        isCollapsibleAD = false;
                        break;
                    }
                }
            }

            DebugLog.d("initialize: isCollapsibleAD=%s", isCollapsibleAD);

            BannerRequest adRequest;
            if (isCollapsibleAD) {
                Bundle extras = new Bundle();
                // Asks for a banner that collapses to the bottom; a fresh random request id is
                // made for each load.
                extras.putString("collapsible", "bottom");
                extras.putString("collapsible_request_id", UUID.randomUUID().toString());

                RequestBuilder builder = (RequestBuilder) new RequestBuilder(2).addExtras(extras);
                adRequest = new BannerRequest(builder);
            } else {
                RequestBuilder builder = new RequestBuilder(2);
                adRequest = new BannerRequest(builder);
            }

            DebugLog.d("initialize() step 3 ");

            ArrayList<String> testList = new ArrayList();

            RequestConfig requestConfig = new RequestConfig(-1, (String) null, testList);
            AdsSdkState sdkState = AdsSdkState.getInstance();
            // The swap runs under the SDK state's lock so that reading the old configuration and
            // installing the new one happen as one step; the remote client is told only when it
            // exists and the old configuration's childDirectedTag is not -1, and a RemoteException
            // there is logged, not thrown.
            synchronized (sdkState.lock) {
                RequestConfig previous = sdkState.requestConfiguration;
                sdkState.requestConfiguration = requestConfig;
                AdsClient client = sdkState.client;
                if (client != null && previous.childDirectedTag != -1) {
                    try {
                        client.setRequestConfiguration(new RequestConfigParcel(requestConfig));
                    } catch (RemoteException e) {
                        AdLog.error("Unable to set request configuration parcel.", e);
                    }
                }
            }
            DebugLog.d("initialize() step 4 ");

            // Runs after the request configuration is installed and before the banner load is
            // requested.
            MobileAds.initialize(activity.getBaseContext(), new AdsInitListener());
            DebugLog.d("initialize() step 5 ");

            adView.loadRequest(adRequest);
            DebugLog.d("initialize() step 6 ");

            // Stored only after the load is requested, so a throw in any earlier step leaves
            // adView null and a later call starts over, adding another banner view to the
            // container.
            helper.adView = adView;
        }

    }

    public final void requestConsentInfoUpdate2() {
        DebugLog.d("requestConsentInfoUpdate() start");
        boolean isReset = false;
        DebugLog.d("requestConsentInfoUpdate(): is in TEST_MODE=%s", isReset);
        ConsentDebugSettings params = new ParamsBuilder(this.activity, 16).build();
        ParamsHolder option = new ParamsHolder(29, false);

        option.value = params;
        // The two CallbackHolders and the load listener are handed to the worker below; ss2 holds
        // a reference to this helper.
        CallbackHolder ss1 = new CallbackHolder(option);
        ConsentFormLoadListener loadListener = new ConsentFormLoadListener(this);
        CallbackHolder ss2 = new CallbackHolder(2, this);

        // Taken from the activity's consent component through its cached provider and kept in
        // consentInformation, where ConsentFormDismissHandler later reads the status.
        this.consentInformation = (ConsentState) ((CachedProvider) ConsentComponent.get(this.activity).consentStateProvider).get();
        DebugLog.d("requestConsentInfoUpdate()  UMP_isReset=%s", isReset);

        ConsentState information = this.consentInformation;
        Activity activity = this.activity;

        // The flag is set under the state's own lock before the worker is queued, so it is already
        // visible when the worker runs.
        synchronized (information.lock) {
            information.infoUpdateRequested = true;
        }

        ConsentComponent umpHelper = information.component;
        // The update runs on the component's executor; this method returns as soon as the task is
        // queued.
        DispatchRunnable woker = new DispatchRunnable(umpHelper, activity, ss1, loadListener, ss2, 7);
        ((Executor) umpHelper.executor).execute(woker);
    }

}
