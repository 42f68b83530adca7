/*
 * Shows a bottom sheet, full screen width and 80% of screen height, that lists CouserCataLogsItem
 * entries, puts their count in the title and highlights the entry flagged as playing. The
 * constructor builds and shows everything at once, so the context must be an Activity. The private
 * adapter renders rows from the same list instance the dialog keeps. PlaylistItemClickListener
 * reads that list back through getItems to hand the tapped item and its position to the listener,
 * and PlaylistCloseListener dismisses the dialog when the container is tapped.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrizo.starlove.R;
import com.telrizo.starlove.model.CouserCataLogsItem;

import java.util.ArrayList;
import java.util.List;

import app.util.DensityUtils;

public class PlaylistDialog {
    public Context context;
    /**
     * Shared by reference with the adapter and the item click listener, so a row position maps
     * straight to an entry.
     */
    public List<CouserCataLogsItem> items;
    public BaseDialog dialog;
    public OnPlaylistItemSelectListener listener;
    /**
     * Root container; a tap on it closes the dialog.
     */
    public RelativeLayout container;

    public interface OnPlaylistItemSelectListener {
        void onItemSelect(int position, CouserCataLogsItem item);
    }

    public PlaylistDialog(Context context, List<CouserCataLogsItem> items, OnPlaylistItemSelectListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        initViews();
    }

    public static List<CouserCataLogsItem> getItems(PlaylistDialog owner) {
        return owner.items;
    }

    public static OnPlaylistItemSelectListener getListener(PlaylistDialog owner) {
        return owner.listener;
    }

    public static BaseDialog getDialog(PlaylistDialog owner) {
        return owner.dialog;
    }

    public static Context getContext(PlaylistDialog owner) {
        return owner.context;
    }

    private void initViews() {
        int screenWidth = DensityUtils.getScreenWidth(this.context);
        double screenHeight = DensityUtils.getScreenHeight(this.context);
        // Height is 80% of the screen. E.g. a 1080x1920 screen gives a 1080x1536 dialog anchored
        // to the bottom.
        this.dialog = new BaseDialog((Activity) this.context, R.layout.dialog_playlist, R.style.BottomDialogTheme, screenWidth, (int) (screenHeight * 0.8d), 0, 0, Gravity.BOTTOM);
        this.container = (RelativeLayout) this.dialog.findViewById(R.id.container);
        ListView itemList = (ListView) this.dialog.findViewById(R.id.playlist_view);
        // items must not be null, because its size is read for the title right after this.
        itemList.setAdapter(new PlaylistAdapter(this.items));
        ((TextView) this.dialog.findViewById(R.id.playlist_title)).setText("播放列表(" + this.items.size() + ")");
        itemList.setOnItemClickListener(new PlaylistItemClickListener(this));
        this.container.setOnClickListener(new PlaylistCloseListener(this));
        this.dialog.show();
    }

    private class PlaylistAdapter extends BaseAdapter {
        /**
         * The constructor replaces this with the caller's list, so the adapter and the dialog work
         * on the same list.
         */
        public List<CouserCataLogsItem> mData = new ArrayList();

        public PlaylistAdapter(List<CouserCataLogsItem> list) {
            this.mData = list;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getCount() {
            // A null list shows as an empty list instead of throwing.
            return this.mData == null ? 0 : this.mData.size();
        }

        @Override
        public Object getItem(int position) {
            return this.mData.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled. A new view is inflated once and its child views are cached in a
            // ViewHolder stored as the view's tag, and recycled views get that holder back from
            // the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(PlaylistDialog.this.context, R.layout.patrial_playlist_item, null);
                ViewHolder.setIcon(holder, (ImageView) convertView.findViewById(R.id.icon));
                ViewHolder.setTitle(holder, (TextView) convertView.findViewById(R.id.item_name));
                ViewHolder.setContainer(holder, (LinearLayout) convertView.findViewById(R.id.info_container));
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            CouserCataLogsItem item = this.mData.get(position);
            // Only a non-empty name makes the info container visible. Otherwise the title is
            // cleared, and the container keeps whatever visibility the recycled row already had.
            if (item != null && !TextUtils.isEmpty(item.name)) {
                ViewHolder.getContainer(holder).setVisibility(View.VISIBLE);
                ViewHolder.getTitle(holder).setText(item.name);
            } else {
                ViewHolder.getTitle(holder).setText("");
            }
            // Both branches set the color and the icon visibility explicitly, so a recycled row
            // never keeps another item's playing highlight.
            if (item.isPlaying) {
                ViewHolder.getTitle(holder).setTextColor(PlaylistDialog.this.context.getResources().getColor(R.color.c_ff4e05));
                ViewHolder.getIcon(holder).setVisibility(View.VISIBLE);
            } else {
                ViewHolder.getTitle(holder).setTextColor(PlaylistDialog.this.context.getResources().getColor(R.color.c_111111));
                ViewHolder.getIcon(holder).setVisibility(View.GONE);
            }
            return convertView;
        }

        /**
         * Caches the child views of one inflated row, so getView avoids repeated findViewById
         * calls.
         */
        class ViewHolder {
            public ImageView icon;
            public LinearLayout container;
            public TextView subtitleView;
            public TextView title;

            public ViewHolder() {
            }

            /**
             * Static accessors that getView uses to read and store the cached views; each setter
             * returns the view it stored.
             */
            public static ImageView getIcon(ViewHolder holder) {
                return holder.icon;
            }

            public static TextView getTitle(ViewHolder holder) {
                return holder.title;
            }

            public static LinearLayout getContainer(ViewHolder holder) {
                return holder.container;
            }

            public static ImageView setIcon(ViewHolder holder, ImageView icon) {
                holder.icon = icon;
                return icon;
            }

            public static TextView setTitle(ViewHolder holder, TextView title) {
                holder.title = title;
                return title;
            }

            public static LinearLayout setContainer(ViewHolder holder, LinearLayout container) {
                holder.container = container;
                return container;
            }
        }
    }
}
