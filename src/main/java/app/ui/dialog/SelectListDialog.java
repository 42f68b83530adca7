/*
 * Shows a themed dialog listing plain strings and reports the tapped one to OnItemSelectListener
 * through ListItemClickListener, which reads this object's list and dialog back through the static
 * getters. The constructor creates and shows the dialog before filling its ListView, so the
 * context must be an Activity.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.telrizo.starlove.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectListDialog {
    public Context context;
    public BaseDialog dialog;
    public List<String> items;
    public OnItemSelectListener listener;

    public SelectListDialog(Context context, List<String> items, OnItemSelectListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        initViews();
    }

    public static List<String> getItems(SelectListDialog owner) {
        return owner.items;
    }

    public static OnItemSelectListener getListener(SelectListDialog owner) {
        return owner.listener;
    }

    public static BaseDialog getDialog(SelectListDialog owner) {
        return owner.dialog;
    }

    /**
     * Wraps each string in a one-entry map under the key title, the form SimpleAdapter binds from;
     * order is kept, so row positions match indexes in items.
     */
    private List<Map<String, String>> buildItems() {
        List<Map<String, String>> data = new ArrayList<>();
        for (int i = 0; i < this.items.size(); i++) {
            Map<String, String> map = new HashMap<>();
            map.put("title", this.items.get(i));
            data.add(map);
        }
        return data;
    }

    private void initViews() {
        this.dialog = new BaseDialog((Activity) this.context, R.layout.dialog_list, R.style.DialogTheme);
        this.dialog.show();
        ListView itemList = (ListView) this.dialog.findViewById(R.id.item_list);
        // The title key binds to the R.id.item_text view in each row layout.
        SimpleAdapter adapter = new SimpleAdapter(this.context, buildItems(), R.layout.item_recycler_dialog, new String[]{"title"}, new int[]{R.id.item_text});
        itemList.setAdapter(adapter);
        itemList.setOnItemClickListener(new ListItemClickListener(this));
    }

    public interface OnItemSelectListener {
        void onSelect(String str);
    }
}
