/*
 * Lets the user name a scanned code, then saves it as a new database row or renames an existing
 * one. onCreate reads the code, the category and an optional item id from the launching intent. An
 * id other than -1, which ListDataActivity's edit action sends, selects update mode; without one,
 * as from ShowResultActivity's save button, the screen inserts. onSaveCodeToDB checks the name,
 * writes through DataItemDao with ActionCallback and reports the outcome in a dialog. A keyboard
 * watcher attached in onCreate and detached in onDestroy hides the ad container while the soft
 * keyboard is visible.
 */
package com.ralsatec.qrscanner7;

import core.AdLoader;
import androidx.room.RoomDatabase;

import task.ActivityRegistry;

import app.dialog.DialogBuilder;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralsatec.base.ui.MyPictureButton;
import com.ralsatec.qrscanner7.database.AppDatabase;
import androidx.room.util.DBUtil;

import app.alert.DialogParams;

import app.log.Logger;

import java.util.Date;
import java.util.List;

import app.consent.ConsentHelper;
import app.consent.KeyboardVisibilityListener;
import app.consent.KeyboardVisibilityWatcher;

import app.ui.BaseAppCompatActivity;
import app.ui.InputTextWatcher;

import app.items.ActionCallback;
import app.items.DataItemDao;

import app.model.DataItem;

import app.dispatch.ActionRunnable;
import app.util.Utils;

import click.ActivityClickListener;

import query.RawQueryTask;

import sql.SqlStrings;

public class SaveEditActivity extends BaseAppCompatActivity implements KeyboardVisibilityListener {

   public SaveEditActivity activity = null;

   public AdLoader adLoader = null;

   /**
    * Hidden while the soft keyboard is up and shown again when it closes, through
    * onVisibilityChanged.
    */
   public LinearLayout adContainer=null;

   public ImageView iconView = null;

   public TextView codeView = null;

   public EditText nameInput = null;

   public MyPictureButton saveButton = null;
   public MyPictureButton cancelButton = null;


   /**
    * -1 means a new item to insert; any other value is the id of the row to rename.
    */
   public int dataItemId = -1;

   public String resultCode = null;
   /**
    * The value read from the intent is replaced in onCreate by Utils.classifyBarcodeContent, so
    * what gets stored follows the code's content, not the passed category.
    */
   public String category = null;


   @Override
   public void onVisibilityChanged(boolean visible) {
      Logger.debug("onToggleSoftKeyboard: isVisible : %s", visible);
      if (visible) {
         this.adContainer.setVisibility(View.GONE);
      } else {
         this.adContainer.setVisibility(View.VISIBLE);
      }
   }


   public void goBack(View view){
      // Calls the superclass back handling directly, so the logging in this class's onBackPressed
      // override is skipped; onCancelSave does the same.
      super.onBackPressed();
   }

   @Override
   public void onBackPressed() {
      super.onBackPressed();
      Logger.debug(" onBackPressed()");
   }


   public void onCancelSave(View view) {
      Logger.debug("onCancelSave()");
      super.onBackPressed();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.activity = this;

      Logger.debug("%s.onCreate() ", this.getClass().getSimpleName());
      setContentView(R.layout.save_edit_activity_layout);
      ConstraintLayout layout = findViewById(R.id.mainlayout);

      ActivityRegistry.getInstance().register(this.activity);
      this.adLoader=new AdLoader(this.activity);
      this.adLoader.load();
      new ConsentHelper(this.activity,adLoader);

      Logger.debug("SaveEditActivity.onCreate()");
      this.adContainer=(LinearLayout)findViewById(R.id.adContainer);

      // Design Layout
      this.saveButton = (MyPictureButton) this.findViewById(R.id.saveButton);
      this.cancelButton = (MyPictureButton) this.findViewById(R.id.cancelButton);

      this.codeView = (TextView) this.findViewById(R.id.resultTexteView);
      this.nameInput = (EditText) this.findViewById(R.id.nameInput);
      this.iconView = (ImageView) this.findViewById(R.id.iconView);

      this.saveButton.setImages(R.drawable.save_up_style, R.drawable.save_down_style);
      this.cancelButton.setImages(R.drawable.cancel_up_style, R.drawable.cancel_down_style);


      final Intent intent = this.getIntent();

      // Assigns and tests in one step, with the current -1 as the default. The name extra is
      // trimmed only in this branch, so it must be present whenever an id is sent.
      if ((this.dataItemId = intent.getIntExtra("EXTRA_DATA_ITEM_ID", this.dataItemId))!= -1) {
         String name = intent.getStringExtra("EXTRA_SCAN_DATA_ITEM_NAME").trim();
         this.nameInput.setText(name);
      }

      // Both extras are trimmed without a null check, so every caller must supply the code and the
      // category.
      this.resultCode = intent.getStringExtra("EXTRA_SCAN_RESULT_CODE").trim();
      this.category = intent.getStringExtra("EXTRA_SCAN_RESULT_CATEGORY").trim();

      this.codeView.setText(  this.resultCode );
      // The icon comes from the classified category, so the same code always shows the same icon,
      // whichever caller opened the screen.
      this.category = Utils.classifyBarcodeContent( this.resultCode);
      Integer icon=Utils.getIconResForType(this.category);
      this.iconView.setImageDrawable(this.getDrawable(icon));

      // Watches the name field with InputTextWatcher mode 1; onSaveCodeToDB returns early whenever
      // saveButton.enabled is false.
      this.nameInput.addTextChangedListener(new InputTextWatcher(this, 1));

      // delay for startup
      Handler mHandler      = new Handler();
      // Posts ActionRunnable mode 13 to run 50 ms after onCreate returns.
      mHandler.postDelayed(new ActionRunnable(13, this), 50);


      // Paired with the detach in onDestroy, so visibility callbacks stop reaching the activity
      // once it is destroyed.
      KeyboardVisibilityWatcher.attach(activity, this);
   }

   @Override
   public void onDestroy() {
      // Detaches before the superclass teardown, while the activity and its views still exist.
      KeyboardVisibilityWatcher.detach(this);
      super.onDestroy();
   }

   @Override
   public void onResume() {
      super.onResume();
      Logger.debug("onResume: ");
   }


   public void onSaveCodeToDB(View view) {
      Logger.debug("MYDB onSaveCodeToDB()");
      if(false==this.saveButton.enabled)
         return;

      // get name
      String name = this.nameInput.getText().toString().trim();
      // The name is trimmed first, so a name made only of spaces is rejected with the toast and
      // nothing is written.
      if (name.length() == 0) {
         Logger.debug("name is empty");
         Toast.makeText(this, "Please in put name.", Toast.LENGTH_LONG).show();
         return;
      }

      AppDatabase db = AppDatabase.getInstance(this);
      DataItemDao dao  = db.dataItemDao();

      // Stays "Save Fail" when the update path finds no row for the id, and the result dialog
      // still opens with it.
      String message = "Save Fail";
      if (this.dataItemId == -1) {
         Logger.debug("MYDB insert to database itemId :" + this.dataItemId + " name:" + name + ", category:" + this.category + ", code:" + this.resultCode);
         // A new row starts unpinned and unsynced, with lastModify set to the current time in
         // milliseconds. ActionCallback mode 0 performs the insert on the calling thread.
         long time = new Date().getTime();
         DataItem dataItem = new DataItem();
         dataItem.itemType = this.category;
         dataItem.code = this.resultCode;
         dataItem.itemName = name;
         dataItem.isPin = false;
         dataItem.isSync = false;
         dataItem.lastModify = time;
         DataItem[] arr = {dataItem};
         DBUtil.performBlocking(dao.database, false, true, new ActionCallback(dao, arr, 0));
         message = this.activity.getResources().getString(R.string.inserted);
      } else if (this.dataItemId != -1) {
         Logger.debug("MYDB save update to database itemId :" + this.dataItemId + " name:" + name + ", category:" + this.category + ", code:" + this.resultCode);
         // Reads the stored row by its id so every other field keeps its value; only itemName
         // changes, and lastModify is not touched.
         int[] itemIds = new int[] {this.dataItemId};
         RoomDatabase database = (RoomDatabase) dao.database;
         StringBuilder sqlBuilder = new StringBuilder();
         sqlBuilder.append("SELECT * FROM dataitem WHERE itemId IN (");
         // SqlStrings fills the IN list for a count of one, matching the single id in itemIds that
         // RawQueryTask binds.
         SqlStrings.appendPlaceholders(1, sqlBuilder);
         String sql = sqlBuilder.append(")").toString();
         List     dataItemList = (List) DBUtil.performBlocking(database, true, false, new RawQueryTask(sql, itemIds));
         Logger.debug("MYDB Query return of itemId:" + this.dataItemId + "  get number of item   size:" + dataItemList.size());
         // Only the first returned row is renamed and written back with ActionCallback mode 1.
         if (dataItemList.size() > 0) {
            DataItem dataItem = (DataItem) dataItemList.get(0);
            dataItem.itemName = this.nameInput.getText().toString().trim();
            DataItem[] arr = {dataItem};
            DBUtil.performBlocking(database, false, true, new ActionCallback(dao, arr, 1));
            message = this.activity.getResources().getString(R.string.updated);
         }
      }

      // The dialog is shown on every save that passes the name check, success or failure. Its OK
      // button is handled by ActivityClickListener mode 4.
      DialogBuilder builder = new DialogBuilder(this.activity);
      ((DialogParams) builder.params).title = this.activity.getResources().getString(R.string.saved);
      ((DialogParams) builder.params).message = message;
      ((DialogParams) builder.params).iconId = R.drawable.my_info;
      builder.setPositiveButton(this.activity.getResources().getString(R.string.ok), new ActivityClickListener(4, this));
      builder.create().show();
   }
}
