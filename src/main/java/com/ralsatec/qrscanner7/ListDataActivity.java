/*
 * Shows saved scan records in a one-column list, handles the buttons on each row, and counts
 * launches of this screen to decide whether to show a consent dialog. onCreate sets up ads and
 * consent, updates launch counters in shared preferences, then calls loadDataItems. loadDataItems
 * reads two query results from the Room database into dataItems and builds a fresh ItemListAdapter
 * with this activity as its action listener. Row buttons arrive in onItemAction, which finds rows
 * in dataItems through findItemById and then opens another screen, changes the database or shows a
 * dialog. The prompt decision made in onCreate is used up once in onResume.
 */
package com.ralsatec.qrscanner7;

import core.AdLoader;
import app.data.QueryFunction;

import task.ActivityRegistry;

import app.dialog.DialogBuilder;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsatec.base.ui.MyPictureButton;
import com.ralsatec.qrscanner7.database.AppDatabase;
import androidx.room.util.DBUtil;

import app.alert.DialogParams;

import app.fragment.ActionRouter;
import app.dispatch.ActionRunnable;
import app.consent.ConsentDialogHelper;
import app.consent.ConsentHelper;
import app.consent.DateFormats;
import app.items.ActionCallback;
import app.items.DataItemDao;
import app.items.ItemListAdapter;
import app.ui.BaseAppCompatActivity;
import app.ui.DeleteItemClickListener;

import app.log.Logger;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import info.InfoDialog;

import app.recycler.FadeRowAnimator;

import app.clipboard.ClipboardHelper;

import app.consent.DismissClickListener;

import app.listener.ItemRecorder;

import app.model.DataItem;

public class ListDataActivity extends BaseAppCompatActivity implements ItemRecorder {

   public static final int DEFAULT_MODE = 0;
   /**
    * Replaced by a new adapter on every loadDataItems call, so never keep a reference to an older
    * one.
    */
   public                ItemListAdapter                  adapter;
   /**
    * Set to this in onCreate and used as the context for dialogs and helpers; null before onCreate
    * runs.
    */
   public                ListDataActivity                 activity = null;
   /**
    * Set in onCreate from the launch-count and day marks, then cleared by onResume the first time
    * it shows the dialog.
    */
   public boolean shouldShowPrompt = false;
   public AdLoader adLoader = null;

   public MyPictureButton backButton = null;
   public MyPictureButton historyButton = null;
   /**
    * Raw list of DataItem rows, null until loadDataItems runs; findItemById iterates it, so it
    * must be loaded before any row action.
    */
   public List dataItems = null;

   public RecyclerView recyclerView;
   /**
    * Made visible only when dataItems has zero rows, in which case the RecyclerView is hidden.
    */
   public TextView     emptyView = null;
   /**
    * Cleared by validateSelection when an action passes its checks and set back to true on every
    * onResume.
    */
   public boolean clickReady = true;


   public void goBack_ListDataActivity(View view) {
      Logger.debug(" goBackListDataActivity()");

      // Starts SplashActivity2 with a 2000 timeout passed as a long, the same extra that
      // goHistory_ListDataActivity and ShowResultActivity's scan button send.
      Intent startIntent = new Intent(this, SplashActivity2.class);
      startIntent.putExtra("EXTRA_SET_TIME_OUT", (long) 2000);
      startActivity(startIntent);
   }

   public void goHistory_ListDataActivity(View view) {
      Logger.debug(" goHistory_ListDataActivity()");
      Intent startIntent = new Intent(this, HistoryDataActivity.class);
      startIntent.putExtra("EXTRA_SET_TIME_OUT", (long) 2000);
      startActivity(startIntent);
   }

   @Override
   public void onBackPressed() {
      Logger.debug(" onBackPressed()");
      super.onBackPressed();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.activity = this;

      Logger.debug("%s.onCreate() ", this.getClass().getSimpleName());
      setContentView(R.layout.list_data_layout);
      ConstraintLayout layout = findViewById(R.id.mainlayout);
      ActivityRegistry.getInstance().register(this.activity);
      this.adLoader = new AdLoader(this.activity);
      this.adLoader.load();
      new ConsentHelper(this.activity, adLoader);

      // count app openings and decide whether to ask once a new count or day mark is reached
      Context context = this.activity;
      // Every counter below lives in this one preferences file, opened with mode 0 (private to the
      // app).
      String prefsName = "com.ckh.preference_file_keyQR Scanner and Generator";
      // The install time is stored only while the saved value is still 0, so it is written once,
      // on the first run. commit writes it synchronously so the read of PK_INSTALL_DATE further
      // down sees it.
      if (context.getSharedPreferences(prefsName, 0).getLong("PK_INSTALL_DATE", 0L) == 0L) {
         long time = new Date().getTime();
         SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, 0).edit();
         editor.putLong("PK_INSTALL_DATE", time);
         editor.commit();
      }
      // The count goes up on every onCreate of this activity, so any recreation of the screen also
      // counts as an opening.
      long openAppCount = context.getSharedPreferences(prefsName, 0).getLong("PK_OPEN_APP_COUNT", 0L) + 1L;
      SharedPreferences.Editor countEditor = context.getSharedPreferences(prefsName, 0).edit();
      countEditor.putLong("PK_OPEN_APP_COUNT", openAppCount);
      countEditor.commit();
      long installDate = context.getSharedPreferences(prefsName, 0).getLong("PK_INSTALL_DATE", 0L);
      long timeDiff = new Date().getTime() - installDate;
      // The conversion truncates to whole days, so 47 hours since install gives a dateDiff of 1.
      int dateDiff = (int) TimeUnit.DAYS.convert(timeDiff, TimeUnit.MILLISECONDS);
      int markCount = context.getSharedPreferences(prefsName, 0).getInt("PK_COUNT_MARK", 0);
      int markDate = context.getSharedPreferences(prefsName, 0).getInt("PK_DATE_MARK", 0);

      // Walks at most 13 entries of BACKOFF_MS and keeps the last mark that does not exceed
      // openAppCount. For example, if the first three marks are at most the count and the fourth
      // is larger, the third mark is kept. If even the first mark is larger than the count,
      // reachedCountMark stays 0.
      int countIndex = 0;
      int reachedCountMark = 0;
      while (countIndex < 13) {
         int mark = ConsentDialogHelper.BACKOFF_MS[countIndex];
         if (mark > openAppCount) {
            break;
         }
         countIndex++;
         reachedCountMark = mark;
      }
      boolean isAsk = false;
      // A prompt is requested only when a higher count mark is reached than the one stored.
      // Storing the new mark stops the same mark from asking again on later launches.
      if (reachedCountMark > markCount) {
         SharedPreferences.Editor markEditor = context.getSharedPreferences(prefsName, 0).edit();
         markEditor.putInt("PK_COUNT_MARK", reachedCountMark);
         markEditor.commit();
         isAsk = true;
      }
      int reachedDateMark = 0;
      int dateIndex = 0;
      // Same search over at most 12 entries of RETRY_MS, compared against the whole days since
      // install instead of the launch count.
      while (dateIndex < 12) {
         int mark = ConsentDialogHelper.RETRY_MS[dateIndex];
         if (mark > dateDiff) {
            break;
         }
         dateIndex++;
         reachedDateMark = mark;
      }
      // Either a new count mark or a new day mark is enough to set isAsk; both marks are saved on
      // their own.
      if (reachedDateMark > markDate) {
         SharedPreferences.Editor markEditor = context.getSharedPreferences(prefsName, 0).edit();
         markEditor.putInt("PK_DATE_MARK", reachedDateMark);
         markEditor.commit();
         isAsk = true;
      }
      Date date = new Date(installDate);
      Logger.debug("init() install date time : " + DateFormats.DATE_TIME_FORMAT.format(date) + "    date diff : " + dateDiff);
      Logger.debug("init() openAppCount : %s", openAppCount);
      Logger.debug("init() markCount : %s", markCount);
      Logger.debug("init() markDate : %s", markDate);
      Logger.debug("init() isAsk : %s", isAsk);
      // The dialog is not shown here. onResume shows it, after the layout and list are ready.
      this.shouldShowPrompt = isAsk;

      this.emptyView = (TextView) this.findViewById(R.id.emptyElement);

      backButton = (MyPictureButton) this.findViewById(R.id.backButton);
      historyButton = (MyPictureButton) this.findViewById(R.id.historyButton);
      backButton.setImages(R.drawable.back_up_style, R.drawable.back_down_style);
      historyButton.setImages(R.drawable.history_up_style, R.drawable.history_down_style);
      backButton.updateImage();
      historyButton.updateImage();

      // The list is loaded before the delayed startup action is posted, so dataItems is set by the
      // time that action runs.
      this.loadDataItems();

      // delay for startup
      Handler mHandler = new Handler();
      // Runs ActionRunnable mode 12 on this thread's looper after 50 ms, once onCreate has
      // returned.
      mHandler.postDelayed(new ActionRunnable(12, this), 50);
   }

   @Override
   public void onResume() {
      Log.d("ListDataActivity", " onResume() ");
      super.onResume();

      this.clickReady = true;
      // The flag is cleared before the dialog is shown, so the dialog appears at most once for
      // each onCreate, not on every resume.
      if (this.shouldShowPrompt) {
         this.shouldShowPrompt = false;
         new ConsentDialogHelper().showConsentDialog(this.activity);
      }
   }


   @Override
   public void onItemAction(int position, int itemId, int button) {
      Logger.debug(" onClick()  position:" + position + "  itemId:" + itemId + "  button:" + button);

      if (button == 0) {
         Logger.debug(" BUTTON_GO  position:" + position + "  itemId:" + itemId);
         boolean performOk = this.validateSelection();
         if (performOk) {
            DataItem dataItem = this.findItemById(itemId);
            ActionRouter actionRouter = new ActionRouter(7, this);
            // Routes the row's type and code through ActionRouter mode 7, the same call
            // ShowResultActivity's open button makes.
            actionRouter.onGoAction(dataItem.itemType, dataItem.code);
         }
      } else if (button == 1) {
         Logger.debug(" BUTTON_DELETE  position:" + position + "  itemId:" + itemId);
         boolean performOk = this.validateSelection();
         if (performOk) {

            // Delete only shows a confirmation dialog. The row is removed later by
            // DeleteItemClickListener when the user confirms, and the cancel button only dismisses
            // the dialog.
            DialogBuilder builder = new DialogBuilder(this.activity);
            ((DialogParams) builder.params).title = this.activity.getResources().getText(R.string.dialog_cancel_logo);
            ((DialogParams) builder.params).message = this.activity.getResources().getString(R.string.dialog_want_to_cancel);
            ((DialogParams) builder.params).iconId = R.drawable.my_alert;
            builder.setPositiveButton(this.activity.getResources().getString(R.string.dialog_confirm), new DeleteItemClickListener(this, itemId, 2));
            builder.setNegativeButton(this.activity.getResources().getString(R.string.cancel), new DismissClickListener(3));
            builder.create().show();
         }
      } else if (button == 2) {
         Logger.debug(" BUTTON_EDIT  position:" + position + "  itemId:" + itemId);
         boolean performOk = this.validateSelection();
         if (performOk) {
            DataItem dataItem = this.findItemById(itemId);

            // Passing the row id makes SaveEditActivity take its update path. It trims the name,
            // code and category extras, so all three must be non-null on the row.
            Intent startIntent = new Intent(this, SaveEditActivity.class);
            startIntent.putExtra("EXTRA_DATA_ITEM_ID", (int) dataItem.itemId);
            startIntent.putExtra("EXTRA_SCAN_RESULT_CODE", (String) dataItem.code);
            startIntent.putExtra("EXTRA_SCAN_RESULT_CATEGORY", (String) dataItem.itemType);
            startIntent.putExtra("EXTRA_SCAN_DATA_ITEM_NAME", (String) dataItem.itemName);
            startActivity(startIntent);
         }
      } else if (button == 3) {
         Logger.debug(" BUTTON_SHARE  position:" + position + "  itemId:" + itemId);
         boolean performOk = this.validateSelection();
         if (performOk) {
            DataItem dataItem = this.findItemById(itemId);
            ActionRouter actionRouter = new ActionRouter(2, this);
            actionRouter.shareApp(dataItem.code);
         }
      } else if (button == 4) {
         Logger.debug(" BUTTON_INFO  position:" + position + "  itemId:" + itemId);
         Logger.debug(" showInfomationDialog()  itemId:%s", itemId);
         // The format label is read from the base context's resources and shown as the dialog's
         // mode text, together with the row's type, code and formatted lastModify time.
         Context ctx = this.activity.getBaseContext();
         String  p   = ctx.getResources().getString(R.string.format_mode);

         DataItem dataItem = this.findItemById(itemId);
         if (dataItem != null) {
            InfoDialog formatInforBuilder = new InfoDialog(4);

            formatInforBuilder.setup(this.activity, p);
            formatInforBuilder.show(dataItem.itemType, dataItem.code, DateFormats.formatDateTime(dataItem.lastModify));
         } else {
            Logger.error("showInfomationDialog() input itemId not found");
         }
      } else if (button == 6) {
         Logger.debug(" BUTTON_COPY  position:" + position + "  itemId:" + itemId);
         boolean performOk = this.validateSelection();
         if (performOk) {
            DataItem dataItem = this.findItemById(itemId);
            // The code is trimmed before it is copied, so leading and trailing whitespace stored
            // with the scan is dropped.
            ClipboardHelper.copyText(this, dataItem.code.trim());
         }
      } else if (button == 5) {
         Logger.debug(" BUTTON_PIN  position:" + position + "  itemId:" + itemId);
         Logger.debug(" onPin() itemId:%s", itemId);
         DataItem     dataItem   = this.findItemById(itemId);
         if (dataItem != null) {
            AppDatabase db=AppDatabase.getInstance(this);
            DataItemDao dao  = db.dataItemDao();
            // Flips the pin flag on the in-memory row and writes it with ActionCallback mode 1,
            // the same mode SaveEditActivity uses for its update. The write blocks the calling
            // thread, and the reload that follows rebuilds the adapter so the new pin state is
            // shown.
            dataItem.isPin = !dataItem.isPin;
            DataItem[] arr = {dataItem};
            DBUtil.performBlocking(dao.database, false, true, new ActionCallback(dao, arr, 1));
            loadDataItems();
         }
      }
   }

   /**
    * Checks that there is data to act on and takes the click-ready flag.
    *
    * @return false when there is nothing to act on
    */
   public boolean validateSelection() {
      // When dataItems is null it shows a toast and returns false; otherwise the result comes from
      // the size check.
      boolean performOk = true;
      if (this.dataItems != null) {
         if (-1 >= this.dataItems.size()) {
            Toast.makeText(this, "Selected item not found.", Toast.LENGTH_LONG).show();
            performOk = false;
         }
      } else {
         Toast.makeText(this, "No data in database.", Toast.LENGTH_LONG).show();
         performOk = false;
      }

      // When the checks pass, clickReady is cleared here, and onResume sets it back to true.
      if (performOk == true && this.clickReady) {
         this.clickReady = false;
      }

      return performOk;
   }

   public void loadDataItems() {
      AppDatabase db = AppDatabase.getInstance(this);
      DataItemDao dao  = db.dataItemDao();

      // Both query results are read with performBlocking on the calling thread, and the rows of
      // the second query are appended after those of the first, which sets the display order.
      this.dataItems = null;
      this.dataItems = (List) DBUtil.performBlocking(dao.database, true, false, new QueryFunction(3));
      List dds = (List) DBUtil.performBlocking(dao.database, true, false, new QueryFunction(4));
      for (Object item : dds) {
         this.dataItems.add(item);
      }


      // The layout manager, animator and adapter are all set up again on every call, including the
      // reload after a pin toggle.
      this.recyclerView = (RecyclerView) this.findViewById(R.id.recyclerView);

      GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
      this.recyclerView.setLayoutManager(gridLayoutManager);

      this.recyclerView.setItemAnimator(new FadeRowAnimator());

      Iterator iterator = this.dataItems.iterator();
      while (iterator.hasNext()) {
         DataItem dataItem = (DataItem) iterator.next();
         Logger.debug("dataItem.itemName :%s", dataItem.itemName);
      }

      // The new adapter starts with no selected holder and position 0, and it reports row clicks
      // back to onItemAction through actionListener.
      ItemListAdapter itemListAdapter = new ItemListAdapter(0);
      itemListAdapter.selectedHolder = null;
      itemListAdapter.selectedPosition = 0;
      itemListAdapter.items = this.dataItems;
      itemListAdapter.actionListener = this;
      this.adapter = itemListAdapter;
      itemListAdapter.activity = this.activity;
      this.recyclerView.setAdapter(this.adapter);


      // A size of 0 swaps the list for the empty message; any other size shows the list.
      switch (this.dataItems.size()) {
         case 0:
            this.emptyView.setVisibility(View.VISIBLE);
            this.recyclerView.setVisibility(View.GONE);
            break;
         default:
            this.emptyView.setVisibility(View.GONE);
            this.recyclerView.setVisibility(View.VISIBLE);
      }
   }

   public DataItem findItemById(int itemId) {
      // Linear scan that returns the first row whose itemId matches. If none matches it logs an
      // error and returns null, so callers that dereference the result need the id to be present.
      Iterator iterator = this.dataItems.iterator();
      while (iterator.hasNext()) {
         DataItem dataItem = (DataItem) iterator.next();
         if (dataItem.itemId == itemId) {
            return dataItem;
         }
      }

      Logger.error("getByItemId() input itemId not found : %s", itemId);
      return null;
   }
}
