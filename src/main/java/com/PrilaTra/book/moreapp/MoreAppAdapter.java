/*
 * Supplies rows for the list of other apps, taking its items once from MoreAppList in the
 * constructor, so the row count is fixed for the adapter's life. Image sizes are derived once from
 * the screen width and applied to every row in getView, which reuses rows through a ViewHolder
 * stored as the view's tag.
 */
package com.PrilaTra.book.moreapp;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.PrilaTra.birdframe.birdcollage.photoframe.R;
import com.CustomLib.util.FileUtils;
import com.CustomLib.util.ImageManager;

import java.util.ArrayList;

public class MoreAppAdapter extends BaseAdapter {
    private static final String TAG = "MoreAppAdapter";
    private ArrayList<MoreAppList.AppItem> items;
    private LayoutInflater inflater;
    private Context context;

    /**
     * Snapshot of items.size(); items is not changed afterwards.
     */
    private int count = 0;

    private int googlePlayWidth;
    private int googlePlayHeight;

    private int starWidth;
    private int starHeight;

    private int hotWidth;
    private int hotHeight;

    public MoreAppAdapter(Context context) {
        super();
        this.context = context;
        inflater = LayoutInflater.from(context);
        items = MoreAppList.getMoreApps(context);
        count = items.size();

        // Sizes are scaled from a 720px-wide reference layout
        DisplayMetrics metrics =FileUtils.getDisplayMetrics();
        // Each height keeps the image's aspect ratio. Example on a 1080px-wide screen: the logo is
        // 183 by 39, the stars 225 by 42 and the hot badge 63 by 72.
        googlePlayWidth = (int) (metrics.widthPixels * 122f / 720f);
        googlePlayHeight = (int) (googlePlayWidth * 26f / 122f);

        starWidth = (int) (metrics.widthPixels * 150f / 720f);
        starHeight = (int) (starWidth * 28f / 150f);

        hotWidth = (int) (metrics.widthPixels * 42f / 720f);
        hotHeight = (int) (hotWidth * 48f / 42f);
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        View view = convertView;
        ViewHolder holder;
        // Inflating and looking up views happens only for a new row; a recycled convertView
        // already carries its holder.
        if (view == null) {
            view = View.inflate(context, R.layout.item_more_app, null);
            holder = new ViewHolder();
            holder.rootLayout = view.findViewById(R.id.rootLayoutItemMoreApp);
            holder.titleView = view.findViewById(R.id.txtTitleItemMoreApp);
            holder.installButton = view.findViewById(R.id.btnInstall);
            holder.iconView = view.findViewById(R.id.iconItemMoreApp);
            holder.starView = view.findViewById(R.id.imageStarItemMoreApp);
            holder.googlePlayView = view.findViewById(R.id.imageGooglePlayItemMoreApp);
            holder.hotView = view.findViewById(R.id.imageHotItemMoreApp);
            view.setTag(holder);
        }
        final MoreAppList.AppItem item = items.get(position);
        holder = (ViewHolder) view.getTag();

        // The casts assume the star and logo images sit in a LinearLayout and the hot badge in a
        // FrameLayout in item_more_app. Any other parent type throws ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.starView.getLayoutParams();
        params.width = starWidth;
        params.height = starHeight;
        holder.starView.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) holder.googlePlayView.getLayoutParams();
        params.width = googlePlayWidth;
        params.height = googlePlayHeight;
        holder.googlePlayView.setLayoutParams(params);

        FrameLayout.LayoutParams hotParams = (FrameLayout.LayoutParams) holder.hotView.getLayoutParams();
        hotParams.width = hotWidth;
        hotParams.height = hotHeight;
        holder.hotView.setLayoutParams(hotParams);

        // Rows 0 to 2 get the hot badge and five stars, and row 3 onward gets four stars and no
        // badge. Both branches set both views, so a recycled row keeps no stale state.
        if (position > 2) {
            holder.hotView.setVisibility(View.GONE);
            holder.starView.setImageResource(R.drawable.image_4_star);
        }else{
            holder.hotView.setVisibility(View.VISIBLE);
            holder.starView.setImageResource(R.drawable.image_5_star);
        }
        holder.iconView.setImageResource(item.getIconRes());
        holder.titleView.setText(item.getTitle());
        // Each bind sets a new listener that captures this row's item, replacing the previous one.
        // The item's package name goes to ImageManager.openStoreLink.
        holder.installButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageManager.getInstance().openStoreLink(context, item.getPackageName());
            }
        });
        return view;
    }

    private static class ViewHolder {
        private LinearLayout rootLayout;
        private ImageView iconView;
        private TextView titleView;
        private TextView installButton;
        private ImageView starView;
        private ImageView googlePlayView;
        private ImageView hotView;

    }
}
