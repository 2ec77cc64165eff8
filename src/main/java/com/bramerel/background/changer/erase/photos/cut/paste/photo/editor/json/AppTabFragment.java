/*
 * Shows one tab of apps. The constructor puts the list, a featured item and the tab name into the
 * argument Bundle, and onCreateView reads them back. It then builds a list with the featured item
 * first. A tab named HOME gets a HomePageAdapter; any other name gets an AppListAdapter.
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

public class AppTabFragment extends Fragment {

    View rootView;
    HomePageAdapter homeAdapter;
    AppListAdapter appAdapter;
    ListView listView;
    ArrayList<AppItem2> items;
    ArrayList<AppItem2> apps;
    RelativeLayout firstRow;
    Button downloadButton;
    ImageView icon;
    AppItem2 firstItem;
    String tab;

    // The system recreates the fragment through this constructor and restores its arguments.
    public AppTabFragment(){
    }

    /**
     * putSerializable with AppItem2 requires it to be Serializable; nothing is kept in fields
     * here, so this data survives recreation only through the arguments.
     */
    public AppTabFragment(ArrayList<AppItem2> apps, AppItem2 firstItem, String tab){
        Bundle arguments = new Bundle();
        arguments.putSerializable("apps", apps);
        arguments.putSerializable("firstItem", firstItem);
        arguments.putString("tab", tab);
        setArguments(arguments);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_tab1, container, false);
        // The arguments must hold all three keys: a null apps list makes addAll throw, and a null
        // tab makes equals throw.
        apps = (ArrayList<AppItem2>) getArguments().getSerializable("apps");
        firstItem = (AppItem2) getArguments().getSerializable("firstItem");
        tab = getArguments().getString("tab");
        listView = (ListView) rootView.findViewById(R.id.app_list);
        items = new ArrayList<AppItem2>();
        firstRow = (RelativeLayout) rootView.findViewById(R.id.rel_app1);
        icon = (ImageView) rootView.findViewById(R.id.app1);
        downloadButton = (Button) rootView.findViewById(R.id.btn_download);
        listView.setFocusable(false);

        items.clear();

        // Index 0 is where both adapters draw the header, so the tab's apps start at position 1.
        items.add(0,firstItem);
        items.addAll(apps);

        if(tab.equals("HOME")){
            homeAdapter = new HomePageAdapter(getActivity(), items);
            listView.setAdapter(homeAdapter);
        } else {
            appAdapter = new AppListAdapter(getActivity(), items);
            listView.setAdapter(appAdapter);
        }

        return rootView;
    }
}
