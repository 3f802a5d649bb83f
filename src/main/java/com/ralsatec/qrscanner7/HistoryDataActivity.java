/*
 * Lists scan history from the Room database and routes each row's button presses to save, copy,
 * share, delete, info or open actions. onCreate wires the layout, ad banner and the two floating
 * buttons. It then calls loadHistory, which runs two blocking queries, joins their rows into
 * historyItems and hands that list to the adapter with this activity as its action listener.
 * Adapter callbacks arrive at onItemAction with an option code, and the branches resolve the row
 * through findByItemId, which searches historyItems by itemId, so the list must be loaded before
 * any callback. The two go methods leave for the scanner splash or the saved-list screen.
 */
package com.ralsatec.qrscanner7;

import core.AdLoader;
import app.data.QueryFunction;

import task.ActivityRegistry;

import app.dialog.DialogBuilder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.fragment.ActionRouter;
import app.recycler.FadeRowAnimator;
import app.consent.DismissClickListener;
import app.clipboard.ClipboardHelper;
import app.alert.DialogParams;
import app.consent.ConsentHelper;
import app.consent.DateFormats;
import app.consent.FormatUtils;
import app.dispatch.ActionRunnable;
import info.InfoDialog;
import app.items.ItemDao;
import app.items.ItemListAdapter;
import text.StringFormats;
import app.ui.BaseAppCompatActivity;
import app.ui.DeleteItemClickListener;

import com.ralsatec.base.ui.MyPictureButton;
import com.ralsatec.qrscanner7.database.AppDatabase;
import com.google.android.gms.internal.ads.StringHelpers;
import androidx.room.util.DBUtil;

import app.log.Logger;

import java.util.List;
import java.util.regex.Pattern;

import app.model.HistoryItem;

import app.listener.ItemRecorder;

/**
 * Shows the scan history loaded from the Room database.
 */
public class HistoryDataActivity extends BaseAppCompatActivity implements ItemRecorder {
    /**
     * Set to this in onCreate so the registry, banner, dialogs and adapter all get the activity
     * reference through one field.
     */
    public HistoryDataActivity activity = null;
    public AdLoader bannerHelper = null;
    public RecyclerView historyRecyclerView;
    /**
     * Null until loadHistory runs; afterwards it holds the rows the adapter shows and is the list
     * findByItemId searches.
     */
    public List<HistoryItem> historyItems = null;
    public ItemListAdapter historyAdapter;
    public MyPictureButton primaryButton = null, secondaryButton = null;
    public TextView emptyView = null;


    public static final int defaultFlags = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned first because the registry, AdLoader and ConsentHelper below all receive this
        // field.
        activity = this;
        Logger.d("%s.onCreate() ", this.getClass().getSimpleName());

        setContentView(R.layout.activity_history_data);

        ConstraintLayout layout = (ConstraintLayout) findViewById(R.id.container_constraint);
        /* Register the determining activity to the task manager */
        ActivityRegistry.getInstance().register(activity);
        bannerHelper = new AdLoader(activity);
        bannerHelper.load();

        ConsentHelper consentHelper = new ConsentHelper(activity, bannerHelper);

        emptyView = findViewById(R.id.errormessage_history);

        primaryButton = findViewById(R.id.floatingPrimaryButton);
        secondaryButton = findViewById(R.id.floatingSecondaryButton);

        primaryButton.setIcons(R.drawable.list_on, R.drawable.list_off);
        secondaryButton.setIcons(R.drawable.scan_on, R.drawable.scan_off);
        // Both buttons start active, unlike the picture screen where most start off.
        secondaryButton.activate();
        primaryButton.activate();

        loadHistory();

        // Posts ActionRunnable code 10 to the main thread's looper so it runs 50 ms after onCreate
        // returns, once the history list is already built.
        new Handler().postDelayed(new ActionRunnable(10, this), 50);

    }

    @Override
    public final void onResume() {
        super.onResume();
        Logger.d("onResume: ");
    }


    /**
     * Gate checked before most row actions; a null list means loadHistory never filled it, and the
     * user gets a toast instead of the action.
     */
    public final boolean hasValidSelection() {
        if (historyItems == null) {
            Toast.makeText(this, "No data in database.", Toast.LENGTH_LONG).show();
            return false;
        }
        // any loaded list, even an empty one, passes this check
        if (-1 < historyItems.size()) {
            return true;
        } else {
            Toast.makeText(this, "Selected item not found.", Toast.LENGTH_LONG).show();
            return false;
        }
    }

    @SuppressWarnings("unchecked")
    public final void loadHistory() {
        ItemDao historyDao = AppDatabase.getInstance(this).itemDao();
        // Cleared first so a failing query cannot leave an older list in place.
        historyItems = null;

        // performBlocking runs the query synchronously on the calling thread, read-only and
        // outside a transaction, so onCreate waits for both queries before building the view.
        historyItems = (List<HistoryItem>) DBUtil.performBlocking(historyDao.database, true, false, new QueryFunction(7));
        List<HistoryItem> unPinnedItems = (List<HistoryItem>) DBUtil.performBlocking(historyDao.database, true, false, new QueryFunction(8));

        // Rows of the second query go after those of the first; e.g. 2 rows then 3 rows give a
        // 5-row list with the first query's 2 rows on top.
        for (HistoryItem item : unPinnedItems) {
            historyItems.add(item);
        }

        // Get historyItems then use historyItem to init recyclerview

        historyRecyclerView = (RecyclerView) findViewById(R.id.history_recycler_view);
        // A one-column grid lays the rows out as a single vertical list.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 1);
        historyRecyclerView.setLayoutManager(layoutManager);
        historyRecyclerView.setItemAnimator(new FadeRowAnimator());
        for (HistoryItem item : historyItems) {
            Logger.d("historyItem.itemName :%s", item.itemName);
        }

        historyAdapter = new ItemListAdapter(2);

        historyAdapter.selectedHolder = null;
        // Starts with no selected holder and the selection at position 0.
        historyAdapter.selectedPosition = 0;
        // The adapter gets this same list object, so rows the adapter shows and rows findByItemId
        // finds stay the same.
        historyAdapter.items = historyItems;

        // Row button presses come back to onItemAction through this listener.
        historyAdapter.actionListener = this;

        historyAdapter.activity = activity;
        historyRecyclerView.setAdapter(historyAdapter);

        // Exactly one of the empty message and the list is visible; an empty result shows only the
        // message.
        if (historyItems.size() > 0) {
            emptyView.setVisibility(View.GONE);
            historyRecyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            historyRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onItemAction(int position, int itemId, int option) {
        Logger.d(StringHelpers.builder(" onClick()  position:", position, "  itemId:", itemId, "  button:").append(option).toString());
        ActionRouter actionRouter = null;
        switch (option) {
            case 7:
                Logger.d(StringFormats.interleave(position, itemId, " BUTTON_SAVE  position:", "  itemId:"));
                if (hasValidSelection()) {
                    save(itemId);
                }
                break;
            case 6:
                Logger.d(StringFormats.interleave(position, itemId, " BUTTON_COPY  position:", "  itemId:"));
                if (hasValidSelection()) {
                    // copy clipboard
                    ClipboardHelper.copyText(this, findByItemId(itemId).code.trim());

                }
                break;
            case 3:
                Logger.d(StringFormats.interleave(position, itemId, " BUTTON_SHARE  position:", "  itemId:"));
                if (hasValidSelection()) {
                    // share the code
                    HistoryItem shareHistoryItem = findByItemId(itemId);
                    actionRouter = new ActionRouter(2, this);
                    actionRouter.shareApp(shareHistoryItem.code);
                }
                break;
            case 1:
                Logger.d(StringFormats.interleave(position, itemId, " BUTTON_DELETE  position:", "  itemId:"));
                if (hasValidSelection()) {
                    DialogBuilder deleteDialogBuilder = new DialogBuilder(activity);
                    DialogParams params = (DialogParams) deleteDialogBuilder.params;
                    // The title, message and icon are set on the builder's params before create()
                    // builds the dialog from them.
                    params.title = params.context.getText(R.string.hist_del_title);
                    // touches FormatUtils so its static setup runs
                    Pattern pattern = FormatUtils.NUMBER_PATTERN;
                    params.message = activity.getResources().getString(R.string.hist_del_msg);
                    params.iconId = R.drawable.delete_alert;
                    // Deletion is left to the positive button's listener, which gets this activity
                    // and the row's itemId; the negative button only gets a DismissClickListener.
                    deleteDialogBuilder.setPositiveButton(activity.getResources().getString(R.string.hist_del_yes), new DeleteItemClickListener(this, itemId, 1));
                    deleteDialogBuilder.setNegativeButton(activity.getResources().getString(R.string.hist_del_no), new DismissClickListener(2));
                    deleteDialogBuilder.create().show();
                }
                break;
            case 4:
                Logger.d(StringFormats.interleave(position, itemId, " BUTTON_INFO  position:", "  itemId:"));
                // Info skips hasValidSelection because showInfomationDialog handles a missing item
                // itself.
                showInfomationDialog(itemId);
                break;
            case 0:
                Logger.d(StringFormats.interleave(position, itemId, " BUTTON_GO  position:", "  itemId:"));
                if (hasValidSelection()) {
                    // go to web, Action
                    actionRouter = new ActionRouter(7, this);
                    HistoryItem historyItem = findByItemId(itemId);
                    actionRouter.onGoAction(historyItem.itemType, historyItem.code);
                }
                break;
            default:
                // caught some button action something was wrong
                Logger.e("onClickButton: input button not found.  button:%s", option);
                break;
        }
    }

    /**
     * Opens SaveEditActivity prefilled with the row's code and type, with -1 as the item id extra
     * and an empty name.
     */
    private void save(int itemId) {

        Logger.d("save() HistoryItem itemId : %s", itemId);

        HistoryItem selected = findByItemId(itemId);
        Intent saveIntent = new Intent(this, SaveEditActivity.class);
        saveIntent.putExtra("EXTRA_DATA_ITEM_ID", -1);
        saveIntent.putExtra("EXTRA_SCAN_RESULT_CODE", selected.code);
        saveIntent.putExtra("EXTRA_SCAN_RESULT_CATEGORY", selected.itemType);
        saveIntent.putExtra("EXTRA_SCAN_DATA_ITEM_NAME", "");
        startActivity(saveIntent);

    }

    /**
     * Linear search that returns the first row whose itemId matches, or logs and returns null when
     * none does; e.g. itemId 12 among rows with ids 5, 12, 12 returns the first of the two 12s.
     */
    public final HistoryItem findByItemId(int itemId) {
        HistoryItem returnHistoryItem = null;
        for (HistoryItem historyItem : historyItems) {
            if (historyItem.itemId == itemId) {
                returnHistoryItem = historyItem;
                // break the loop immediately
                break;
            }
        }
        if (returnHistoryItem != null) {
            return returnHistoryItem;
        } else {
            Logger.e("getByItemId() input itemId not found : %s", itemId);
        }
        return null;
    }

    private void showInfomationDialog(int itemId) {

        Logger.d(" showInfomationDialog()  itemId:%s", itemId);
        Context baseContext = activity.getBaseContext();
        // touches FormatUtils so its static setup runs
        Pattern pattern = FormatUtils.NUMBER_PATTERN;
        String title = baseContext.getResources().getString(R.string.hist_info_title);
        HistoryItem historyItem = findByItemId(itemId);
        // Null means the id is not in historyItems; then no dialog opens and only an error is
        // logged.
        if (historyItem != null) {
            InfoDialog qrdata_infomation_dialog = new InfoDialog(4);
            qrdata_infomation_dialog.setup(activity, title);
            // Shows the row's type and code plus lastModify formatted through DateFormats.
            qrdata_infomation_dialog.show(historyItem.itemType, historyItem.code, DateFormats.formatDateTime(historyItem.lastModify));
        } else {
            Logger.e("showInfomationDialog() input itemId not found");
        }
    }

    /**
     * Takes a View to fit the android:onClick signature; the 2000 ms timeout goes as a long extra.
     */
    public void goScan_HistoryDataActivity(View view) {
        Logger.d(" goScan_HistoryDataActivity() ");
        Intent i = new Intent(this, SplashActivity2.class);
        i.putExtra("EXTRA_SET_TIME_OUT", 2000L);
        startActivity(i);
    }

    public void goListData_HistoryDataActivity(View view) {
        Logger.d(" goListData_HistoryDataActivity() ");
        Intent i = new Intent(this, ListDataActivity.class);
        i.putExtra("EXTRA_SET_TIME_OUT", 2000L);
        startActivity(i);
    }

    @Override
    public final void onBackPressed() {

        Logger.tag("CKH_HistoryDataActivity").d(" onBackPressed()");
        super.onBackPressed();
    }

}
