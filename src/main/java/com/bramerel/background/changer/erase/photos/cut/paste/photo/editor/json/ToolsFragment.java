/*
 * Builds a tab of apps from a JSON asset. onCreateView reads the asset named by the tabName
 * argument, turns each entry of its tools array into an AppItem, puts the headerItem argument in
 * front and hands the combined list to an AppListAdapter2. The adapter always draws position 0
 * with the single-app layout, so the header item is the one shown there.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ToolsFragment extends Fragment {
    ArrayList apps;
    AppListAdapter2 adapter;
    RelativeLayout appLayout;
    ImageView appIcon;
    Button downloadButton;
    ListView appList;
    String jsonData;
    View rootView;
    String tabName;
    AppItem headerItem;
    ArrayList items;

    // The system recreates the fragment through this constructor and restores its arguments.
    public ToolsFragment() {
    }

    /**
     * tabName is used as the asset name to read, and headerItem always goes into slot 0 of the
     * list. Both are kept in the arguments, so they survive recreation.
     */
    public ToolsFragment(String tabName, AppItem headerItem) {
        // setArguments is called here, before the fragment is attached to any activity.
        Bundle arguments = new Bundle();
        arguments.putString("tabName", tabName);
        arguments.putSerializable("headerItem", headerItem);
        setArguments(arguments);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_tab1, container, false);
        this.tabName = getArguments().getString("tabName");
        this.headerItem = (AppItem) getArguments().getSerializable("headerItem");
        this.appList = (ListView) rootView.findViewById(R.id.app_list);
        // Both lists are created anew on each call, so a recreated view does not add the apps a
        // second time.
        this.items = new ArrayList();
        this.appLayout = (RelativeLayout) rootView.findViewById(R.id.rel_app1);
        this.appIcon = (ImageView) rootView.findViewById(R.id.app1);
        this.downloadButton = (Button) rootView.findViewById(R.id.btn_download);
        this.appList.setFocusable(false);
        this.jsonData = AssetReader.readAsset(getActivity(), this.tabName);
        this.apps = new ArrayList();
        try {
            // getString throws JSONException for a missing key, which ends the loop. Apps parsed
            // before the bad entry stay in the list, and later ones are dropped.
            JSONArray jsonArray = new JSONObject(this.jsonData).getJSONArray("tools");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                AppItem appItem = new AppItem();
                appItem.setName(jsonObject.getString("app_name"));
                appItem.setCategory(jsonObject.getString("category"));
                appItem.setDownloads(jsonObject.getString("app_downloads"));
                appItem.setPackageName(jsonObject.getString("app_package"));
                appItem.setRating(jsonObject.getString("app_rating"));
                // app_icon holds a drawable name that AppListAdapter2 resolves with getIdentifier.
                appItem.setIcon(jsonObject.getString("app_icon"));
                this.apps.add(appItem);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Putting the header first makes the tools start at position 1, where the adapter's first
        // three-app row begins.
        this.items.add(0, this.headerItem);
        this.items.addAll(this.apps);
        adapter = new AppListAdapter2(getActivity(), this.items);
        this.appList.setAdapter(adapter);
        return rootView;
    }
}
