/*
 * Lists languages that can be chosen, with a check mark on the chosen one. Tapping a row marks
 * only that item as checked, saves its tag under "string_lang_tag" through SpManager, and redraws
 * the list. This keeps the stored preference and the shown check mark in step.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.model.LanguageModel;

import in.fenmevan.nearbymerchant.R;

import java.util.ArrayList;
import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<ViewHolder> {
    private Context context;
    /**
     * setData clears this list and refills it, so the caller's list object is never held. setData
     * does not notify, so callers refresh the view themselves.
     */
    private List<LanguageModel> languages = new ArrayList<>(0);

    public LanguageAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<LanguageModel> languages) {
        this.languages.clear();
        this.languages.addAll(languages);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.viewholder_language_set, parent,
                false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int pos = holder.getAdapterPosition();
        final LanguageModel languageModel = languages.get(pos);
        holder.tvLanguageName.setText(languageModel.getName());
        holder.ivLanguageCheck.setSelected(languageModel.isChecked());
        holder.itemView.setOnClickListener(v -> {
            // The flags are updated before notifyDataSetChanged, so the redraw shows the new check
            // mark; the save happens in between.
            setCheckedItem(pos);
            SpManager.getInstance(context).save("string_lang_tag", languageModel.getTag
                    ());
            notifyDataSetChanged();
        });
    }

    /**
     * For example, with 3 languages and pos 1, items 0 and 2 become unchecked and item 1 becomes
     * checked, leaving exactly one checked item.
     */
    private void setCheckedItem(int pos) {
        for (int i = 0; i < languages.size(); i++) {
            LanguageModel lm = languages.get(i);
            if (pos == i) {
                lm.setChecked(true);
            } else {
                lm.setChecked(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

}
