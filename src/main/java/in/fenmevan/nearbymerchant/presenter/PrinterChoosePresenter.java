/*
 * Presenter for the printer choice screen. The injected constructor keeps the repository, context,
 * executor transformer and id mapper in fields, and setView keeps the view it reports to.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.data.repository.PrinterDataRepository;
import in.fenmevan.nearbymerchant.model.PrinterIdModelMapper;
import in.fenmevan.nearbymerchant.view.PrinterChooseView;

import javax.inject.Inject;

public class PrinterChoosePresenter extends BasePresenter {
    private PrinterDataRepository printerRepository;
    private Context context;
    private ExecutorTransformer executorTransformer;
    private PrinterIdModelMapper printerIdMapper;
    private PrinterChooseView chooseView;

    @Inject
    public PrinterChoosePresenter(PrinterDataRepository printerRepository, Context context,
                                  ExecutorTransformer executorTransformer, PrinterIdModelMapper printerIdMapper) {
        this.printerRepository = printerRepository;
        this.context = context;
        this.executorTransformer = executorTransformer;
        this.printerIdMapper = printerIdMapper;
    }

    /**
     * chooseView stays null until this is called, so it must run before anything reports to the
     * view.
     */
    public void setView(PrinterChooseView view) {
        this.chooseView = view;
    }

    public void handleBack() {

    }
}
