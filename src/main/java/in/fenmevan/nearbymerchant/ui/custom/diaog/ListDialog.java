package in.fenmevan.nearbymerchant.ui.custom.diaog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.Arrays;
import java.util.List;

/**
 * 列表单选弹框. 点击一项时回调其位置; 用 setData 时点击后弹框自动关闭, 用 setAdapter 时由调用方关闭.
 */
public class ListDialog extends Dialog {

    private ListDialog(Context context) {
        super(context);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, DialogInterface dialog);
    }

    public static class Builder {
        private List<String> data;
        private android.widget.ListAdapter adapter;

        public Builder setData(String[] data) {
            this.data = data == null ? null : Arrays.asList(data);
            return this;
        }

        public Builder setData(List<String> data) {
            this.data = data;
            return this;
        }

        public Builder setAdapter(android.widget.ListAdapter adapter) {
            this.adapter = adapter;
            return this;
        }

        public ListDialog build(Context context, OnItemClickListener listener) {
            ListDialog dialog = new ListDialog(context);
            LinearLayout panel = DialogViews.panel(context);
            ListView listView = new ListView(context);
            boolean dismissOnClick = adapter == null;
            if (adapter != null) {
                listView.setAdapter(adapter);
            } else if (data != null) {
                listView.setAdapter(new ArrayAdapter<>(context,
                        android.R.layout.simple_list_item_1, data));
            }
            listView.setOnItemClickListener((parent, view, position, id) -> {
                if (dismissOnClick) {
                    dialog.dismiss();
                }
                if (listener != null) {
                    listener.onItemClick(position, dialog);
                }
            });
            panel.addView(listView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            DialogViews.setPanel(dialog, panel);
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }
    }
}
