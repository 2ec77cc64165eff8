/*
 * Feeds a ListView with tool entries whose icons are drawables named by each item's icon string.
 * Position 0 is a header. Index 1, or an index ending in 0, starts a three-tool row when at least
 * three items follow it. All other indexes get single rows with name, downloads and rating.
 * Indexes drawn inside a three-tool row keep a hidden 1-pixel slot through hideView. Each getView
 * inflates a fresh layout and rebinds the shared widget fields, and every listener ends in
 * openOrInstall.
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

import java.util.ArrayList;

public class ToolListAdapter extends BaseAdapter{

    LayoutInflater inflater;
    Context context;
    /**
     * These widget fields are overwritten on each bind and refer only to the row bound last.
     */
    RelativeLayout firstRow;
    RelativeLayout secondRow;
    RelativeLayout thirdRow;
    ImageView icon;
    ImageView secondIcon;
    ImageView thirdIcon;
    /**
     * Listeners index into this list when tapped, and item 0 is always drawn as the header.
     */
    ArrayList<AppItem> tools;
    TextView nameText;
    TextView downloadsText;
    RatingBar ratingBar;
    Button downloadButton;
    ImageView firstIcon;
    Button firstDownloadButton;
    Button secondDownloadButton;
    Button thirdDownloadButton;

    public ToolListAdapter(Context context, ArrayList<AppItem> tools) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.tools = tools;
    }

    @Override
    public int getCount() {
        return tools.size();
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
     * convertView is ignored, so each call inflates a new layout and a hidden slot is never reused
     * for a visible row.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (position == 0) {

            view = inflater.inflate(R.layout.app_list_item2, parent, false);

            firstRow = (RelativeLayout) view.findViewById(R.id.rel_app1);
            firstIcon = (ImageView) view.findViewById(R.id.app1);
            firstDownloadButton = (Button) view.findViewById(R.id.btn_download);

            updateButtonState(tools.get(position).getPackageName(), firstDownloadButton);

            // The header shows the item's drawable icon; a name with no matching drawable yields
            // id 0, which leaves the view without a background.
            firstIcon.setBackgroundResource(this.getIconResource(position));

            firstRow.setOnClickListener(new FirstToolClickListener(this,position));

            firstDownloadButton.setFocusable(false);
            firstDownloadButton.setOnClickListener(new FirstToolDownloadListener(this,position));

        } else if (position == 1) {
            // position % 10 == 1 always holds here, so the test is 1 + 3 < size: with 5 tools,
            // index 1 draws 1, 2 and 3; with 4 tools it draws only itself.
            if (position % 10 == 1 && position + 3 < tools.size()) {
                view = inflater.inflate(R.layout.app_list_item1, parent, false);
                bindRowItems(view, position);
            } else {
                view = inflater.inflate(R.layout.apps_list_item, parent, false);
                bindItemView(view, position);
            }
        } else if (position == 2 || position == 3) {
            // When the row at 1 covered this index (1 + 3 < size), the slot is kept but made
            // invisible and 1 pixel high.
            if (position % 10 == 2 && position + 2 < tools.size()) {
                view = inflater.inflate(R.layout.app_list_item1, parent, false);
                hideView(view); // already shown inside the three-app row above
            } else if (position % 10 == 3 && position + 1 < tools.size()) {
                view = inflater.inflate(R.layout.app_list_item1, parent, false);
                hideView(view);
            } else {
                view = inflater.inflate(R.layout.apps_list_item, parent, false);
                bindItemView(view, position);
            }
        } else {
            // From position 4 on, every index ending in 0 starts a three-app row when position + 3
            // < size. For example, 10 shows 10, 11 and 12, and only then are 11 and 12 hidden.
            if (position % 10 == 0 && position + 3 < tools.size()) {
                view = inflater.inflate(R.layout.app_list_item1, parent, false);
                bindRowItems(view, position);
            } else if ((position % 10 == 1 || position % 10 == 2) && position - position % 10 + 3 < tools.size()) {
                view = inflater.inflate(R.layout.app_list_item1, parent, false);
                hideView(view);
            } else {
                // Indexes ending in 3 to 9, and any index whose three-tool row did not fit, get a
                // single row.
                view = inflater.inflate(R.layout.apps_list_item, parent, false);
                bindItemView(view, position);
            }
        }
        return view;
    }

    /**
     * Fills a single-tool row; bindItemViews must run first because the text, rating, icon and
     * listener lines all write through the fields it sets.
     */
    private void bindItemView(View view, int position) {
        bindItemViews(view);

        nameText.setText(tools.get(position).getName());
        downloadsText.setText(tools.get(position).getDownloads());
        // The rating is stored as text; a value Float.parseFloat cannot read throws
        // NumberFormatException and the row is not bound.
        ratingBar.setRating(Float.parseFloat(tools.get(position).getRating()));
        updateButtonState(tools.get(position).getPackageName().trim(),downloadButton);

        icon.setBackgroundResource(this.getIconResource(position));

        firstRow.setOnClickListener(new ToolRowClickListener(this,position));

        downloadButton.setOnClickListener(new ToolRowDownloadListener(this,position));

    }

    /**
     * Fills the three cells with position, position + 1 and position + 2; those indexes exist
     * because getView only calls this when position + 3 < size.
     */
    private void bindRowItems(View view, int position) {
        firstRow = (RelativeLayout) view.findViewById(R.id.rel_app1);
        secondRow = (RelativeLayout) view.findViewById(R.id.rel_app2);
        thirdRow = (RelativeLayout) view.findViewById(R.id.rel_app3);
        icon = (ImageView) view.findViewById(R.id.app_icon);
        secondIcon = (ImageView) view.findViewById(R.id.app2);
        thirdIcon = (ImageView) view.findViewById(R.id.app3);
        downloadButton = (Button) view.findViewById(R.id.dnld_icon);
        secondDownloadButton = (Button) view.findViewById(R.id.dnld_icon1);
        thirdDownloadButton = (Button) view.findViewById(R.id.dnld_icon2);

        // Only icons and button labels are bound; three-tool cells show no name, downloads or
        // rating.
        icon.setBackgroundResource(this.getIconResource(position));

        updateButtonState(tools.get(position).getPackageName().trim(), downloadButton);

        firstRow.setOnClickListener(new ToolGridClickListener(this,position));

        downloadButton.setOnClickListener(new ToolGridDownloadListener(this,position));

        updateButtonState(tools.get(position+1).getPackageName().trim(),secondDownloadButton);

        secondIcon.setBackgroundResource(this.getIconResource(position + 1));

        // All listeners receive the row's start index; the second- and third-cell listeners add 1
        // or 2 themselves.
        secondRow.setOnClickListener(new SecondToolClickListener(this,position));

        secondDownloadButton.setOnClickListener(new SecondToolDownloadListener(this,position));

        updateButtonState(tools.get(position+2).getPackageName().trim(),thirdDownloadButton);

        thirdIcon.setBackgroundResource(this.getIconResource(position + 2));

        thirdRow.setOnClickListener(new ThirdToolClickListener(this,position));

        thirdDownloadButton.setOnClickListener(new ThirdToolDownloadListener(this,position));
    }

    /**
     * INVISIBLE alone would still reserve the full row height, so the height is also cut to 1
     * pixel.
     */
    void hideView(View v) {
        v.setVisibility(View.INVISIBLE);
        v.getLayoutParams().height = 1;
    }

    public void openMarket(String pkg) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("market://details?id=%1$s", pkg)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Only ever switches the label to Open for an installed package; otherwise the freshly
     * inflated layout's label stays.
     */
    public void updateButtonState(String packageName, Button dButton){
        boolean installed = AppUtils.isPackageInstalled(packageName, context);
        if (installed) {
            dButton.setText("Open");
        }
    }

    /**
     * Looks the trimmed icon string up as a drawable name in this app's package; getIdentifier
     * returns 0 when no such drawable exists.
     */
    public int getIconResource(int position){
        String iconStr = tools.get(position).getIcon().trim();
        return context.getResources().getIdentifier(iconStr, "drawable", context.getPackageName());
    }

    /**
     * getLaunchIntentForPackage returns null for a package without a launcher entry, and then the
     * tap does nothing.
     */
    public void launchApp(String packageName){
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if(intent!=null) {
            context.startActivity(intent);
        }
    }

    /**
     * Every listener ends here. The installed check runs again at tap time, so a tool installed
     * after its row was bound still launches.
     */
    public void openOrInstall(String packageName){
        boolean installed = AppUtils.isPackageInstalled(packageName, context);
        if (installed) {
            launchApp(packageName);
        } else {
            openMarket(packageName);
        }
    }

    /**
     * Replaces firstRow, icon and downloadButton that an earlier row may have set, so bindItemView
     * writes to this row's widgets.
     */
    public void bindItemViews(View view){
        firstRow = (RelativeLayout) view.findViewById(R.id.rel_app1);
        icon = (ImageView) view.findViewById(R.id.app_icon);
        downloadsText = (TextView) view.findViewById(R.id.app_downloads);
        nameText = (TextView) view.findViewById(R.id.app_name);
        ratingBar = (RatingBar) view.findViewById(R.id.app_rating);
        downloadButton = (Button) view.findViewById(R.id.dnld_icon);
    }
}
