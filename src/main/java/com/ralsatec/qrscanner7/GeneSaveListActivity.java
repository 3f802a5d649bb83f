/*
 * Lists saved generated items in a one-column RecyclerView and handles each row's buttons.
 * loadItems runs two blocking database queries, appends the second result to the first list, and
 * gives that list to an ItemListAdapter with this activity as its action listener. onItemAction
 * receives the row position, item id and button code, and looks the item up by id in the same list
 * through findItemById. The go, edit, copy, share and delete buttons first pass hasSelection, and
 * delete is confirmed in a dialog whose positive button is a DeleteItemClickListener.
 */
package com.ralsatec.qrscanner7;

import core.AdLoader;
import app.data.QueryFunction;

import app.task.TaskRunner;
import task.ActivityRegistry;

import app.dialog.DialogBuilder;
import app.alert.DialogParams;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsatec.base.ui.MyPictureButton;
import com.ralsatec.qrscanner7.database.AppDatabase;
import app.util.BarcodeRenderer;
import androidx.room.util.DBUtil;

import app.fragment.ActionRouter;

import app.log.AppLog;

import java.util.List;

import app.consent.ConsentHelper;
import app.consent.DateFormats;

import info.InfoDialog;

import app.ui.BaseAppCompatActivity;
import app.ui.DeleteItemClickListener;

import app.items.ItemListAdapter;
import app.items.ItemStore;

import app.model.GeneItem;

import app.listener.ItemRecorder;

import app.util.Utils;
import com.google.zxing.BarcodeFormat;
import app.recycler.FadeRowAnimator;
import app.clipboard.ClipboardHelper;

/**
 * List of saved generated codes. It implements ItemRecorder so the adapter's item buttons route to
 * onItemAction.
 */
public class GeneSaveListActivity extends BaseAppCompatActivity implements ItemRecorder{
	public static final int DEFAULT_FLAG = 0;
    public GeneSaveListActivity activity = null;
	public AdLoader helper = null;
    public ItemListAdapter adapter;
    public MyPictureButton leftButton = null;
	public MyPictureButton rightButton = null;
    /**
     * Null until loadItems runs. After that it holds both query results in order, and the adapter
     * holds this same list object.
     */
    public List<GeneItem> geneItems = null;
    public TextView emptyView = null;
    public RecyclerView recyclerView;

    @Override
	public final void onItemAction(int flag, int productId, int button) {
		AppLog.debug(" onClick()  position:"+flag+"  itemId:"+productId+"  button:"+button);

		switch (button){
			case 0: // go
				AppLog.debug(" BUTTON_GO  position:"+flag+"  itemId:"+productId);

				// hasSelection checks the adapter's selected position, but the item acted on is
				// the one whose id arrived with the click.
				if(hasSelection()){
					ActionRouter ar = new ActionRouter(7, activity);
					GeneItem mItem = findItemById(productId);
					ar.onGoAction(mItem.itemType, mItem.code);
				}
				break;
			case 2: // edit
				AppLog.debug(" BUTTON_EDIT  position:"+flag+"  itemId:"+productId);

				if(hasSelection()) {
					GeneItem mItem = findItemById(productId);
					if(mItem != null) {
						Intent aIntent = new Intent(this, GeneratorActivity.class);
						// GeneratorActivity reads this id and reloads the item from the database,
						// so only the id is sent.
						aIntent.putExtra("EXTRA_GENE_ITEM_ID", mItem.itemId);
						startActivity(aIntent);
					}
				}
				break;
			case 6: // copy
				AppLog.debug(" BUTTON_COPY  position:"+flag+"  itemId:"+productId);

				if(hasSelection()){
					GeneItem mItem = findItemById(productId);
					// Trimmed so surrounding whitespace is not copied to the clipboard.
					String code = mItem.code.trim();
					ClipboardHelper.copyText(this, code);
				}
				break;
			case 3: // share
				AppLog.debug(" BUTTON_SHARE  position:"+flag+"  itemId:"+productId);

				if(hasSelection()){
					GeneItem mItem = findItemById(productId);
					ActionRouter ar = new ActionRouter(2, this);
					ar.shareApp(mItem.code);
				}

				break;
			case 1: // delete
				AppLog.debug(" BUTTON_DELETE  position:"+flag+"  itemId:"+productId);

				if(hasSelection()){
					DialogBuilder alertDialogBuilder =
					new DialogBuilder(activity);
					// Title, message and icon are written straight into the builder's params
					// before the buttons are added.
					DialogParams params = (DialogParams) alertDialogBuilder.params;
					params.title = params.context.getText(R.string.app_name_qrjo);
					String messageToDisplay = this.activity.getResources().getString(R.string.deletion_question);
					params.message = messageToDisplay;
					params.iconId = R.drawable.delete_alert;
					// The listener gets this activity and the item id, so deletion acts on the id,
					// not the row position.
					alertDialogBuilder.setPositiveButton(this.activity.getResources().getString(R.string.deletion_yes), new DeleteItemClickListener(this, productId, 0));
					alertDialogBuilder.setNegativeButton(this.activity.getResources().getString(R.string.deletion_no),new  DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int id) {
									// just close the dialog box and do nothing
									dialog.cancel();
								}
							});

					// create and show the alert dialog
					alertDialogBuilder.create().show();
				}
				break;
			case 4: // information
				AppLog.debug(" BUTTON_INFO  position:"+flag+"  itemId:"+productId);

				 // Unlike the other buttons, info does not pass hasSelection; an unknown id is
				 // caught by the null check below and logged.
				 String smsText2 = this.activity.getBaseContext().getResources().getString(R.string.alert_input_code);
				 AppLog.debug(" showInformationDialog()  itemId:%s", productId);

				        GeneItem gi2 = findItemById(productId);
				        if (gi2 != null) {
				        	InfoDialog dialog2 = new InfoDialog(4);
							dialog2.setup(this.activity, smsText2);

							// If rendering the stored code in its stored format throws, the image
							// view is hidden and the dialog still opens with the text.
							try{
								((ImageView) dialog2.imageView).setVisibility(View.VISIBLE);
								Log.d("d1", "showDialog.generateCode(): try to generate code, geneItem.code : "+ gi2.code);
								BarcodeFormat format2 = Utils.barcodeFormatFromInt(gi2.codeType);

								Bitmap bm = BarcodeRenderer.render(gi2.code, format2);
								((ImageView) dialog2.imageView).setImageBitmap(bm);

							}catch (Exception e) {
								((ImageView) dialog2.imageView).setVisibility(View.GONE);
								Log.e("d1", "generateCode():Exception : "+e.toString());
								e.printStackTrace();
							}

							// Reached on both render success and failure, with the item's
							// lastModify formatted for display.
							dialog2.show(gi2.itemType, gi2.code, DateFormats.formatDateTime(gi2.lastModify));

				        } else {
							AppLog.error("show Information Dialog() input itemId not found");
				        }

				break;

			default:
				AppLog.error("onClickButton: input button not found.  button:%s", button);
				break;
		}
	}

    public void goListData_HistoryDataActivity(View v) {
    	AppLog.debug(" goListData_HistoryDataActivity() ");
    	Intent SplashIntent = new Intent(this,
                HistoryDataActivity.class);
    	// The extra is put as a long (2000L), so the receiver has to read it as a long.
    	SplashIntent.putExtra("EXTRA_SET_TIME_OUT", 2000L);
        startActivity(SplashIntent);
    }

    @Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.activity = this;
		AppLog.debug("%s.onCreate() ", getClass().getSimpleName());
		setContentView(R.layout.gene_save_list_view);

		ConstraintLayout mLayout = (ConstraintLayout)findViewById(R.id.glbFooter);
		// Registered with the singleton ActivityRegistry, keyed by nothing but this instance.
		ActivityRegistry.getInstance().register(activity);
		helper = new AdLoader(this.activity);
		// The loader is started before ConsentHelper receives it.
		helper.load();
		ConsentHelper consent = new ConsentHelper(this.activity, helper);

		emptyView  = (TextView) findViewById(R.id.emptyView);
		leftButton = (MyPictureButton)this.findViewById(R.id.leftButton);
		rightButton = (MyPictureButton)this.findViewById(R.id.rightButton);

		// footer buttons
        leftButton.setImages(R.drawable.back_cancel_all_btn_group_y, R.drawable.back_cancel_all_btn_group_n);
        rightButton.setImages(R.drawable.question_all_btn_group_y, R.drawable.question_all_btn_group_n);

        leftButton.activate();
        rightButton.activate();

        // Must come after emptyView is found, because loadItems toggles its visibility.
        loadItems();

		TaskRunner tmp = new TaskRunner(2);
		// new Handler() here binds to the main thread's looper, so the TaskRunner runs on the UI
		// thread about 50 ms after onCreate returns.
		new Handler().postDelayed(tmp, 50L);

		return;
	}

    @Override
	public final void onResume() {
		super.onResume();
		AppLog.debug("onResume: ");
	}

    /**
     * Succeeds when the list exists and the adapter's selected position is below its size. With 3
     * items, position 2 passes and position 3 shows "Selected item not found."; an empty list
     * fails at position 0, because 0 < 0 is false.
     */
    public final boolean hasSelection() {
		if(this.geneItems == null){
    		Toast.makeText(this, "No data in database.", Toast.LENGTH_LONG).show();
			return false;
		}
		List<GeneItem> items = this.geneItems;
		int pos = adapter.selectedPosition;
		if(pos<items.size()){
			return true;
		}else{
			Toast.makeText(this, "Selected item not found.", Toast.LENGTH_LONG).show();
			return false;
		}
	}

	public final void loadItems() {
		// Both queries run blocking on the calling thread, which is the UI thread when called from
		// onCreate.
		ItemStore ser = AppDatabase.getInstance(this).itemStore();

		this.geneItems = null;
		this.geneItems = (List<GeneItem>)DBUtil.performBlocking(ser.database, true, false, new QueryFunction(5));

		List<GeneItem> records = (List<GeneItem>)DBUtil.performBlocking(ser.database, true, false, new QueryFunction(6));

		// Appends the second query's rows after the first, so the first list must be mutable.
		for(GeneItem tmp : records) this.geneItems.add(tmp);

		this.recyclerView = (RecyclerView) this.findViewById(R.id.lrview);
		// A span count of 1 gives a single-column list.
		GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
	    recyclerView.setLayoutManager(layoutManager);
	    recyclerView.setItemAnimator(new FadeRowAnimator());

	    for(GeneItem b : this.geneItems){
	    	AppLog.debug("geneItem.itemName :%s", b.itemName);
	    }

		this.adapter = new ItemListAdapter(1);
		adapter.selectedHolder = null;
		// Resetting the selection to 0 makes the first row the default target for hasSelection.
		adapter.selectedPosition = 0;
		adapter.items = this.geneItems;
		adapter.activity = this;
		adapter.actionListener = this.activity;
		recyclerView.setAdapter(adapter);

		// An empty result shows the empty-state text instead of the list.
		if(this.geneItems.size() <= 0) {
			this.emptyView.setVisibility(View.VISIBLE);
			this.recyclerView.setVisibility(View.GONE);
		}else{
			this.emptyView.setVisibility(View.GONE);
			this.recyclerView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Linear scan of the loaded list; if ids repeat, the first match wins. With no match it logs
	 * an error and returns null, so callers that dereference it need a known id.
	 */
	public final GeneItem findItemById(int productId) {
		for (GeneItem item: geneItems) {
			if (item.itemId == productId)
				return item;
		}
		AppLog.error("getByItemId() input itemId not found : %s", productId);
		return null;
	}
}
