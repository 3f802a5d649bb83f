/*
 * Turns typed text into a barcode image and lets the user save, share or copy it. onCreate wires
 * the views. If an EXTRA_GENE_ITEM_ID other than -1 arrives, it loads that saved item, restores
 * its format and text, and renders it at once. generateCode does the main work: it trims the
 * input, renders it in the format at formatIndex into generatedBitmap, and turns the save, share
 * and copy buttons on after success or off after failure. The footer handlers check each button's
 * active flag before acting. A keyboard visibility watcher hides the bottom bar while the soft
 * keyboard is shown, and onDestroy detaches it.
 */
package com.ralsatec.qrscanner7;

import core.AdLoader;

import task.ActivityRegistry;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralsatec.base.ui.MyPictureButton;
import com.ralsatec.qrscanner7.database.AppDatabase;
import app.ui.MyInfoDialog;
import app.util.BarcodeRenderer;
import androidx.room.util.DBUtil;

import app.log.AppLog;

import java.io.OutputStream;
import java.util.ArrayList;

import app.consent.KeyboardVisibilityListener;
import app.consent.KeyboardVisibilityWatcher;
import app.consent.ConsentHelper;

import app.ui.InputTextWatcher;
import app.ui.SaveGeneratedClickListener;
import app.ui.BaseAppCompatActivity;

import app.items.GeneItemLoader;

import app.dispatch.ActionRunnable;
import app.click.ClickDispatcher;

import app.util.Utils;
import com.google.zxing.BarcodeFormat;
import app.clipboard.ClipboardHelper;

import app.model.GeneItem;

public class GeneratorActivity extends BaseAppCompatActivity implements KeyboardVisibilityListener{
	public GeneratorActivity activity = null;
	public AdLoader helper = null;
	public static final int DEFAULT_FORMAT = 0;
	public ImageView qrImageView = null;
	public TextView typeLabel = null;
	public ImageView previewIcon = null;
	public View saveIcon = null;
	public EditText inputField = null;
    public boolean initialized = false;

	/**
	 * Labels are indexed by formatIndex, and the same index goes to Utils.barcodeFormatFromInt.
	 * The label at each index should therefore name the format that index maps to. There are ten
	 * entries, so valid indices run from 0 to 9.
	 */
	public final ArrayList formatNames = new ArrayList();
	{
		formatNames.add("QR");
		formatNames.add("Data Matrix");
		formatNames.add("EAN 8");
		formatNames.add("EAN 13");
		formatNames.add("CODE_128");
		formatNames.add("CODE_39");
		formatNames.add("CODE_93");

		formatNames.add("UPC A");
		formatNames.add("UPC E");
		formatNames.add("UPC EAN EXTENSION");
	}
	/**
	 * Starts at 0, the "QR" entry.
	 */
	public int formatIndex = DEFAULT_FORMAT;

	public MyPictureButton openListButton = null;
	public MyPictureButton saveButton = null;
	public MyPictureButton shareButton = null;
	public MyPictureButton clearButton = null;
	public MyPictureButton copyButton = null;
    public LinearLayout bottomBar = null;
	/**
	 * The last trimmed input taken by generateCode; copy puts this value on the clipboard, not the
	 * raw field text.
	 */
	public String inputCode = "";
	public Bitmap generatedBitmap = null;
	/**
	 * -1 means a new code; it is replaced only when the launching intent carries
	 * EXTRA_GENE_ITEM_ID.
	 */
	public int itemId = -1;
	public GeneItem currentItem = null;

	@Override
	public final void onVisibilityChanged(boolean visible) {
		AppLog.debug("onToggleSoftKeyboard: isVisible : %s", visible);
		if (visible) {
			this.bottomBar.setVisibility(View.GONE);
		} else {
			this.bottomBar.setVisibility(View.VISIBLE);

		}
	}

	public void goScan_generatorActivity(View v) {
		AppLog.debug(" goScan_InputPictureActivity() ");
		Intent SplashIntent = new Intent(this,
				SplashActivity2.class);
		SplashIntent.putExtra("EXTRA_SET_TIME_OUT", 2000L);
		startActivity(SplashIntent);
	}


    @Override
	public final void onBackPressed() {
		AppLog.debug(" onBackPressed()");
		super.onBackPressed();
	}

	public void onCopy_generatorActivity(View v) {
		AppLog.debug("onCopy_InputPictureActivity");
		// Active only after a successful generateCode, so inputCode then matches the image shown.
		if(this.copyButton.active) {
			ClipboardHelper.copyText(getBaseContext(), this.inputCode);
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		AppLog.debug("%s.onCreate() ", getClass().getSimpleName());

		setContentView(R.layout.generator_input_code);

		ConstraintLayout mLayout = (ConstraintLayout)findViewById(R.id.glbFooter);
		ActivityRegistry.getInstance().register(activity);
		this.helper = new AdLoader(this.activity);
		this.helper.load();

		ConsentHelper consent = new ConsentHelper(this.activity, helper);
		qrImageView = (ImageView) findViewById(R.id.qrCodeView);
		typeLabel = (TextView) findViewById(R.id.tv_format_code);
		previewIcon = (ImageView) findViewById(R.id.iv_close_preview);
		saveIcon = findViewById(R.id.save_action_view);
		ClickDispatcher listener6 = new ClickDispatcher(6, this);
		previewIcon.setOnClickListener(listener6);
		typeLabel.setOnClickListener(listener6);
		saveIcon.setOnClickListener(listener6);
		inputField = (EditText) findViewById(R.id.et_input_code);
		inputField.addTextChangedListener(new InputTextWatcher(this, 0));

		// footer buttons
		this.openListButton = (MyPictureButton) findViewById(R.id.open_save_list_action);
		this.saveButton = (MyPictureButton) findViewById(R.id.save_action);
		this.shareButton = (MyPictureButton) findViewById(R.id.share_gene_qr_action);
		this.clearButton = (MyPictureButton) findViewById(R.id.clear_generator_action);
		this.copyButton = (MyPictureButton) findViewById(R.id.copy_action);
		bottomBar = (LinearLayout) findViewById(R.id.bottomBar);

        this.openListButton.setImages(R.drawable.history_fall_all_btn_y, R.drawable.history_fall_all_btn_n);
        this.saveButton.setImages(R.drawable.qr_code_save_all_btn_group_y, R.drawable.qr_code_save_all_btn_group_n);
        this.shareButton.setImages(R.drawable.share_all_btn_group_y, R.drawable.share_all_btn_group_n);
        this.clearButton.setImages(R.drawable.question_all_btn_group_y, R.drawable.question_all_btn_group_n);
        this.copyButton.setImages(R.drawable.copy_out_all_btn_group_y, R.drawable.copy_out_all_btn_group_n);

		// Returns the current -1 when the extra is absent.
		this.itemId = getIntent().getIntExtra("EXTRA_GENE_ITEM_ID", this.itemId);

		if (this.itemId != -1) {

			// Loads blocking on the UI thread. The next line dereferences the result, so the id
			// must match a stored item.
			this.currentItem = (GeneItem) DBUtil.performBlocking(AppDatabase.getInstance(activity).itemStore().database, true, false, new GeneItemLoader(
					this.itemId));
			// codeType becomes an index into formatNames, so values outside 0 to 9 throw
			// IndexOutOfBoundsException below.
			this.formatIndex = this.currentItem.codeType;

			String type = (String) this.formatNames.get(this.formatIndex);
			this.typeLabel.setText(type);
			this.inputField.setText(this.currentItem.code);
			this.inputCode = this.currentItem.code;

			// Rendering right away activates save, share and copy for the loaded item without any
			// typing.
			generateCode();
		}else{
			// A new code has no item, so the save dialog opens with an empty name.
			this.currentItem = null;
        }

		new Handler().postDelayed(new ActionRunnable(9, this), 50L);

		// The activity acts as both the watched host and the listener; onDestroy detaches it
		// before the superclass teardown.
		KeyboardVisibilityWatcher.attach(this.activity, this.activity);

		return;
	}

	@Override
	public void onDestroy() {
		KeyboardVisibilityWatcher.detach(this);
		super.onDestroy();
	}

	public void  onOpenSaveList_generatorActivity(View v) {
		AppLog.debug("onOpenSaveList_generatorActivity");
		if(this.openListButton.active) {
			AppLog.debug("onOpenSaveList_generatorActivity()");
			Intent SplashIntent = new Intent(this, GeneSaveListActivity.class);
			SplashIntent.putExtra("EXTRA_SET_TIME_OUT", 2000L);
			startActivity(SplashIntent);
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		AppLog.debug("onResume: ");
	}

	/**
	 * Shows a dialog asking for a name under which the generated code is saved.
	 */
	public void onSave_generatorActivity(View v) {
		AppLog.debug("onSave_generatorActivity() ");
		// Save only opens once a code has rendered successfully.
		if(this.saveButton.active) {
			AppLog.debug(" showInPuttionDialog()  code : %s", inputField.getText().toString());
			Context context = this.activity.getBaseContext();
			String messageToDisplay = context.getResources().getString(R.string.input_title);

			MyInfoDialog mMyInfoDialog = new MyInfoDialog();
			mMyInfoDialog.dialog = null;
			mMyInfoDialog.nameInput = null;
			mMyInfoDialog.saveButton = null;
			mMyInfoDialog.cancelButton = null;

			// The click handler gets the holder object, whose fields are filled in only below.
			SaveGeneratedClickListener mDialogButtonClickHandler = new SaveGeneratedClickListener(this, mMyInfoDialog);

			// build the input dialog
			Dialog dialog = new Dialog(this.activity);
			mMyInfoDialog.dialog = dialog;
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			// Not cancelable, so Back and touches outside do not close it; only its buttons can.
			mMyInfoDialog.dialog.setCancelable(false);
			mMyInfoDialog.dialog.setContentView(R.layout.dialog_input_name);
			MyPictureButton saveDialogButton = mMyInfoDialog.dialog.findViewById(R.id.dialogSaveButton);
			mMyInfoDialog.saveButton = saveDialogButton;
			saveDialogButton.setImages(R.drawable.dlg_save_on, R.drawable.dlg_save_off);
			mMyInfoDialog.saveButton.deactivate();
			mMyInfoDialog.saveButton.setOnClickListener(mDialogButtonClickHandler);
			MyPictureButton cancelDialogButton = mMyInfoDialog.dialog.findViewById(R.id.dialogCancelButton);
			mMyInfoDialog.cancelButton = cancelDialogButton;
			cancelDialogButton.setImages(R.drawable.dlg_cancel_on, R.drawable.dlg_cancel_off);
			mMyInfoDialog.cancelButton.deactivate();
			mMyInfoDialog.cancelButton.setOnClickListener(new ClickDispatcher(3, mMyInfoDialog));
			// Copies the window's current attributes, then makes the dialog full width, as tall as
			// its content and centred.
			WindowManager.LayoutParams params = new WindowManager.LayoutParams();
			params.copyFrom(mMyInfoDialog.dialog.getWindow().getAttributes());
			params.width = WindowManager.LayoutParams.MATCH_PARENT;
			params.height = WindowManager.LayoutParams.WRAP_CONTENT;
			params.gravity = Gravity.CENTER;
			mMyInfoDialog.dialog.getWindow().setAttributes(params);
			mMyInfoDialog.nameInput = mMyInfoDialog.dialog.findViewById(R.id.dialogNameInput);
			((TextView) mMyInfoDialog.dialog.findViewById(R.id.dialogTitle)).setText(messageToDisplay);
			Log.d("MyInfoDialog", "MyInfoDialog.createDialog()  end");

			// Posted to the main thread, so it runs after the show() call below has finished.
			new Handler().postDelayed(new ActionRunnable(5, mMyInfoDialog), 50);

			// When editing a saved item, the name field is pre-filled with its trimmed name.
			if (currentItem != null) {
				mMyInfoDialog.nameInput.setText(currentItem.itemName.trim());
			}
			mMyInfoDialog.dialog.show();
		}
	}

	// share the generated code as a JPEG image
	public void onShare_generatorActivity(View v) {
		AppLog.debug("onShare_InputPictureActivity");
		// The button is active only after a successful render, so generatedBitmap is set at this
		// point.
		if(this.shareButton.active) {
			Context context = activity;
			Bitmap bitmap = generatedBitmap;
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("image/*");
			intent.putExtra(Intent.EXTRA_TEXT, "dddddd");
			ContentValues values = new ContentValues();
			values.put("title", "title");
			values.put("mime_type", "image/jpeg");
			// The image is first inserted into the shared MediaStore images collection; the
			// returned uri is what the share intent carries.
			Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			try {
				OutputStream stream = context.getContentResolver().openOutputStream(uri);
				// Written as JPEG at quality 100, the highest setting. A write failure returns
				// before the chooser opens.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
				stream.close();
			} catch (Exception e) {
				System.err.println(e.toString());
				return;
			}
			intent.putExtra(Intent.EXTRA_STREAM, uri);
			context.startActivity(Intent.createChooser(intent, "Share Image"));
		}
	}

	public final void generateCode() {
		this.inputCode = this.inputField.getText().toString().trim();
		// Input that trims to empty (for example "   ") returns early, leaving the previous image,
		// bitmap and button states as they were.
		if (this.inputCode.length() <= 0) {
			return;
		} else {
			try{
				AppLog.debug("generateCode(): try to generate code, inputCode : %s", this.inputCode);

				BarcodeFormat format = Utils.barcodeFormatFromInt(this.formatIndex);
				// Throws when the text cannot be encoded in the chosen format, which sends control
				// to the catch below.
				this.generatedBitmap = BarcodeRenderer.render(this.inputCode, format);
				this.qrImageView.setImageBitmap(this.generatedBitmap);

				this.saveButton.activate();
				this.shareButton.activate();
				this.copyButton.activate();

			}catch (Exception e) {
				AppLog.error("generateCode():Exception : %s", e.toString());
				e.printStackTrace();

				this.saveButton.deactivate();
				this.shareButton.deactivate();
				this.copyButton.deactivate();
			}
		}
	}


}
