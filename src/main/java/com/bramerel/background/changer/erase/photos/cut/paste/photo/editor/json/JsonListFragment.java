/*
 * Builds a tool list from JSON text. The key and a featured item arrive through the argument
 * Bundle. onCreateView reads the text that AssetReader.readAsset returns for the key and parses
 * its tools array into AppItem objects. The featured item and the parsed entries then go to a
 * ToolListAdapter.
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

public class JsonListFragment extends Fragment {

    View rootView;
    ToolListAdapter adapter;
    ListView listView;
    ArrayList<AppItem> items;
    ArrayList<AppItem> apps;
    RelativeLayout firstRow;
    Button downloadButton;
    ImageView icon;
    String json;
    String jsonKey;
    AppItem firstItem;

    // The system recreates the fragment through this constructor and restores its arguments.
    public JsonListFragment(){
    }

    /**
     * AppItem must be Serializable to go into the Bundle; jsonKey is only read back in
     * onCreateView.
     */
    public JsonListFragment(String jsonKey, AppItem firstItem){
        Bundle arguments = new Bundle();
        arguments.putString("jsonKey", jsonKey);
        arguments.putSerializable("firstItem", firstItem);
        setArguments(arguments);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_tab1, container, false);
        jsonKey = getArguments().getString("jsonKey");
        firstItem = (AppItem) getArguments().getSerializable("firstItem");
        listView = (ListView) rootView.findViewById(R.id.app_list);
        items = new ArrayList<AppItem>();
        firstRow = (RelativeLayout) rootView.findViewById(R.id.rel_app1);
        icon = (ImageView) rootView.findViewById(R.id.app1);
        downloadButton = (Button) rootView.findViewById(R.id.btn_download);
        listView.setFocusable(false);

        // The returned text is parsed below as one JSON object.
        json = AssetReader.readAsset(getActivity(), jsonKey);

        apps = new ArrayList<AppItem>();

        // Expects an object with a tools array whose entries each hold app_name, category,
        // app_downloads, app_package, app_rating and app_icon strings; ToolListAdapter later uses
        // app_icon as a drawable name.
        try {
            JSONObject objJson = new JSONObject(json);
            JSONArray tools = objJson.getJSONArray("tools");
            // getString throws on a missing key, which ends the loop; entries added before that
            // stay in apps, so a bad third entry still leaves two tools.
            for (int i = 0; i < tools.length(); i++) {
                JSONObject objTool = tools.getJSONObject(i);
                AppItem item = new AppItem();
                item.setName(objTool.getString("app_name"));
                item.setCategory(objTool.getString("category"));
                item.setDownloads(objTool.getString("app_downloads"));
                item.setPackageName(objTool.getString("app_package"));
                item.setRating(objTool.getString("app_rating"));
                item.setIcon(objTool.getString("app_icon"));
                apps.add(item);
            }
        } catch (JSONException e) {
            // A parse error is only logged; the list then shows the featured item and whatever was
            // parsed, possibly the featured item alone.
            e.printStackTrace();
        }

        // ToolListAdapter always draws position 0 as the header, so the featured item must go
        // first.
        items.add(0,firstItem);
        items.addAll(apps);

        adapter = new ToolListAdapter(getActivity(), items);


        listView.setAdapter(adapter);

        return rootView;
    }
}
