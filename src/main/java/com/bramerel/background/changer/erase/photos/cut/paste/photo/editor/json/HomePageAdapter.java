/*
 * Builds list rows from AppItem2 entries whose images are fetched by URL with Picasso. getView
 * chooses a single-app layout or a three-app row for each position, and bindItemRow fills a row
 * from its first position. Every tap target, in rows and single-app views alike, is wired to
 * openOrLaunch, which launches an installed package or opens its market page. The view fields are
 * shared and rewritten on each getView call, so bindItemRow must set sectionTitle before getView
 * writes the title.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class HomePageAdapter extends BaseAdapter {
    Context context;
    RelativeLayout firstLayout;
    Button firstDownload;
    TextView firstName;
    ImageView firstIcon;
    Button headerDownload;
    ImageView headerIcon;
    LayoutInflater inflater;
    /**
     * Holds AppItem2 entries, and each read casts, so an element of another type fails with
     * ClassCastException when its position is drawn.
     */
    ArrayList items;
    RelativeLayout secondLayout;
    Button secondDownload;
    TextView secondName;
    ImageView secondIcon;
    RelativeLayout thirdLayout;
    Button thirdDownload;
    TextView thirdName;
    ImageView thirdIcon;
    TextView sectionTitle;
    /**
     * Indexed by row number modulo 6, so rows 0 and 6 show the same title.
     */
    String[] sectionTitles = {"MUST HAVE APPS", "DAILY 3 APPS", "NEW APPS", "TOP APPS", "POPULAR APPS", "APPS FOR FUN"};

    public HomePageAdapter(Context context, ArrayList items) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.items = items;
    }

    /**
     * Reads items i, i + 1 and i + 2, so i must be the start of a full group, which getView checks
     * before calling.
     */
    public void bindItemRow(View view, int i) {
        this.firstLayout = (RelativeLayout) view.findViewById(R.id.rel_app1);
        this.secondLayout = (RelativeLayout) view.findViewById(R.id.rel_app2);
        this.thirdLayout = (RelativeLayout) view.findViewById(R.id.rel_app3);
        this.firstIcon = (ImageView) view.findViewById(R.id.app_icon);
        this.secondIcon = (ImageView) view.findViewById(R.id.app2);
        this.thirdIcon = (ImageView) view.findViewById(R.id.app3);
        this.firstDownload = (Button) view.findViewById(R.id.dnld_icon);
        this.secondDownload = (Button) view.findViewById(R.id.dnld_icon1);
        this.thirdDownload = (Button) view.findViewById(R.id.dnld_icon2);
        this.firstName = (TextView) view.findViewById(R.id.app_name);
        this.secondName = (TextView) view.findViewById(R.id.app_name2);
        this.thirdName = (TextView) view.findViewById(R.id.app_name3);
        this.sectionTitle = (TextView) view.findViewById(R.id.apps_tittle);
        // Picasso loads each icon asynchronously from its URL into the view, so the icon can
        // appear after the row is shown.
        Picasso.with(this.context).load(((AppItem2) this.items.get(i)).getIconUrl()).into(this.firstIcon);
        this.firstName.setText(((AppItem2) this.items.get(i)).getName());
        this.secondName.setText(((AppItem2) this.items.get(i + 1)).getName());
        this.thirdName.setText(((AppItem2) this.items.get(i + 2)).getName());
        updateButtonState(((AppItem2) this.items.get(i)).getPackageName(), this.firstDownload);
        updateButtonState(((AppItem2) this.items.get(i + 1)).getPackageName(), this.secondDownload);
        updateButtonState(((AppItem2) this.items.get(i + 2)).getPackageName(), this.thirdDownload);
        // All six listeners take the row start i, and the second and third kinds add 1 and 2 when
        // they read items.
        this.firstLayout.setOnClickListener(new HomePageFirstItemLayoutClickListener(this, i));
        this.firstDownload.setOnClickListener(new HomePageFirstItemDownloadClickListener(this, i));
        Picasso.with(this.context).load(((AppItem2) this.items.get(i + 1)).getIconUrl()).into(this.secondIcon);
        this.secondLayout.setOnClickListener(new HomePageSecondItemLayoutClickListener(this, i));
        this.secondDownload.setOnClickListener(new HomePageSecondItemDownloadClickListener(this, i));
        Picasso.with(this.context).load(((AppItem2) this.items.get(i + 2)).getIconUrl()).into(this.thirdIcon);
        this.thirdLayout.setOnClickListener(new HomePageThirdItemLayoutClickListener(this, i));
        this.thirdDownload.setOnClickListener(new HomePageThirdItemDownloadClickListener(this, i));
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int i) {
        // Null and 0 for every position; click handling does not use them, since each listener
        // keeps its own position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Position 0, and each of the last apps that cannot fill a three-app row, gets the
        // single-app header layout.
        if (i == 0 || i - (i - 1) % 3 + 2 >= this.items.size()) {
            // With 6 items, the group starting at 4 needs position 6, and 4 + 2 = 6 >= 6, so
            // positions 4 and 5 both take this layout.
            View headerView = this.inflater.inflate(R.layout.app_list_item2, viewGroup, false);
            this.firstLayout = (RelativeLayout) headerView.findViewById(R.id.rel_app1);
            this.headerIcon = (ImageView) headerView.findViewById(R.id.app1);
            this.headerDownload = (Button) headerView.findViewById(R.id.btn_download);
            updateButtonState(((AppItem2) this.items.get(i)).getPackageName(), this.headerDownload);
            // The single-app view shows the header image URL, not the icon URL used in three-app
            // rows.
            Picasso.with(this.context).load(((AppItem2) this.items.get(i)).getHeaderImageUrl()).into(this.headerIcon);
            this.firstLayout.setOnClickListener(new HomePageHeaderLayoutClickListener(this, i));
            // The button is non-focusable but still clickable through its own listener.
            this.headerDownload.setFocusable(false);
            this.headerDownload.setOnClickListener(new HomePageHeaderDownloadClickListener(this, i));
            return headerView;
        }
        // Inflated anew on each call with convertView ignored, so labels and listeners never carry
        // over between positions.
        View rowView = this.inflater.inflate(R.layout.homepage_list_item1, viewGroup, false);
        // Each visible row shows three apps; the two positions it covers stay hidden
        if ((i - 1) % 3 == 0) {
            bindItemRow(rowView, i);
            // Position 1 is row 0, position 4 is row 1, and so on.
            this.sectionTitle.setText(this.sectionTitles[(i - 1) / 3 % this.sectionTitles.length]);
            return rowView;
        }
        // Hides the two positions already shown by the row before them and shrinks each to one
        // pixel.
        rowView.setVisibility(View.INVISIBLE);
        rowView.getLayoutParams().height = 1;
        return rowView;
    }

    public void launchApp(String packageName) {
        // Null when the package has no launchable activity, and then the tap does nothing.
        Intent launchIntentForPackage = this.context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launchIntentForPackage != null) {
            this.context.startActivity(launchIntentForPackage);
        }
    }

    public void openMarket(String packageName) {
        // Builds the market details URI for the package; NEW_TASK lets it start from a context
        // that is not an Activity.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(String.format("market://details?id=%1$s", packageName)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.context.startActivity(intent);
    }

    public void updateButtonState(String packageName, Button button) {
        // Sets Open only, so packages that are not installed keep the label from the layout.
        if (AppUtils.isPackageInstalled(packageName, this.context)) {
            button.setText("Open");
        }
    }

    public void openOrLaunch(String packageName) {
        if (AppUtils.isPackageInstalled(packageName, this.context)) {
            launchApp(packageName);
        } else {
            openMarket(packageName);
        }
    }
}
