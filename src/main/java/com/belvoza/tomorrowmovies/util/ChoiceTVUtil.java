/*
 * Builds a full-screen popup holding two lists side by side: loadTVTypeData fills the categories
 * and lists the channels of the remembered index, a category click relists the channels, and a
 * channel click passes its URL to the listener and closes the popup. The position field is the
 * state both lists share.
 */
package com.belvoza.tomorrowmovies.util;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.belvoza.tomorrowmovies.bean.TVList;
import com.belvoza.tomorrowmovies.bean.TvBean;
import com.belvoza.tomorrowmovies.listener.OnDoSthListener;

import java.util.List;

// The channel chooser: the categories on the left, the channels of the chosen one on the right.
public class ChoiceTVUtil {

    private final PopupWindow popupWindow;
    private final ArrayAdapter<String> typeAdapter;
    private final ArrayAdapter<String> tvAdapter;
    private List<TVList.DataBean> datas;
    private int position;
    private OnDoSthListener onDoSthListener;

    public ChoiceTVUtil(Context context, int position) {
        // The first loadTVTypeData lists this index, so it must be valid for the list passed
        // there, or get throws.
        this.position = position;
        LinearLayout layout = new LinearLayout(context);
        layout.setBackgroundColor(Color.WHITE);
        typeAdapter = addList(layout, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                showType(i);
            }
        });
        tvAdapter = addList(layout, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // i counts within the channel list only, so the category comes from position; the
                // listener must be set before any channel is clicked, or this throws.
                onDoSthListener.onDoSth(datas.get(ChoiceTVUtil.this.position).getTvBeans().get(i).getD_url());
                popupWindow.dismiss();
            }
        });
        // The final true makes the popup focusable, so it takes key input while shown.
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
    }

    private ArrayAdapter<String> addList(LinearLayout layout, AdapterView.OnItemClickListener listener) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(layout.getContext(), android.R.layout.simple_list_item_1);
        ListView listView = new ListView(layout.getContext());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(listener);
        // Zero width with weight 1 gives each list an equal share of the row.
        layout.addView(listView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return adapter;
    }

    public void loadTVTypeData(List<TVList.DataBean> datas) {
        this.datas = datas;
        // Clearing first keeps a reload from appending the categories twice.
        typeAdapter.clear();
        for (TVList.DataBean data : datas) {
            typeAdapter.add(data.getName());
        }
        showType(position);
    }

    private void showType(int position) {
        this.position = position;
        tvAdapter.clear();
        for (TvBean tvBean : datas.get(position).getTvBeans()) {
            tvAdapter.add(tvBean.getD_name());
        }
    }

    public void show(View view) {
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void setOnDoSthListener(OnDoSthListener onDoSthListener) {
        this.onDoSthListener = onDoSthListener;
    }
}
