/*
 * Runs one of many small tasks on demand, choosing the work by the integer kind given at
 * construction and casting target to the type that branch expects. Nothing checks the pairing, so
 * a kind given the wrong target type fails with ClassCastException when run() casts it. The
 * branches toggle button enabled states on several screens, start batched RecyclerView row
 * animations, fade a scrollbar, report a form-load timeout, expire a stored app set ID, and handle
 * a consent information update. That last handler either decides whether ads may be requested or
 * builds and starts a consent form loader. Kinds 0 to 20 each have a case, and any other value
 * falls to the consent handler.
 */
package app.dispatch;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ralsatec.base.ui.MyPictureButton;
import com.ralsatec.qrscanner7.GeneratorActivity;
import com.ralsatec.qrscanner7.HistoryDataActivity;
import com.ralsatec.qrscanner7.InputPictureActivity;
import com.ralsatec.qrscanner7.ListDataActivity;
import com.ralsatec.qrscanner7.SaveEditActivity;
import com.ralsatec.qrscanner7.ShowResultActivity;
import com.ralsatec.qrscanner7.database.AppDatabase;
import app.ui.MyInfoDialog;
import androidx.room.util.DBUtil;

import app.api.ApiConnection;
import app.api.ApiManager;
import app.api.SignInCallbacks;
import app.appset.AppSetIdStore;
import app.binding.LinkedProvider;
import app.client.ApiClient;
import app.common.ResetConsentIcon;
import app.consent.ConsentFormLoadListener;
import app.consent.ConsentHelper;
import app.consent.DateFormats;
import app.consentform.CachedProvider;
import app.consentform.ConsentComponent;
import app.consentform.ConsentDataSource;
import app.consentform.ConsentFormManager;
import app.ump.ConsentState;
import app.consentform.ConsentStore;
import app.consentform.FormLoadCallback;
import app.consentform.FormLoadException;
import app.consentform.FormLoader;
import app.consentform.FormSpec;
import app.consentform.MainThread;
import app.model.HistoryItem;
import app.factory.ProviderFactory;
import app.fragment.ActionRouter;
import app.fragment.SignOutNotice;
import app.inject.ComponentBuilder;
import app.log.Logger;
import app.model.PendingTask;
import app.di.ContextHolder;
import app.status.ConnectionStatus;
import app.items.DaoWriteFunction;
import app.view.ViewRegistry;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.WeakHashMap;

import app.widget.ButtonHolder;
import app.widget.HoverListView;

import app.items.ItemDao;

import app.recycler.ChangeEntry;
import app.recycler.FadeRowAnimator;
import app.recycler.MoveEntry;
import app.recycler.PendingBatchRunner;
import app.recycler.RemoveAnimationListener;
import app.recycler.RowAnimator;
import app.recycler.RowHolder;
import app.recycler.ScrollbarFader;

/**
 * Treats the kind and target pair as a tagged command, so each kind must be created with the
 * target type its case casts to.
 */
public final class ActionRunnable implements Runnable
{

    /**
     * Selects the branch in run(); every value from 0 to 20 has its own case and any other value
     * takes the consent-update branch.
     */
    public final int kind;
    /**
     * Object the chosen branch casts and acts on; its required type depends on kind, e.g. kind 19
     * needs a StaggeredGridLayoutManager and kind 7 a SearchView.SearchAutoComplete.
     */
    public final Object target;

    /**
     * Stores the pair as given without checking that the target fits the kind; a mismatch surfaces
     * only when run() casts.
     */
    public ActionRunnable(int i, Object obj)
    {
        kind = i;
        target = obj;
    }

    public ActionRunnable(ApiManager apiManager, PendingTask task)
    {
        kind = 4;
        target = task;
    }

    /**
     * Each call runs exactly one branch, and every branch ends at its own return or throw.
     */
    public void run()
    {
        switch(kind)
        {

        case 0:
            // animate(true) changes the drawable, and invalidateSelf is called after it so the
            // drawable is redrawn with the change.
            SwitchingDrawable drawable = (SwitchingDrawable)target;
            drawable.animate(true);
            drawable.invalidateSelf();
            return;

        case 1:
            ((ApiConnection)target).handleConnected();
            return;

        case 2:
        {
            // The client is reached through the notice's connection field, so that field must hold
            // an ApiConnection.
            ApiClient client = ((ApiConnection)((SignOutNotice)target).connection).client;
            // The reason text begins with the client's runtime class name; for a client of class
            // Foo it reads "Foo disconnecting because it was signed out."
            client.disconnect((new StringBuilder()).append(client.getClass().getName()).append(" disconnecting because it was signed out.").toString());
            return;
        }

        // Reports a sign-in failure to the callbacks' listener, passing a new ConnectionStatus
        // built with code 4.
        case 3:
            ((SignInCallbacks)target).listener.onSignInFailed(new ConnectionStatus(4));
            return;

        case 5:
            // Both buttons are disabled and then enabled in turn, so each ends enabled whatever
            // its state before the call.
            MyInfoDialog buttonPair = (MyInfoDialog)target;
            buttonPair.cancelButton.disable();
            buttonPair.cancelButton.enable();
            buttonPair.saveButton.disable();
            buttonPair.saveButton.enable();
            return;

        case 6:
            HoverListView listView = (HoverListView)target;
            // The resolver is cleared before drawableStateChanged so the recomputed drawable state
            // is built without it.
            listView.hoverResolver = null;
            listView.drawableStateChanged();
            return;

        case 7:
            SearchView.SearchAutoComplete searchView = (SearchView.SearchAutoComplete)target;
            // The keyboard is requested only while a request is pending, and the flag is cleared
            // afterwards so a second run does nothing.
            if(searchView.hasPendingShowSoftInputRequest)
            {
                ((InputMethodManager)searchView.getContext().getSystemService("input_method")).showSoftInput(searchView, 0);
                searchView.hasPendingShowSoftInputRequest = false;
            }
            return;

        case 8:
            ((Toolbar)target).showOverflowMenu();
            return;

        case 15:
            // Applies the same disable-then-enable sequence as kind 5 to a single button, which
            // must be a MyPictureButton.
            ButtonHolder buttonHolder = (ButtonHolder)target;
            ((MyPictureButton)buttonHolder.button).disable();
            ((MyPictureButton)buttonHolder.button).enable();
            return;

        case 17:
            // Fades the scrollbar out from wherever its animator currently stands.
            ScrollbarFader fader = (ScrollbarFader)target;
            ValueAnimator animator = fader.showHideAnimator;
            int state = fader.animationState;
            // Only states 1 and 2 start a fade; in state 1 the running animation is cancelled
            // first, and any other state returns without touching the animator.
            if(state != 1)
            {
                if(state != 2)
                {
                    return;
                }
            } else
            {
                animator.cancel();
            }
            // State 3 is stored before start(), so a later run of this kind finds neither 1 nor 2
            // and returns.
            fader.animationState = 3;
            // The fade begins at the value the animator last produced, so a scrollbar at 0.6
            // animates from 0.6 to 0 over 500 ms instead of jumping.
            animator.setFloatValues(new float[] {
                ((Float)animator.getAnimatedValue()).floatValue(), 0.0F
            });
            animator.setDuration(500L);
            animator.start();
            return;

        case 18:
            // Runs the pending remove, move, change and add animations.
            RecyclerView recyclerView = (RecyclerView)target;
            // With no item animator the pending lists are left untouched.
            RowAnimator itemAnimator = recyclerView.itemAnimator;
            if(itemAnimator != null)
            {
                FadeRowAnimator rowAnimator = (FadeRowAnimator)itemAnimator;
                // removeDuration serves both as the length of each fade-out and as the delay
                // before moves and changes begin.
                long removeDuration = rowAnimator.removeDuration;
                ArrayList removals = rowAnimator.pendingRemovals;
                boolean removalsEmpty = removals.isEmpty();
                ArrayList moves = rowAnimator.pendingMoves;
                boolean movesEmpty = moves.isEmpty();
                ArrayList changes = rowAnimator.pendingChanges;
                boolean changesEmpty = changes.isEmpty();
                ArrayList additions = rowAnimator.pendingAdditions;
                boolean additionsEmpty = additions.isEmpty();
                // With nothing pending there is no animation to start, so the posted-runner flag is
                // cleared and the method returns.
                if(removalsEmpty && movesEmpty && additionsEmpty && changesEmpty)
                {
                    recyclerView.postedAnimatorRunner = false;
                    return;
                }
                RowHolder holder;
                View itemView;
                ViewPropertyAnimator viewAnimator;
                // Each pending removal is recorded in removeAnimations and fades its row to alpha
                // 0 over removeDuration; the listener is handed the holder, its animator and its
                // view for the end of the fade.
                for(Iterator iterator = removals.iterator(); iterator.hasNext(); viewAnimator.setDuration(removeDuration).alpha(0.0F).setListener(new RemoveAnimationListener(rowAnimator, holder, viewAnimator, itemView)).start())
                {
                    holder = (RowHolder)iterator.next();
                    itemView = holder.itemView;
                    viewAnimator = itemView.animate();
                    rowAnimator.removeAnimations.add(holder);
                }

                // Clearing only after the loop keeps the list unchanged while it is iterated and
                // leaves it empty for the next pass.
                removals.clear();
                if(!movesEmpty)
                {
                    // Pending moves are copied into a new batch, which is kept in movesList, and
                    // the shared list is cleared, so moves queued later do not change this batch.
                    ArrayList moveBatch = new ArrayList();
                    moveBatch.addAll(moves);
                    rowAnimator.movesList.add(moveBatch);
                    moves.clear();
                    PendingBatchRunner movesRunner = new PendingBatchRunner(rowAnimator, moveBatch, 0);
                    // Moves run at once when nothing is being removed; otherwise they are posted
                    // on the first moved row's view to start after removeDuration, when the fades
                    // end.
                    if(removalsEmpty)
                    {
                        movesRunner.run();
                    } else
                    {
                        View moveView = ((MoveEntry)moveBatch.get(0)).holder.itemView;
                        WeakHashMap moveRegistry = ViewRegistry.views;
                        moveView.postOnAnimationDelayed(movesRunner, removeDuration);
                    }
                }
                if(!changesEmpty)
                {
                    // Changes take the same copy, record and clear steps as moves, using
                    // changesList and runner mode 1.
                    ArrayList changeBatch = new ArrayList();
                    changeBatch.addAll(changes);
                    rowAnimator.changesList.add(changeBatch);
                    changes.clear();
                    PendingBatchRunner changesRunner = new PendingBatchRunner(rowAnimator, changeBatch, 1);
                    if(removalsEmpty)
                    {
                        changesRunner.run();
                    } else
                    {
                        // The delayed start is posted on the old holder's view of the first
                        // change.
                        View changeView = ((ChangeEntry)changeBatch.get(0)).oldHolder.itemView;
                        WeakHashMap changeRegistry = ViewRegistry.views;
                        changeView.postOnAnimationDelayed(changesRunner, removeDuration);
                    }
                }
                if(!additionsEmpty)
                {
                    ArrayList additionBatch = new ArrayList();
                    additionBatch.addAll(additions);
                    rowAnimator.additionsList.add(additionBatch);
                    additions.clear();
                    PendingBatchRunner additionsRunner = new PendingBatchRunner(rowAnimator, additionBatch, 2);
                    // Additions start immediately only when no removal, move or change is pending
                    // in this pass.
                    if(removalsEmpty && movesEmpty && changesEmpty)
                    {
                        additionsRunner.run();
                    } else
                    {
                        // Each delay stays zero when its kind of work is empty.
                        long moveDelay = 0L;
                        long removeDelay;
                        if(removalsEmpty)
                            removeDelay = 0L;
                        else
                            removeDelay = removeDuration;
                        if(!movesEmpty)
                            moveDelay = rowAnimator.moveDuration;
                        long changeDelay = 0L;
                        if(!changesEmpty)
                            changeDelay = rowAnimator.changeDuration;
                        // Moves and changes run side by side after removals, so additions wait for
                        // removals plus the longer of the two: with removeDuration 120,
                        // moveDuration 250 and changeDuration 180 the delay is 120 + 250 = 370 ms.
                        long totalDelay = removeDelay + Math.max(moveDelay, changeDelay);
                        // The delayed start is posted on the first added row's view.
                        View additionView = ((RowHolder)additionBatch.get(0)).itemView;
                        WeakHashMap additionRegistry = ViewRegistry.views;
                        additionView.postOnAnimationDelayed(additionsRunner, totalDelay);
                    }
                }
            }
            // postedAnimatorRunner is also cleared when the view has no item animator.
            recyclerView.postedAnimatorRunner = false;
            return;

        case 19:
            ((StaggeredGridLayoutManager)target).checkForGaps();
            return;

        case 20:
            // Reports a web view timeout for a pending form load as a FormLoadException with code
            // 4.
            FormLoadException error = new FormLoadException("Web view timed out.", 4);
            // getAndSet(null) takes the callback and clears it in one step, so this branch reports
            // only while the callback is still pending, and a second run finds null and reports
            // nothing.
            FormLoadCallback callback = (FormLoadCallback)((FormLoader)target).pendingCallback.getAndSet(null);
            if(callback != null)
                callback.onFailure(error.toFormError());
            return;

        case 9:
            GeneratorActivity generatorActivity = (GeneratorActivity)target;
            // Save, share and copy depend on whether an item is loaded, while clear and open-list
            // are enabled either way.
            if(generatorActivity.currentItem != null)
            {
                generatorActivity.saveButton.enable();
                generatorActivity.shareButton.enable();
                generatorActivity.copyButton.enable();
            } else
            {
                generatorActivity.saveButton.disable();
                generatorActivity.shareButton.disable();
                generatorActivity.copyButton.disable();
            }
            generatorActivity.clearButton.enable();
            generatorActivity.openListButton.enable();
            return;

        case 10:
            // Enables both buttons of the history screen.
            HistoryDataActivity historyActivity = (HistoryDataActivity)target;
            historyActivity.primaryButton.enable();
            historyActivity.secondaryButton.enable();
            historyActivity.getClass();
            return;

        case 11:
            // Enables all five action buttons of the picture input screen.
            InputPictureActivity inputActivity = (InputPictureActivity)target;
            int inputFlag = InputPictureActivity.defaultFlags;
            inputActivity.openButton.enable();
            inputActivity.saveButton.enable();
            inputActivity.shareButton.enable();
            inputActivity.copyButton.enable();
            inputActivity.pickButton.enable();
            return;

        case 12:
            ListDataActivity listActivity = (ListDataActivity)target;
            listActivity.backButton.enable();
            listActivity.historyButton.enable();
            listActivity.getClass();
            return;

        case 13:
            SaveEditActivity saveEditActivity = (SaveEditActivity)target;
            // Both buttons are disabled first; save is then enabled only when dataItemId is not
            // -1, and cancel always ends enabled after its enable, disable, enable sequence.
            saveEditActivity.saveButton.disable();
            saveEditActivity.cancelButton.disable();
            if(saveEditActivity.dataItemId != -1L)
                saveEditActivity.saveButton.enable();
            else
                saveEditActivity.saveButton.disable();
            saveEditActivity.cancelButton.enable();
            saveEditActivity.cancelButton.disable();
            saveEditActivity.cancelButton.enable();
            return;

        case 14:
            ShowResultActivity resultActivity = (ShowResultActivity)target;
            int defaultMode = ShowResultActivity.DEFAULT_MODE;
            // The four action buttons are enabled before the category check, which then either
            // enables them again or disables them.
            resultActivity.openButton.enable();
            resultActivity.scanButton.enable();
            resultActivity.shareButton.enable();
            resultActivity.copyButton.enable();
            if(resultActivity.category != "not found")
            {
                Logger.debug(" Category found.  save to history list.");
                // Builds a history entry from the result's category and code, stamped with the
                // current time in milliseconds, named "history", and neither pinned nor synced.
                ItemDao dao = AppDatabase.getInstance(resultActivity).itemDao();
                String category = resultActivity.category;
                SimpleDateFormat dateFormat = DateFormats.DATE_FORMAT;
                long time = (new Date()).getTime();
                String code = resultActivity.resultCode;
                HistoryItem item = new HistoryItem();
                item.itemType = category;
                item.code = code;
                item.itemName = "history";
                item.isPin = false;
                item.isSync = false;
                item.lastModify = time;
                HistoryItem[] items = {item};
                // The insert runs through DBUtil.performBlocking, which blocks the calling thread
                // until the write finishes, so the buttons below are enabled only after it
                // returns.
                DBUtil.performBlocking(dao.database, false, true, new DaoWriteFunction(dao, 4, items));
                resultActivity.openButton.enable();
                resultActivity.scanButton.enable();
                resultActivity.shareButton.enable();
                resultActivity.copyButton.enable();
            } else
            {
                // In this branch nothing is stored and the four actions end disabled.
                Logger.debug(" Category not found.  don't save to history.");
                resultActivity.openButton.disable();
                resultActivity.scanButton.disable();
                resultActivity.shareButton.disable();
                resultActivity.copyButton.disable();
            }
            // The save button ends enabled in both branches.
            resultActivity.saveButton.disable();
            resultActivity.saveButton.enable();
            return;

        case 16:
            // Clears the stored app set ID once it has gone unused for 390 days.
            Context context = (Context)((AppSetIdStore)target).context;
            // A stored time of -1, which is also the default when none exists, leaves expiry at
            // -1, so nothing is cleared.
            long lastUsed = AppSetIdStore.getPreferences(context).getLong("app_set_id_last_used_time", -1L);
            long expiry;
            // For a last use at time T the ID expires at T + 33696000000 ms and is cleared on the
            // first run after that.
            if(lastUsed != -1L)
                expiry = lastUsed + 33696000000L;
            else
                expiry = -1L;
            if(expiry != -1L && System.currentTimeMillis() > expiry)
            {
                // The ID and its last-used time are removed in separate commits; a failed commit
                // is only logged, and the second removal is still tried.
                if(!AppSetIdStore.getPreferences(context).edit().remove("app_set_id").commit())
                {
                    String packageName = String.valueOf(context.getPackageName());
                    // The empty-name check picks between the bare message and the message with the
                    // package name appended.
                    Log.e("AppSet", packageName.length() == 0 ? new String("Failed to clear app set ID generated for App ") : "Failed to clear app set ID generated for App ".concat(packageName));
                }
                if(!context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit())
                {
                    String packageName = String.valueOf(context.getPackageName());
                    Log.e("AppSet", packageName.length() == 0 ? new String("Failed to clear app set ID last used time for App ") : "Failed to clear app set ID last used time for App ".concat(packageName));
                }
            }
            return;

        case 4:
            throw null;

        default:
            // Consent info updated: toggle the reset icon, then request ads or load the consent form.
            ConsentHelper consentHelper = ((ConsentFormLoadListener)target).helper;
            ConsentState info = consentHelper.consentInformation;
            ResetConsentIcon resetIcon = consentHelper.resetIcon;
            // The status is refreshed from the consent information before both decisions below
            // read it.
            consentHelper.consentStatus = info.getConsentStatus();
            ConsentHelper.logConsentStatus(consentHelper, "onConsentInfoUpdateSuccess: ", consentHelper.consentInformation.getConsentStatus());
            int status = consentHelper.consentStatus;
            // Statuses 0, 2 and 3 show the reset icon, status 1 hides it, and any other status
            // leaves it as it is; a null icon is skipped.
            if(status != 3 && status != 2 && status != 0)
            {
                if(status == 1 && resetIcon != null)
                {
                    Logger.debug("setResetConsentIcon: isShowResetConsentIcon=%s", Boolean.FALSE);
                    resetIcon.visible = false;
                }
            } else
            if(resetIcon != null)
            {
                Logger.debug("setResetConsentIcon: isShowResetConsentIcon=%s", Boolean.TRUE);
                resetIcon.visible = true;
            }
            int currentStatus = consentHelper.consentStatus;
            // Statuses 0 and 2 load a consent form, statuses 1 and 3 decide whether ads may be
            // requested, and other statuses do nothing more.
            if(currentStatus != 2 && currentStatus != 0)
            {
                if(currentStatus == 3 || currentStatus == 1)
                {
                    ConsentState consentInfo = consentHelper.consentInformation;
                    ConsentStore store = consentInfo.store;
                    boolean canRequest;
                    // A set misconfiguration flag allows requests outright; otherwise a stored
                    // status of 1 or 3 allows them, and that status is read only if an info update
                    // was requested, else 0 is used and requests are refused.
                    if(!store.preferences.getBoolean("is_pub_misconfigured", false))
                    {
                        boolean infoUpdated;
                        // The request flag is read under the consent state's lock.
                        synchronized(consentInfo.lock)
                        {
                            infoUpdated = consentInfo.infoUpdateRequested;
                        }
                        int storedStatus;
                        if(!infoUpdated)
                            storedStatus = 0;
                        else
                            storedStatus = store.preferences.getInt("consent_status", 0);
                        if(storedStatus != 1 && storedStatus != 3)
                            canRequest = false;
                        else
                            canRequest = true;
                    } else
                    {
                        canRequest = true;
                    }
                    consentHelper.canRequestAds = canRequest;
                    Logger.debug("onConsentInfoUpdateSuccess: canRequestAd=%s", canRequest);
                    // When requests are allowed ads are initialised; otherwise the consent
                    // information is reset if it exists.
                    if(consentHelper.canRequestAds)
                    {
                        ConsentHelper.initializeAds(consentHelper);
                    } else
                    if(consentHelper.consentInformation != null)
                    {
                        Logger.warn("onConsentInfoUpdateSuccess: canRequestAd is false, so call consentInformation.reset()");
                        consentHelper.consentInformation.reset();
                    }
                }
            } else
            {
                // retryCount is incremented on every load attempt, before any check can fail.
                Logger.debug("loadForm: count=%s", ++consentHelper.retryCount);
                // The form load reports success through ActionRouter kind 3 and failure through a
                // new ConsentFormLoadListener, both bound to this helper.
                Activity activity = consentHelper.activity;
                ActionRouter successCallback = new ActionRouter(3, consentHelper);
                ConsentFormLoadListener failureListener = new ConsentFormLoadListener(consentHelper);
                ConsentFormManager formManager = (ConsentFormManager)((CachedProvider)ConsentComponent.get(activity).formLoaderProvider).get();
                formManager.getClass();
                Handler mainHandler = MainThread.handler;
                // Loading must start on the main thread; any other thread gets an
                // IllegalStateException before the form spec is read.
                if(Looper.myLooper() != Looper.getMainLooper())
                    throw new IllegalStateException("Method must be call on main thread.");
                FormSpec formSpec = (FormSpec)formManager.formSpec.get();
                // Without a form spec the failure listener is called at once with error code 3 and
                // no loader is built.
                if(formSpec == null)
                {
                    failureListener.onFormLoadFailure(new FormLoadException("No available form can be built.", 3).toFormError());
                } else
                {
                    // Assembles a FormLoader from the consent component's providers: the context
                    // provider is wrapped in a cached provider, the form spec in a ContextHolder,
                    // and a view factory and linked provider are built before the loader provider
                    // that uses them.
                    ComponentBuilder builder = (ComponentBuilder)formManager.builderProvider.get();
                    builder.getClass();
                    ConsentComponent component = (ConsentComponent)builder.value;
                    ContextHolder contextProvider = (ContextHolder)component.contextProvider;
                    CachedProvider cachedContext = CachedProvider.of(new ActionRouter(15, contextProvider));
                    ContextHolder specProvider = new ContextHolder(formSpec);
                    ComponentBuilder loaderBuilder = new ComponentBuilder();
                    ContextHolder appProvider = (ContextHolder)component.contextProvider;
                    CachedProvider infoProvider = (CachedProvider)component.infoProvider;
                    ConsentDataSource dataSource = (ConsentDataSource)component.dataSource;
                    CachedProvider executorProvider = (CachedProvider)component.executorProvider;
                    ProviderFactory viewFactory = new ProviderFactory(appProvider, cachedContext, infoProvider, dataSource, loaderBuilder, executorProvider, 8);
                    LinkedProvider linkedProvider = new LinkedProvider(cachedContext, viewFactory, 23, false);
                    CachedProvider activityProvider = (CachedProvider)component.activityProvider;
                    CachedProvider loaderProvider = CachedProvider.of(new ProviderFactory(appProvider, activityProvider, cachedContext, executorProvider, specProvider, linkedProvider, 7));
                    // loaderBuilder must still be empty here; the loader provider is stored in it
                    // once, and an existing value makes this throw IllegalStateException.
                    if((CachedProvider)loaderBuilder.value != null)
                        throw new IllegalStateException();
                    // The view factory was given loaderBuilder while it was still empty, so
                    // filling it here lets that factory reach the loader provider; build() then
                    // yields the FormLoader, which is started with both callbacks.
                    loaderBuilder.value = loaderProvider;
                    ((FormLoader)loaderBuilder.build()).load(successCallback, failureListener);
                }
            }
            return;
        }
    }
}
