/*
 * Binds the date dialog's views and click handlers. inject looks up the three date lists and the
 * two buttons in source by id. It stores the lists on the target and routes each button's click to
 * a target method. reset clears the list fields.
 */
package in.fenmevan.nearbymerchant.widget;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;

public class DateChooseDialog$$ViewInjector<T extends in.fenmevan.nearbymerchant.widget.DateChooseDialog>
        implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is absent rather than returning null, so the
        // dialog's layout must contain all three lists and both buttons; the quoted text names the
        // member in that error.
        target.lvYear = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.date_lv_year, "field 'lvYear'"), R.id.date_lv_year, "field 'lvYear'");
        target.lvMonth = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.date_lv_month, "field 'lvMonth'"), R.id.date_lv_month, "field 'lvMonth'");
        target.lvDay = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.date_lv_day, "field 'lvDay'"), R.id.date_lv_day, "field 'lvDay'");

        View view;

        // View Id: tv_confirm is clickable, register a listener.
        view = finder.findRequiredView(source, R.id.tv_confirm, "method 'clickBtnOk'");
        // The debouncing listener ignores clicks that arrive right after one it has just handled,
        // so a quick double tap on confirm reaches clickBtnOk once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickBtnOk();
            }
        });

        // View Id: tv_custom_query is clickable, register a listener.
        view = finder.findRequiredView(source, R.id.tv_custom_query, "method 'clickCustomQuery'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickCustomQuery();
            }
        });

    }

    @Override
    public void reset(T target) {
        // Only the list fields are cleared; the click listeners stay attached to the button views.
        target.lvYear = null;
        target.lvMonth = null;
        target.lvDay = null;
    }

}
