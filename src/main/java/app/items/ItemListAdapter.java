/*
 * Adapter for one of three item lists, chosen by the viewType given at construction: 0 for
 * DataItem rows, 1 for GeneItem rows and any other value for HistoryItem rows. onCreateViewHolder
 * inflates the matching layout and holder. onBindViewHolder fills each row from items and attaches
 * click listeners that carry the row position and item. Those listeners call actionListener, and
 * the holders read activity, selectedHolder and selectedPosition, so items, actionListener and
 * activity must be set before rows are bound or tapped.
 */
package app.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.consent.DateFormats;
import app.listener.ItemRecorder;
import app.log.DebugLog;
import app.model.DataItem;
import app.model.GeneItem;
import app.model.HistoryItem;
import app.recycler.RowAdapter;
import app.recycler.RowHolder;
import app.ui.BaseAppCompatActivity;
import app.util.Utils;

import com.ralsatec.qrscanner7.R;

import java.util.List;

public final class ItemListAdapter extends RowAdapter {

    public final int viewType;
    /**
     * Must hold elements of the class that matches viewType, because each bind casts
     * items.get(position) to that class.
     */
    public List items;
    public ItemRecorder actionListener;
    public BaseAppCompatActivity activity;
    /**
     * Shared with the holders: the row whose details were last expanded, and its position, so the
     * next selection can collapse it.
     */
    public RowHolder selectedHolder;
    public int selectedPosition;

    public ItemListAdapter(int type) {
        this.viewType = type;
    }

    @Override
    public final int getItemCount() {
        // Every branch returns items.size(), so the count does not depend on the type, and items
        // must not be null when this is called.
        switch (viewType) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RowHolder holder, int position) {
        switch (viewType) {
            case 0: {
                DataItemViewHolder dih = (DataItemViewHolder) holder;
                DataItem item = (DataItem) items.get(position);

                ImageView icon = dih.icon;
                ImageView favorite = dih.favoriteIcon;

                icon.setImageResource(Utils.getIconResForType(item.itemType));
                TextView title = dih.title;
                title.setText(item.itemName);

                // subtitle shows lastModify formatted by DateFormats, and time shows the code
                // string.
                long value = item.lastModify;
                String formattedDate = DateFormats.formatDateTime(value);
                dih.subtitle.setText(formattedDate);
                dih.time.setText(item.code);

                // Pinned items get a filled star; all others get an outline star.
                if (item.isPin) {
                    favorite.setImageResource(R.drawable.ic_star_white_30dp);
                } else {
                    favorite.setImageResource(R.drawable.ic_star_border_white_30dp);
                }

                DebugLog.log(position + "  " + item.itemName);

                // Set on every bind, so a holder bound again shows the parity colour of its new
                // position: position 5 gets backBaby even if the holder was highlighted before.
                dih.itemView.setBackgroundColor(dih.getRowColor(position));

                // Codes reported to actionListener: favorite 5, edit 1, delete 2, copy 3, sync 4
                // and share 6, since kind 5 falls to default. The expand icon reports 0 and the
                // extra layout reports 8, and both then select the row.
                favorite.setOnClickListener(new ActionClickListener(this, position, item, 0));
                dih.expandIcon.setOnClickListener(new ExpandActionClickListener(this, position, item, dih, 0));
                dih.editIcon.setOnClickListener(new ActionClickListener(this, position, item, 1));
                dih.deleteIcon.setOnClickListener(new ActionClickListener(this, position, item, 2));
                dih.copyIcon.setOnClickListener(new ActionClickListener(this, position, item, 3));
                dih.syncIcon.setOnClickListener(new ActionClickListener(this, position, item, 4));
                dih.shareIcon.setOnClickListener(new ActionClickListener(this, position, item, 5));
                dih.extraLayout.setOnClickListener(new ExpandActionClickListener(this, position, item, dih, 1));

                // Tapping the title or the icon only selects the row and reports nothing to
                // actionListener.
                title.setOnClickListener(new PositionClickListener(dih, position, 1));
                icon.setOnClickListener(new PositionClickListener(dih, position, 0));

                if (-1 == position) {
                    dih.selectItem(position);
                }

                // Binding position 0 records that row as selected without expanding it, so the
                // first selection of another row resets row 0's colour and hides its details.
                if (position == 0) {
                    selectedHolder = dih;
                    selectedPosition = 0;
                }
                break;
            }
            case 1: {
                // Follows the same steps as the DataItem branch, but with GeneViewHolder views:
                // codeText gets the date, dateText gets the code, and typeIcon shows the pin star.
                GeneViewHolder gvh = (GeneViewHolder) holder;
                GeneItem item = (GeneItem) items.get(position);

                ImageView thumbnail = gvh.thumbnail;
                ImageView typeIcon = gvh.typeIcon;

                thumbnail.setImageResource(Utils.getIconResForType(item.itemType));
                TextView nameText = gvh.nameText;
                nameText.setText(item.itemName);

                String formattedDate = DateFormats.formatDateTime(item.lastModify);
                gvh.codeText.setText(formattedDate);
                gvh.dateText.setText(item.code);

                if (item.isPin) {
                    typeIcon.setImageResource(R.drawable.ic_star_white_30dp);
                } else {
                    typeIcon.setImageResource(R.drawable.ic_star_border_white_30dp);
                }

                DebugLog.log(position + "  " + item.itemName);

                gvh.itemView.setBackgroundColor(gvh.rowBackgroundColor(position));

                // typeIcon, edit, delete, copy, sync and share use ItemStatusClickListener kinds 0
                // to 5 in that order, and starIcon and collapseLayout use GeneSelectClickListener
                // kinds 0 and 1.
                typeIcon.setOnClickListener(new ItemStatusClickListener(this, position, item, 0));
                gvh.starIcon.setOnClickListener(new GeneSelectClickListener(this, position, item, gvh, 0));
                gvh.editIcon.setOnClickListener(new ItemStatusClickListener(this, position, item, 1));
                gvh.deleteIcon.setOnClickListener(new ItemStatusClickListener(this, position, item, 2));
                gvh.copyIcon.setOnClickListener(new ItemStatusClickListener(this, position, item, 3));
                gvh.syncIcon.setOnClickListener(new ItemStatusClickListener(this, position, item, 4));
                gvh.shareIcon.setOnClickListener(new ItemStatusClickListener(this, position, item, 5));
                gvh.collapseLayout.setOnClickListener(new GeneSelectClickListener(this, position, item, gvh, 1));

                nameText.setOnClickListener(new GeneExpandClickListener(gvh, position, 1));
                thumbnail.setOnClickListener(new GeneExpandClickListener(gvh, position, 0));

                if (-1 == position) {
                    gvh.expandItem(position);
                }

                if (position == 0) {
                    selectedHolder = gvh;
                    selectedPosition = 0;
                }
                break;
            }
            default: {
                // History rows show no name and no pin star: nameText shows the formatted date and
                // codeText shows the code.
                HistoryViewHolder hvh = (HistoryViewHolder) holder;
                HistoryItem item = (HistoryItem) items.get(position);

                ImageView thumbnail = hvh.thumbnail;
                thumbnail.setImageResource(Utils.getIconResForType(item.itemType));

                String formattedDate = DateFormats.formatDateTime(item.lastModify);
                hvh.nameText.setText(formattedDate);
                TextView codeText = hvh.codeText;
                codeText.setText(item.code);

                DebugLog.log(position + "  " + item.itemName);

                hvh.itemView.setBackgroundColor(hvh.rowBackgroundColor(position));

                // typeIcon and collapseLayout use HistorySelectClickListener kinds 0 and 1. Edit,
                // share, delete, copy and star use HistoryStatusClickListener kinds 0 to 4, an
                // order unlike the other two branches.
                hvh.typeIcon.setOnClickListener(new HistorySelectClickListener(this, position, item, hvh, 0));
                hvh.editIcon.setOnClickListener(new HistoryStatusClickListener(this, position, item, 0));
                hvh.shareIcon.setOnClickListener(new HistoryStatusClickListener(this, position, item, 1));
                hvh.deleteIcon.setOnClickListener(new HistoryStatusClickListener(this, position, item, 2));
                hvh.copyIcon.setOnClickListener(new HistoryStatusClickListener(this, position, item, 3));
                hvh.starIcon.setOnClickListener(new HistoryStatusClickListener(this, position, item, 4));
                hvh.collapseLayout.setOnClickListener(new HistorySelectClickListener(this, position, item, hvh, 1));

                // Only the thumbnail expands a history row, through PositionClickListener type 2,
                // which calls expandItem on the history holder.
                thumbnail.setOnClickListener(new PositionClickListener(hvh, position, 2));

                if (-1 == position) {
                    hvh.expandItem(position);
                }

                if (position == 0) {
                    selectedHolder = hvh;
                    selectedPosition = 0;
                }
                break;
            }
        }
    }

    @Override
    public final RowHolder onCreateViewHolder(ViewGroup parent) {
        switch (viewType) {
            case 0: {
                Context ctx = parent.getContext();
                View view = LayoutInflater.from(ctx).inflate(R.layout.data_item_list_layout, parent, false);
                return new DataItemViewHolder(this, view);
            }
            case 1: {
                Context ctx = parent.getContext();
                // Gene rows reuse data_item_list_layout; only history rows inflate a layout of
                // their own.
                View view = LayoutInflater.from(ctx).inflate(R.layout.data_item_list_layout, parent, false);
                return new GeneViewHolder(this, view);
            }
            default: {
                Context ctx = parent.getContext();
                View view = LayoutInflater.from(ctx).inflate(R.layout.history_item_list_layout, parent, false);
                return new HistoryViewHolder(this, view);
            }
        }
    }
}
