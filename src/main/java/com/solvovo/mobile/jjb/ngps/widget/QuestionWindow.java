/*
 * Shows a titled list of strings in a full-screen popup and writes the tapped entry into a
 * TextView supplied by the caller. The constructor builds the list and the window around an empty
 * list, and addItem then swaps in the entries and sizes the list. showPopwindow installs the
 * cancel, shaded-area and row handlers before showing, so its row handler replaces any set earlier
 * through setOnItemClickListener. A tapped row saves its position in itemIndex, copies its text to
 * the TextView and closes the window.
 */
package com.solvovo.mobile.jjb.ngps.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solvovo.mobile.jjb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView问卷调查
 *
 */
public class QuestionWindow {
    private WindowManager wm;
    private PopupWindow popupWindow;
    private View view;
    private View shadow;
    private ImageView iv_cancel;
    private TextView tv_title;
    private Context context;
    private ArrayList<String> data = new ArrayList<String>();
    private int itemIndex = 0;
    private ListView listView;
    private DataAdapter dataAdapter;
    private int height;

    public QuestionWindow(Context context, String title) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.data_popupwindow, null);
        shadow = view.findViewById(R.id.view_bankline);
        listView = (ListView) view.findViewById(R.id.lv_data);
        tv_title = (TextView) view.findViewById(R.id.tv_data_title);
        iv_cancel = (ImageView) view.findViewById(R.id.iv_cancel);
        dataAdapter = new DataAdapter();
        listView.setAdapter(dataAdapter);
        // The list is still empty at this point, so the popup shows no rows until addItem is
        // called.
        dataAdapter.refresh();
        tv_title.setText(title);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.getContentView().measure(0, 0);
    }

    /**
     * Position of the last tapped row, 0 until a row is tapped or setItemIndex is called.
     */
    public int getItemIndex() {
        return itemIndex;
    }

    public void setItemIndex(int itemIndex) {
        this.itemIndex = itemIndex;
    }

    /**
     * textview is the view that receives the text of the tapped row.
     */
    public void showPopwindow(View parent, final TextView textview, final Context context) {
        initWidget(textview, context);
        wm = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }

    private void initWidget(final TextView textview, final Context context) {
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The index is saved before the text is set and the window is closed, so code
                // reacting to the dismiss can already read the new position through getItemIndex.
                setItemIndex(position);
                textview.setText(data.get(position));
                popupWindow.dismiss();
            }
        });

        shadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * showPopwindow sets its own row handler, so a replacement only stays in effect if it is set
     * after showPopwindow.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        popupWindow.setOnDismissListener(listener);
    }

    /**
     * items must be an ArrayList or null because of the cast, or a ClassCastException is thrown.
     * The list is stored as given, not copied.
     */
    public void addItem(List<String> items) {
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        data = (ArrayList<String>) items;
        // More than 5 entries caps the list at 720 pixels so that it scrolls; 5 or fewer wrap
        // their content. For example, 6 entries give 720, and 5 entries give WRAP_CONTENT.
        if (data != null && data.size() > 5) {
            params.height = 720;
            listView.setLayoutParams(params);
        } else {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            listView.setLayoutParams(params);
        }
        dataAdapter.refresh();
    }

    class DataAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * After notifyDataSetChanged, notifyDataSetInvalidated makes the ListView drop its current
         * rows and build them again from the new list.
         */
        public void refresh() {
            notifyDataSetChanged();
            notifyDataSetInvalidated();
        }

        /**
         * A recycled row reuses the holder stored in its tag; only a freshly inflated row looks up
         * cb_data.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = new ViewHolder();
            View v = convertView;
            if (v == null) {
                v = LayoutInflater.from(context).inflate(R.layout.simpledata_item, null);
                viewHolder.tvItem = (TextView) v.findViewById(R.id.cb_data);
                v.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) v.getTag();
            }
            viewHolder.tvItem.setText(data.get(position));
            return v;
        }
    }

    class ViewHolder {
        TextView tvItem;
    }
}
