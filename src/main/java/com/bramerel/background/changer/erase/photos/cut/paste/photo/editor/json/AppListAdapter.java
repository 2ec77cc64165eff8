/*
 * Feeds a ListView with app entries in three row shapes. Position 0 is a header with a header
 * image. Index 1, or an index ending in 0, starts a three-app row when at least three items follow
 * it. All other indexes get single rows with name, downloads and rating. Indexes drawn inside a
 * three-app row keep a hidden 1-pixel slot of their own. Each getView inflates a fresh layout and
 * binds it through the shared widget fields, and every tap ends in openOrInstall.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AppListAdapter extends BaseAdapter {

    LayoutInflater inflater;
    Context context;
    /**
     * Listeners index into this list when tapped, and item 0 is always drawn as the header.
     */
    ArrayList<AppItem2> apps;
    /**
     * These widget fields are overwritten on each bind and only refer to the row bound last;
     * listeners capture positions, not these fields.
     */
    RelativeLayout firstRow;
    RelativeLayout secondRow;
    RelativeLayout thirdRow;
    ImageView icon;
    ImageView secondIcon;
    ImageView thirdIcon;
    TextView nameText;
    TextView downloadsText;
    RatingBar ratingBar;
    Button downloadButton;
    ImageView firstIcon;
    Button firstDownloadButton;
    Button secondDownloadButton;
    Button thirdDownloadButton;

    public AppListAdapter(Context context, ArrayList<AppItem2> apps) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.apps = apps;
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * convertView is ignored, so every call inflates a new layout and a hidden slot is never
     * reused for a visible row.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view;
        // Position 0 gets the header layout whatever the list size, with its image loaded from the
        // item's header image URL.
        if (position == 0) {
            view = inflater.inflate(R.layout.app_list_item2, parent, false);
            firstRow = (RelativeLayout) view.findViewById(R.id.rel_app1);
            firstIcon = (ImageView) view.findViewById(R.id.app1);
            firstDownloadButton = (Button) view.findViewById(R.id.btn_download);

            updateButtonState(apps.get(position).getPackageName(), firstDownloadButton);

            Picasso.with(context).load(apps.get(position).getHeaderImageUrl()).into(firstIcon);

            firstRow.setOnClickListener(new FirstAppClickListener(this, position));

            firstDownloadButton.setFocusable(false);
            firstDownloadButton.setOnClickListener(new FirstAppDownloadListener(this, position));
        } else if (position == 1) {
            // position % 10 == 1 always holds here, so the test is 1 + 3 < size: with 5 items,
            // index 1 draws 1, 2 and 3; with 4 items it draws only itself.
            if (position % 10 == 1 && position + 3 < apps.size()) {
                view = inflater.inflate(R.layout.app_list_item1, parent, false);
                bindRowItems(view, position);
            } else {
                view = inflater.inflate(R.layout.apps_list_item, parent, false);
                bindItem(view, position);
            }
        } else if (position == 2 || position == 3) {
            // When the row at 1 already shows this index (1 + 3 < size), the slot is made invisible
            // and its height set to 1.
            if (position % 10 == 2 && position + 2 < apps.size()) {
                view = inflater.inflate(R.layout.app_list_item1, parent, false);
                view.setVisibility(View.INVISIBLE);
                view.getLayoutParams().height = 1;
            } else if (position % 10 == 3 && position + 1 < apps.size()) {
                view = inflater.inflate(R.layout.app_list_item1, parent, false);
                view.setVisibility(View.INVISIBLE);
                view.getLayoutParams().height = 1;
            } else {
                view = inflater.inflate(R.layout.apps_list_item, parent, false);
                bindItem(view, position);
            }
        } else {
            // From position 4, an index ending in 0 starts a row covering itself and the next two
            // when position + 3 < size, and only then are the next two positions hidden.
            if (position % 10 == 0 && position + 3 < apps.size()) {
                view = inflater.inflate(R.layout.app_list_item1, parent, false);
                bindRowItems(view, position);
            } else if ((position % 10 == 1 || position % 10 == 2) && position - position % 10 + 3 < apps.size()) {
                view = inflater.inflate(R.layout.app_list_item1, parent, false);
                view.setVisibility(View.INVISIBLE);
                view.getLayoutParams().height = 1;
            } else {
                // Indexes ending in 3 to 9, and any index whose three-app row did not fit, get a
                // single row.
                view = inflater.inflate(R.layout.apps_list_item, parent, false);
                bindItem(view, position);
            }
        }
        return view;
    }


    /**
     * Fills a single-app row; bindItemViews must run first because every later line writes through
     * the fields it sets.
     */
    public void bindItem(View view, int position) {
        bindItemViews(view);

        nameText.setText(apps.get(position).getName());
        downloadsText.setText(apps.get(position).getDownloads());
        // The rating is kept as text; a value Float.parseFloat cannot read throws
        // NumberFormatException and the row is not bound.
        ratingBar.setRating(Float.parseFloat(apps.get(position).getRating()));
        updateButtonState(apps.get(position).getPackageName().trim(), downloadButton);
        // Picasso fetches the icon URL in the background and fills the ImageView when it arrives.
        Picasso.with(context).load(apps.get(position).getIcon()).into(icon);

        firstRow.setOnClickListener(new FirstItemClickListener(this, position));

        downloadButton.setOnClickListener(new AppGridDownloadListener(this, position));
    }

    /**
     * Fills the three cells with the items at position, position + 1 and position + 2; those
     * indexes exist because getView only calls this when position + 3 < size. Every listener gets
     * the row's start index.
     */
    public void bindRowItems(View view, int position) {

        firstRow = (RelativeLayout) view.findViewById(R.id.rel_app1);
        secondRow = (RelativeLayout) view.findViewById(R.id.rel_app2);
        thirdRow = (RelativeLayout) view.findViewById(R.id.rel_app3);
        icon = (ImageView) view.findViewById(R.id.app_icon);
        secondIcon = (ImageView) view.findViewById(R.id.app2);
        thirdIcon = (ImageView) view.findViewById(R.id.app3);
        downloadButton = (Button) view.findViewById(R.id.dnld_icon);
        secondDownloadButton = (Button) view.findViewById(R.id.dnld_icon1);
        thirdDownloadButton = (Button) view.findViewById(R.id.dnld_icon2);

        // Only icons and button labels are bound here; three-app cells show no name, downloads or
        // rating.
        updateButtonState(apps.get(position).getPackageName().trim(), downloadButton);

        Picasso.with(context).load(apps.get(position).getIcon()).into(icon);

        firstRow.setOnClickListener(new AppRowClickListener(this, position));

        downloadButton.setOnClickListener(new AppRowDownloadListener(this, position));

        Picasso.with(context).load(apps.get(position + 1).getIcon()).into(secondIcon);

        updateButtonState(apps.get(position + 1).getPackageName().trim(), secondDownloadButton);

        secondRow.setOnClickListener(new SecondAppClickListener(this, position));

        secondDownloadButton.setOnClickListener(new NextItemClickListener(this, position));

        Picasso.with(context).load(apps.get(position + 2).getIcon()).into(thirdIcon);

        updateButtonState(apps.get(position + 2).getPackageName().trim(), thirdDownloadButton);

        thirdRow.setOnClickListener(new ThirdItemClickListener(this, position));

        thirdDownloadButton.setOnClickListener(new ThirdItemButtonClickListener(this, position));
    }

    public void openMarket(String pkg) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("market://details?id=%1$s", pkg)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Only ever switches the label to Open for an installed package; otherwise the label from the
     * freshly inflated layout stays.
     */
    public void updateButtonState(String packageName, Button button) {
        boolean installed = AppUtils.isPackageInstalled(packageName, context);
        if (installed) {
            button.setText("Open");
        }
    }

    /**
     * getLaunchIntentForPackage returns null for a package without a launcher entry, and then the
     * tap does nothing.
     */
    public void launchApp(String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Every listener ends here. The installed check runs again at tap time, so an app installed
     * after its row was bound still launches.
     */
    public void openOrInstall(String packageName) {
        boolean installed = AppUtils.isPackageInstalled(packageName, context);
        if (installed) {
            launchApp(packageName);
        } else {
            openMarket(packageName);
        }
    }

    /**
     * Replaces firstRow, icon and downloadButton that an earlier row may have set, so bindItem
     * sees this row's widgets.
     */
    public void bindItemViews(View view) {
        firstRow = (RelativeLayout) view.findViewById(R.id.rel_app1);
        icon = (ImageView) view.findViewById(R.id.app_icon);
        downloadsText = (TextView) view.findViewById(R.id.app_downloads);
        nameText = (TextView) view.findViewById(R.id.app_name);
        ratingBar = (RatingBar) view.findViewById(R.id.app_rating);
        downloadButton = (Button) view.findViewById(R.id.dnld_icon);
    }
}
