/*
 * Displays one scan result, with its text, an optional captured image and an icon for its
 * classified category, and offers actions on it. onCreate reads the code and image path from the
 * intent, then classifies the code with Utils to choose both the category and the icon. The
 * buttons reuse the flows of the other screens. Open and share go through ActionRouter, save hands
 * the code and category to SaveEditActivity without an item id so that screen inserts a new row,
 * and scan starts SplashActivity2.
 */
package com.ralsatec.qrscanner7;

import core.AdLoader;

import task.ActivityRegistry;

import app.util.Utils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralsatec.base.ui.MyPictureButton;

import app.fragment.ActionRouter;
import app.dispatch.ActionRunnable;
import app.consent.ConsentHelper;
import app.ui.BaseAppCompatActivity;

import app.clipboard.ClipboardHelper;

import app.log.Logger;

import java.io.File;

public class ShowResultActivity extends BaseAppCompatActivity {

   public static final int DEFAULT_MODE = 0;

   public ShowResultActivity activity = null;

   public AdLoader adLoader = null;

   /**
    * Overwritten in onCreate by the EXTRA_SCAN_RESULT_CODE extra, which can be null if the intent
    * lacks it.
    */
   public String resultCode = "No Code";
   public String imagePath = null;
   /**
    * Stays "info" only until onCreate replaces it with the classification of resultCode.
    */
   public String category = "info";

   public ImageView categoryIcon = null;

   public ImageView resultImage = null;

   public MyPictureButton openButton = null;
   public MyPictureButton scanButton = null;
   public MyPictureButton shareButton = null;
   public MyPictureButton saveButton = null;
   public MyPictureButton copyButton = null;



   public void goOpen_ShowResultActivity(View view) {
      Logger.debug(" goOpenListDataActivity()");

      // Uses ActionRouter mode 7 with the classified category and the code, the same call
      // ListDataActivity makes for a row's go button.
      ActionRouter actionRouter = new ActionRouter(7, this);
      actionRouter.onGoAction(this.category, this.resultCode);
   }

   public void goScan_IShowResultActivity(View view) {
      Logger.debug(" goScan_InputPictureActivity() ");
      // Starts SplashActivity2 with the same 2000 long timeout extra that ListDataActivity's back
      // button sends.
      Intent startIntent = new Intent(this, SplashActivity2.class);
      startIntent.putExtra("EXTRA_SET_TIME_OUT", (long) 2000);
      startActivity(startIntent);
   }

   @Override
   public void onBackPressed() {
      Logger.debug(" onBackPressed()");
      super.onBackPressed();
   }

   public void onCopy_ShowResultActivity(View view) {
      Logger.debug("onCopy_ShowResultActivity");
      // Nothing is copied while the copy button is disabled; the text is copied as received,
      // without trimming.
      if(false==this.copyButton.enabled)
         return;

      ClipboardHelper.copyText(this.getBaseContext(), this.resultCode);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.activity = this;

      Logger.debug("%s.onCreate() ", this.getClass().getSimpleName());
      setContentView(R.layout.show_result_layout);
      ConstraintLayout layout = findViewById(R.id.mainlayout);
      ActivityRegistry.getInstance().register(this.activity);
      this.adLoader=new AdLoader(this.activity);
      this.adLoader.load();
      new ConsentHelper(this.activity,adLoader);


      this.openButton = (MyPictureButton) this.findViewById(R.id.openButton);
      this.scanButton = (MyPictureButton) this.findViewById(R.id.scanButton);
      this.shareButton = (MyPictureButton) this.findViewById(R.id.shareButton);
      this.saveButton = this.findViewById(R.id.saveButton);

      this.copyButton = (MyPictureButton) this.findViewById(R.id.copyButton);


      this.openButton.setImages(R.drawable.open_up_style, R.drawable.open_down_style);
      this.scanButton.setImages(R.drawable.save_up_style, R.drawable.save_down_style);
      this.shareButton.setImages(R.drawable.share_up_style, R.drawable.share_down_style);
      this.saveButton.setImages(R.drawable.history_up_style, R.drawable.history_down_style);
      this.copyButton.setImages(R.drawable.copy_on, R.drawable.copy_off);


      this.resultImage = (ImageView) this.findViewById(R.id.resltImage);
      this.categoryIcon = (ImageView) this.findViewById(R.id.deviceIcon);

      final Intent data = this.getIntent();

      this.resultCode = data.getStringExtra("EXTRA_SCAN_RESULT_CODE");
      this.imagePath = data.getStringExtra("EXTRA_SCAN_RESULT_IMAGE");

      data.getStringExtra("EXTRA_SCAN_RESULT_FORMAT");
      data.getStringExtra("EXTRA_SCAN_RESULT_HEX");
      data.getStringExtra("EXTRA_SCAN_RESULT_DECIMAL");
      data.getStringExtra("EXTRA_SCAN_RESULT_ASCII");

      TextView resultTextView = this.findViewById(R.id.resultTextView);
      resultTextView.setText(this.resultCode);

      // A null path is replaced by an empty path so the File can still be built; the bitmap is
      // decoded and shown only when the file exists.
      File imgFile = new File(this.imagePath == null ? "" : this.imagePath);

      if (imgFile.exists()) {
         Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
         this.resultImage.setImageBitmap(myBitmap);
      }

      // The category and icon are derived from the code itself, and the category chosen here is
      // what the open and save buttons pass on.
      this.category = Utils.classifyBarcodeContent(this.resultCode);
      Integer icon=Utils.getIconResForType(this.category);
      this.categoryIcon.setImageDrawable(this.getDrawable(icon));

      // delay for startup
      Handler mHandler = new Handler();
      // Posts ActionRunnable mode 14 to run 50 ms after onCreate returns.
      mHandler.postDelayed(new ActionRunnable(14, this), 50);
   }

   @Override
   public void onResume() {
      super.onResume();
      Logger.debug("onResume: ");
   }

   public void onSave_ShowResultActivity(View view) {
      Logger.debug("onSave_ShowResultActivity() ");

      // No EXTRA_DATA_ITEM_ID is sent, so SaveEditActivity keeps its id at -1 and inserts a new
      // row. It trims both extras, so resultCode must be non-null here.
      Intent saveResultIntent = new Intent(this, SaveEditActivity.class);
      saveResultIntent.putExtra("EXTRA_SCAN_RESULT_CODE", this.resultCode);
      saveResultIntent.putExtra("EXTRA_SCAN_RESULT_CATEGORY", this.category);
      startActivity(saveResultIntent);
   }

   public void onShare_ShowResultActivity(View view) {
      Logger.debug("onShare_ShowResultActivity");
      if(false==this.shareButton.enabled)
         return;

      // ActionRouter mode 2 shares the raw result code, as ListDataActivity's share button does
      // for a saved row.
      ActionRouter shareApp = new ActionRouter(2, this);
      shareApp.shareApp(this.resultCode);
   }
}
