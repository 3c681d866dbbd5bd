/*
 * Lists three selectable languages and restarts the app when the user saves. init reads the stored
 * language tag, builds one LanguageModel per supported tag with the matching one checked, and
 * hands the list to the view. clickSave asks LanguageManager to apply the recorded language and,
 * only if that returns true, opens WelcomeActivity and finishes all activities.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.manager.LanguageManager;
import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.model.LanguageModel;

import in.fenmevan.nearbymerchant.manager.AppManager;
import in.fenmevan.nearbymerchant.ui.activity.WelcomeActivity;
import in.fenmevan.nearbymerchant.view.BaseUiLogicView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LanguageSetPresenter extends BasePresenter {

    private LanguageSetPresenter.View view;
    private String languageTag;
    private SpManager spManager;
    private Context context;

    @Inject
    LanguageSetPresenter(SpManager spManager,
                         Context context) {
        this.spManager = spManager;
        this.context = context;
    }

    public void setView(LanguageSetPresenter.View view) {
        this.view = view;
    }

    public void init() {
        // Falls back to "zh-CN" when no tag is stored, which leaves the first entry checked.
        languageTag = spManager.getString("string_lang_tag", "zh-CN");
        List<LanguageModel> modelList = new ArrayList<>();

        LanguageModel model1 = new LanguageModel();
        // The comparison ignores case, so a stored "zh-hk" checks the second entry; a stored tag
        // matching none of the three leaves every entry unchecked.
        model1.setChecked(isCurrentLanguage("zh-CN"));
        model1.setName("\u7b80\u4f53\u4e2d\u6587");
        model1.setTag("zh-CN");
        modelList.add(model1);

        LanguageModel model2 = new LanguageModel();
        model2.setChecked(isCurrentLanguage("zh-HK"));
        model2.setName("\u7e41\u9ad4\u4e2d\u6587");
        model2.setTag("zh-HK");
        modelList.add(model2);

        LanguageModel model3 = new LanguageModel();
        model3.setChecked(isCurrentLanguage("ja-JP"));
        model3.setName("\u65e5\u672c\u8a9e");
        model3.setTag("ja-JP");
        modelList.add(model3);
        // The view must have been set through setView before init is called.
        view.initRender(modelList);
    }

    private boolean isCurrentLanguage(String lang) {
        return lang.equalsIgnoreCase(languageTag);
    }

    public void handleBack() {
        interaction.finishActivity();
    }

    public void clickSave() {
        // When setRecordedLanguage returns false, nothing else happens and this screen stays open.
        if (LanguageManager.getInstance(context).setRecordedLanguage()) {
            interaction.startNearActivity(WelcomeActivity.getCallingIntent(context));
            interaction.finishActivity();

            // AppManager.finishAllActivity is called last, after the welcome screen has been
            // requested and this activity finished.
            AppManager.finishAllActivity();
        }
    }


    /* Interface */

    public interface View extends BaseUiLogicView {
        void initRender(List<LanguageModel> models);
    }

}
