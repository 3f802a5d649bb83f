/*
 * Routes many unrelated callback interfaces through one class. The int kind picks a branch where
 * one method serves several roles. The Object target is cast to whatever each method needs, so an
 * instance only works for the methods that match its target's type, and any other call fails at
 * the cast. Paths include building consent and app set ID providers, sending a one-way binder
 * request, and delivering intent-sender results to fragments. Others show a loaded consent form in
 * a full-screen dialog, measure list child edges, and turn a type and value pair into an intent or
 * a message dialog.
 */
package app.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.StringHelpers;
import com.google.android.gms.internal.ads.BaseProxy;

import java.util.Objects;
import java.util.regex.Pattern;

import app.consent.ConsentFormDismissHandler;
import app.consent.ConsentHelper;
import app.consent.FormatUtils;
import app.api.StatusException;
import app.appset.ServiceClient;
import app.appset.ServiceProxy;
import app.appset.AppSetIdStore;
import app.appsetid.ExecutorHolder;
import app.async.PendingTask;
import app.async.ResultContinuation;
import app.async.ResultSource;
import app.binder.BinderUtils;
import app.client.BinderHolder;
import app.client.RequestParams;
import app.config.DefaultValues;
import app.consent.ConsentConfig;
import app.consent.ConsentDialogForm;
import app.consentform.FormLoadException;
import app.consent.ConsentLifecycleCallbacks;
import app.consent.ConsentProvider;
import app.consent.ConsentRequester;
import app.consent.ConsentWebView;
import app.consent.ContextProvider;
import app.consent.FormLoadListener;
import app.consent.FormRunnable;
import app.consentform.MainThread;
import app.di.ContextHolder;
import app.di.ProviderFactory;
import app.consent.DismissClickListener;
import app.inject.InstanceProvider;
import app.items.ItemsSource;
import app.list.LayoutManagerHelper;
import app.list.LayoutParamsHelper;
import app.list.ViewCallbacks;
import app.log.AppLog;
import app.pager.PageChangeListener;
import app.remote.PairConsumer;
import app.res.ResourceIds;
import app.result.ActivityResultHandler;
import app.result.ResultData;
import app.sched.ExecutorConfig;
import app.sched.ExecutorFactory;
import app.config.AppEnvironment;
import app.store.ConsentProviderImpl;
import app.taskutil.TasksCompat;
import app.text.Texts;
import app.ui.BaseAppCompatActivity;
import app.util.Utils;
import com.ralsatec.qrscanner7.R;

public class ActionRouter
implements ActivityResultHandler,
InstanceProvider,
PairConsumer,
PageChangeListener,
ResultContinuation,
ProviderFactory, ViewCallbacks, ContextProvider, FormLoadListener {
    /**
     * Fixed at construction and read only by create(), where it selects which provider is built.
     */
    public final int kind;
    /**
     * Each method casts this to the type it needs, such as a Context, FragmentCoordinator,
     * LayoutManagerHelper, RecyclerView or ConsentHelper. A mismatch throws ClassCastException at
     * that cast.
     */
    public final Object target;

    /**
     * Kind 4 has no case of its own, so create() takes its default branch for this instance.
     */
    public ActionRouter() {
        this.kind = 4;
        this.target = DefaultValues.DEFAULT;
    }

    public ActionRouter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object create() {
        // Kind 14 builds a ConsentProvider from a ContextHolder's application. Kind 13 falls
        // through its empty case to the ConsentProviderImpl path after the switch. Every other
        // kind builds a ConsentRequester from the application that a ContextProvider target
        // creates.
        switch (this.kind) {
            default: {
                Application application = (Application)((ContextProvider)this.target).create();
                return new ConsentRequester(application);
            }
            case 14: {
                Application application = (Application)((ContextHolder)this.target).instance;
                return new ConsentProvider(application);
            }
            case 13: 
        }
        // Reached only for kind 13. The target's source field must itself be a ConsentConfig.
        ConsentConfig consentConfig = (ConsentConfig)this.target;
        return new ConsentProviderImpl((ConsentConfig)consentConfig.source);
    }

    /**
     * Sends the RequestParams target to the remote service as transaction code 1, then completes
     * result with null without reading any reply. Any failure is rethrown unchecked.
     */
    @Override
    public void accept(Object client, Object result) {
        try {
            BinderHolder binderHolder = (ServiceClient)client;
            ResultSource resultSource = (ResultSource)result;
            BaseProxy service = (ServiceProxy)binderHolder.getService();
            RequestParams requestParams = (RequestParams)this.target;
            // The parcel is recycled in the finally block, so it goes back to the pool even when
            // transact throws.
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(service.descriptor);
            int flag = BinderUtils.flag;
            // A leading 0 or 1 tells the receiver whether a params object follows, so a null
            // target still produces a well-formed parcel.
            if (requestParams == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                requestParams.writeToParcel(parcel, 0);
            }
            try {
                // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is passed and the call does
                // not wait for the service.
                service.remote.transact(1, parcel, null, 1);
            } finally {
                parcel.recycle();
            }
            resultSource.setResult(null);
        } catch (Throwable throwable) {
            // sneakyThrow lets checked exceptions such as RemoteException escape a method that
            // declares none.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Pairs each result with the oldest pending launch record, first in first out, so results are
     * matched to launches in the order they were started.
     */
    @Override
    public void onActivityResult(Object result) {
        ResultData resultData = (ResultData)result;
        FragmentCoordinator fragmentManager = (FragmentCoordinator)this.target;
        LaunchRecord launchRecord = (LaunchRecord)fragmentManager.pendingLaunches.pollFirst();
        // An empty queue means no launch was recorded, so the result is dropped with a warning.
        if (launchRecord == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
            return;
        }
        String who = launchRecord.who;
        int requestCode = launchRecord.requestCode;
        // The record keeps the fragment's who string rather than the fragment itself. A fragment
        // that is no longer in the store gets nothing and a warning is logged.
        AppFragment fragment = fragmentManager.fragmentStore.findFragmentByWho(who);
        if (fragment == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who);
            return;
        }
        fragment.onActivityResult(requestCode, resultData.resultCode, resultData.data);
    }

    /**
     * Page events are ignored. The three page callbacks have empty bodies.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float offset) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    /**
     * Stores the loaded form on the ConsentHelper target and shows it only when the consent status
     * is 2 or 0. Any other status returns after a debug log, with the form still stored.
     */
    @Override
    public void showConsentDialog(ConsentDialogForm loadedForm) {
        ConsentHelper consentHelper = (ConsentHelper)this.target;
        consentHelper.form = loadedForm;
        ConsentHelper.logConsentStatus(consentHelper, "loadForm() : consentInformation.getConsentStatus()", consentHelper.consentInformation.getConsentStatus());
        if (consentHelper.consentInformation.getConsentStatus() != 2 && consentHelper.consentInformation.getConsentStatus() != 0) {
            AppLog.debug("loadForm: \u0e44\u0e21\u0e48\u0e04\u0e27\u0e23\u0e21\u0e35 log \u0e1a\u0e23\u0e23\u0e17\u0e31\u0e14\u0e19\u0e35\u0e49");
            return;
        }
        ConsentDialogForm form = consentHelper.form;
        Activity activity = consentHelper.activity;
        ConsentFormDismissHandler dismissHandler = new ConsentFormDismissHandler(this);
        Handler handler = MainThread.handler;
        // This check runs before the once-only flag, so a call off the main thread throws without
        // marking the form as shown.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }
        // compareAndSet makes showing one-shot. The first call flips showCalled to true. Any later
        // call reports error code 3 through the dismiss handler and returns.
        if (!form.showCalled.compareAndSet(false, true)) {
            String message = form.isPrivacyOptionsForm ? "Privacy options form is being loading. Please try again later." : "ConsentForm#show can only be invoked once.";
            dismissHandler.onDismissed(new FormLoadException(message, 3).toFormError());
            return;
        }
        ConsentWebView formView = form.formView;
        ConsentConfig bridge = formView.bridge;
        Objects.requireNonNull(bridge);
        // Posts a runnable for the form's bridge onto the web view's own handler before the dialog
        // is built.
        FormRunnable formRunnable = new FormRunnable(bridge, 0);
        formView.handler.post(formRunnable);
        // From here the form is tied to this activity. Lifecycle callbacks are registered on the
        // application and stored on the form, and the form's holder keeps the activity.
        ConsentLifecycleCallbacks lifecycleCallbacks = new ConsentLifecycleCallbacks(form, activity);
        form.application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        form.lifecycleCallbacks.set(lifecycleCallbacks);
        form.activityHolder.activity = activity;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(form.formView);
        // Not cancelable, so back presses and outside touches do not dismiss the dialog.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        // A dialog without a window cannot be laid out. The failure is reported through the
        // dismiss handler with code 3 instead of throwing.
        if (window == null) {
            dismissHandler.onDismissed(new FormLoadException("Activity with null windows is passed in.", 3).toFormError());
            return;
        }
        // A size of -1 by -1 is MATCH_PARENT in both directions, and the transparent background
        // shows the translucent theme. The result is a full-screen overlay. 0x1000000 is
        // FLAG_HARDWARE_ACCELERATED, passed as both the flag and the mask.
        window.setLayout(-1, -1);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setFlags(0x1000000, 0x1000000);
        Utils.setFullScreenMode(window, false);
        // The dismiss listener is installed before show(). The dialog is stored on the form after
        // it, and the presented event is dispatched to the web view last.
        form.dismissListener.set(dismissHandler);
        dialog.show();
        form.dialog = dialog;
        form.formView.dispatchEvent("UMP_messagePresented", "");
    }

    /**
     * Gives the left edge including decorations and margin. For example, getLeft 100, inset 8 and
     * margin 12 return 80. The layout params must be a LayoutParamsHelper.
     */
    @Override
    public int getLeftOffset(View view) {
        return view.getLeft() - ((LayoutParamsHelper)view.getLayoutParams()).decorInsets.left - ((ViewGroup.MarginLayoutParams)view.getLayoutParams()).leftMargin;
    }

    /**
     * Builds an ItemsSource from the ContextHolder target's context, with a new executor factory
     * and a new executor config each constructed with 2, plus the argument 21.
     */
    public Object get() {
        Context context = (Context)((ContextHolder)this.target).instance;
        ExecutorFactory executorFactory = new ExecutorFactory(2);
        ExecutorConfig executorConfig = new ExecutorConfig(2);
        return new ItemsSource(context, executorFactory, executorConfig, 21);
    }

    /**
     * Maps a finished app set ID task. A failed, non-canceled task with a StatusException code of
     * 43001, 43002, 43003 or 17 is retried through a fresh request. Code 43000 becomes an
     * internal-error failure and code 15 a timeout failure. Successes, cancellations, other
     * exceptions and other codes return the task unchanged.
     */
    @Override
    public Object handleAppSetIdResult(PendingTask task) {
        Object holder = (ExecutorHolder)this.target;
        // Breaking out of block14 is the only way to reach the timeout return at the end, and only
        // code 15 does so.
        block14: {
            Object exception;
            if (!task.isSuccessful() && !task.canceled && (exception = task.getException()) instanceof StatusException) {
                int code = ((StatusException)exception).status.code;
                // These status codes fall back to a fresh app set ID request.
                if (code != 43001 && code != 43002 && code != 43003) {
                    if (code != 17) {
                        if (code == 43000) {
                            return TasksCompat.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                        }
                        if (code == 15) break block14;
                    } else {
                        return ((AppSetIdStore)((ExecutorHolder)holder).fetcher).requestAppSetId();
                    }
                } else {
                    return ((AppSetIdStore)((ExecutorHolder)holder).fetcher).requestAppSetId();
                }
            }
            return task;
        }
        return TasksCompat.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
    }

    /**
     * Delegates to the layout helper target, counting only attached children.
     */
    @Override
    public View getViewAt(int index) {
        return ((LayoutManagerHelper)this.target).getChildAt(index);
    }

    /**
     * Shows name as the title and message as the body in a cancelable dialog with one close
     * button. The target must be a Context that can host an AlertDialog, which needs an activity
     * context to show.
     */
    public void displayMessage2(String name, String message) {
        Log.d("t", " displayMessage() name:" + name + "  message:" + message);
        Context context;
        AlertDialog.Builder builder = new AlertDialog.Builder(context = (Context)this.target);
        builder.setTitle(name);
        builder.setMessage(message).setCancelable(true);
        builder.setNegativeButton(context.getResources().getString(R.string.msg_close), new DismissClickListener(4));
        builder.create().show();
    }

    /**
     * Returns the layout helper's left padding, which is where its usable horizontal space starts.
     */
    @Override
    public int getCurrentIndex() {
        return ((LayoutManagerHelper)this.target).getPaddingLeft();
    }

    /**
     * Width minus right padding is the end edge of the usable area. For example, width 1080 with
     * padding 24 gives 1056.
     */
    @Override
    public int getRemainingCount() {
        LayoutManagerHelper layoutManagerHelper = (LayoutManagerHelper)this.target;
        return layoutManagerHelper.width - layoutManagerHelper.getPaddingRight();
    }

    /**
     * Gives the right edge plus decor inset and margin. For example, getRight 300, inset 8 and
     * margin 12 give 320.
     */
    @Override
    public int getRightOffset(View view) {
        return view.getRight() + ((LayoutParamsHelper)view.getLayoutParams()).decorInsets.right + ((ViewGroup.MarginLayoutParams)view.getLayoutParams()).rightMargin;
    }

    /**
     * Dispatches a type and value pair, ignoring case. Web and the social types open the value as
     * a URL. Map opens it in a fixed maps activity, email starts a send intent and phone opens the
     * dialer. Every other type, including sms, wifi, event and vcard, only shows the raw value in
     * a dialog.
     */
    public void onGoAction(String type, String value) {
        Context context = (Context)this.target;
        Log.d("t", "GoTo.onGoAction()" + type + " : " + value);
        // The six link-like types skip this chain and share the URL path in the final else branch.
        if (!(type.equalsIgnoreCase("web") || type.equalsIgnoreCase("twitter") || type.equalsIgnoreCase("facebook") || type.equalsIgnoreCase("line") || type.equalsIgnoreCase("instragram") || type.equalsIgnoreCase("whatsapp"))) {
            if (type.equalsIgnoreCase("map")) {
                Log.d("t", " Open:" + value);
                Uri uri = Uri.parse(value);
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                // Pins the intent to one package and activity. startActivity throws
                // ActivityNotFoundException if that package is not installed.
                intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                context.startActivity(intent);
            } else if (type.equalsIgnoreCase("email")) {
                Log.d("t", " sendEmail() emailAdd:" + value);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.EMAIL", new String[]{value});
                intent.putExtra("android.intent.extra.TEXT", "");
                intent.putExtra("android.intent.extra.SUBJECT", "");
                // message/rfc822 asks for apps that handle email messages. The subject and body
                // start empty.
                intent.setType("message/rfc822");
                context.startActivity(intent);
            } else if (type.equalsIgnoreCase("phone")) {
                Intent intent = new Intent("android.intent.action.DIAL");
                // The trimmed number is percent-encoded so characters such as # survive in the tel
                // URI. 0x10000000 is FLAG_ACTIVITY_NEW_TASK, which a non-activity context
                // requires.
                intent.setData(Uri.parse("tel:" + Uri.encode(value.trim())));
                intent.setFlags(0x10000000);
                context.startActivity(intent);
            } else if (type.equalsIgnoreCase("sms")) {
                this.displayMessage2(type, value);
            } else if (type.equalsIgnoreCase("wifi")) {
                this.displayMessage2(type, value);
            } else if (type.equalsIgnoreCase("event")) {
                this.displayMessage2(type, value);
            } else if (type.equalsIgnoreCase("vcard")) {
                this.displayMessage2(type, value);
            } else {
                this.displayMessage2(type, value);
            }
        } else {
            Log.d("t", " gotoWebSite() url:" + value);
            Intent intent = new Intent("android.intent.action.VIEW");
            String url = value.startsWith("http") ? value : "http://".concat(value);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        }
    }

    /**
     * Reloads the controller of the HostActivity target.
     */
    public void refresh() {
        ((HostActivity)this.target).controller.reload();
    }

    /**
     * Clears any running animation on the child before removing it. removeViewAt is called even
     * when no child exists at that index.
     */
    public void removeItemAt(int index) {
        RecyclerView recyclerView = (RecyclerView)this.target;
        View view = recyclerView.getChildAt(index);
        if (view != null) {
            RecyclerView.getChildViewHolder(view);
            view.clearAnimation();
        }
        recyclerView.removeViewAt(index);
    }

    /**
     * Shares text plus a footer through a chooser titled Share via. The footer holds a string
     * resource and a store link built from this package name.
     */
    public void shareApp(String text) {
        AppEnvironment.ensureLoaded();
        BaseAppCompatActivity baseAppCompatActivity = (BaseAppCompatActivity)this.target;
        String storeUrl = Texts.concat2("https://apps.samsung.com/appquery/appDetail.as?appId=", baseAppCompatActivity.getPackageName());
        // The resource id is looked up by key. A null result would throw at intValue() below.
        Integer resourceId = ResourceIds.forKey(90009);
        Pattern pattern = FormatUtils.NUMBER_PATTERN;
        // The footer is a newline, the resource string, a newline and the store link.
        // StringHelpers.concat then joins it after the text, with three newlines between them.
        String footer = "\n" + baseAppCompatActivity.getResources().getString(resourceId.intValue()) + "\n" + storeUrl;
        String shareText = StringHelpers.concat(text, "\n\n\n", "" + footer);
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", shareText);
        baseAppCompatActivity.startActivity(Intent.createChooser(intent, "Share via"));
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
