/*
 * Turns a list of AppItem entries into list rows. getView picks a single-app layout or a three-app
 * row for each position, and bindItemRow fills a three-app row and attaches listeners that capture
 * the row's start position. The view fields are shared and overwritten on every getView call, so
 * they only refer to the last row built. Taps on three-app rows always go to openMarket.
 * Single-app taps go through openOrLaunch, which launches an installed package and otherwise opens
 * its market page.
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

import java.util.ArrayList;

/**
 * Draws position 0 as a header, then every third position from 1 as a three-app row with a section
 * title; the last apps that cannot fill a row get the header's single-app layout.
 */
public class AppListAdapter2 extends BaseAdapter {
    Context context;
    RelativeLayout firstLayout;
    Button firstDownload;
    TextView firstName;
    ImageView firstIcon;
    Button headerDownload;
    ImageView headerIcon;
    LayoutInflater inflater;
    ArrayList items;
    RelativeLayout secondLayout;
    Button secondDownload;
    TextView secondName;
    ImageView secondIcon;
    Button thirdDownload;
    RelativeLayout thirdLayout;
    TextView thirdName;
    ImageView thirdIcon;
    TextView sectionTitle;
    /**
     * Cycled by row index, so the seventh row (positions 19 to 21) wraps back to the first title.
     */
    String[] sectionTitles = {"Must have Apps", "Daily 3 Apps", "New Apps", "Top Apps", "Popular Apps", "Apps for Fun"};

    public AppListAdapter2(Context context, ArrayList items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    /**
     * Requires i, i + 1 and i + 2 to exist in items; getView calls it only for row starts whose
     * group is full. It also sets sectionTitle, which getView fills in right after this call.
     */
    private void bindItemRow(View view, int i) {
        this.firstLayout = (RelativeLayout) view.findViewById(R.id.rel_app1);
        this.secondLayout = (RelativeLayout) view.findViewById(R.id.rel_app2);
        this.thirdLayout = (RelativeLayout) view.findViewById(R.id.rel_app3);
        this.firstIcon = (ImageView) view.findViewById(R.id.app_icon);
        this.secondIcon = (ImageView) view.findViewById(R.id.app2);
        this.thirdIcon = (ImageView) view.findViewById(R.id.app3);
        this.firstDownload = (Button) view.findViewById(R.id.dnld_icon);
        this.secondDownload = (Button) view.findViewById(R.id.dnld_icon1);
        this.thirdDownload = (Button) view.findViewById(R.id.dnld_icon2);
        this.sectionTitle = (TextView) view.findViewById(R.id.apps_tittle);
        this.firstName = (TextView) view.findViewById(R.id.app_name);
        this.secondName = (TextView) view.findViewById(R.id.app_name2);
        this.thirdName = (TextView) view.findViewById(R.id.app_name3);
        this.firstName.setText(((AppItem) this.items.get(i)).getName());
        this.secondName.setText(((AppItem) this.items.get(i + 1)).getName());
        this.thirdName.setText(((AppItem) this.items.get(i + 2)).getName());
        this.firstIcon.setBackgroundResource(getIconResId(i));
        updateButtonState(((AppItem) this.items.get(i)).getPackageName(), this.firstDownload);
        updateButtonState(((AppItem) this.items.get(i + 1)).getPackageName(), this.secondDownload);
        updateButtonState(((AppItem) this.items.get(i + 2)).getPackageName(), this.thirdDownload);
        // Each listener gets the row start i, and the second and third ones add 1 and 2
        // themselves, so passing i + 1 here would shift them by one app.
        this.firstLayout.setOnClickListener(new FirstItemLayoutClickListener(this, i));
        this.firstDownload.setOnClickListener(new FirstItemDownloadClickListener(this, i));
        this.secondIcon.setBackgroundResource(getIconResId(i + 1));
        this.secondLayout.setOnClickListener(new SecondItemLayoutClickListener(this, i));
        this.secondDownload.setOnClickListener(new SecondItemDownloadClickListener(this, i));
        this.thirdIcon.setBackgroundResource(getIconResId(i + 2));
        this.thirdLayout.setOnClickListener(new ThirdItemLayoutClickListener(this, i));
        this.thirdDownload.setOnClickListener(new ThirdItemDownloadClickListener(this, i));
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int i) {
        // Listeners capture their positions directly, so nothing here relies on getItem or
        // getItemId, which give null and 0 for every position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    public int getIconResId(int i) {
        // getIdentifier returns 0 when no drawable has the trimmed icon name, and
        // setBackgroundResource(0) then leaves the icon view without a background.
        return this.context.getResources().getIdentifier(((AppItem) this.items.get(i)).getIcon().trim(), "drawable", this.context.getPackageName());
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // i minus (i - 1) % 3 is the start of the group of three that holds i; if start + 2 is
        // past the end, the group cannot fill a row. With 8 items, positions 1 to 6 make two rows,
        // and position 7 (7 + 2 = 9 >= 8) gets the single-app layout. The i == 0 test runs first,
        // so -1 % 3 is never used.
        if (i == 0 || i - (i - 1) % 3 + 2 >= this.items.size()) {
            View headerView = this.inflater.inflate(R.layout.app_list_item2, viewGroup, false);
            this.firstLayout = (RelativeLayout) headerView.findViewById(R.id.rel_app1);
            this.headerIcon = (ImageView) headerView.findViewById(R.id.app1);
            this.headerDownload = (Button) headerView.findViewById(R.id.btn_download);
            updateButtonState(((AppItem) this.items.get(i)).getPackageName(), this.headerDownload);
            this.headerIcon.setBackgroundResource(getIconResId(i));
            this.firstLayout.setOnClickListener(new HeaderAppClickListener(this, i));
            this.headerDownload.setFocusable(false);
            this.headerDownload.setOnClickListener(new HeaderDownloadClickListener(this, i));
            return headerView;
        }
        // A new view is inflated on every call and convertView is ignored, so no view carries text
        // or listeners from another position.
        View rowView = this.inflater.inflate(R.layout.homepage_list_item1, viewGroup, false);
        // Each visible row shows three apps; the two positions it covers stay hidden
        if ((i - 1) % 3 == 0) {
            bindItemRow(rowView, i);
            // Row index is (i - 1) / 3, so position 4 is row 1 and shows the second title.
            this.sectionTitle.setText(this.sectionTitles[(i - 1) / 3 % this.sectionTitles.length]);
            return rowView;
        }
        // Positions i + 1 and i + 2 are already drawn by the row at i, so they get an invisible
        // view one pixel high.
        rowView.setVisibility(View.INVISIBLE);
        rowView.getLayoutParams().height = 1;
        return rowView;
    }

    public void launchApp(String packageName) {
        // Null when the package has no launchable activity, and then nothing starts.
        Intent intent = this.context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            this.context.startActivity(intent);
        }
    }

    public void openMarket(String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("market://details?id=%1$s", packageName)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.context.startActivity(intent);
    }

    public void updateButtonState(String packageName, Button button) {
        // Only ever sets Open, so otherwise the button keeps its layout text. Since each row view
        // is newly inflated, no earlier Open label is left over.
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
