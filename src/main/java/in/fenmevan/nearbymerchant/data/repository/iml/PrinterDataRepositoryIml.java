/*
 * Wraps blocking PrinterService calls in RxJava Observables for the printer repository. Each
 * method builds an OnSubscribe whose call runs the request only when something subscribes, so
 * every subscription sends its own request on the subscribing thread. Three of the four methods
 * pass the response wrapper to the shared NetMsgHandler, then emit its data field and complete.
 * sendOrderPrintReceipt skips the handler and emits the wrapper's success flag instead. The
 * service and handler are fixed at construction and shared by all four methods.
 */
package in.fenmevan.nearbymerchant.data.repository.iml;

import android.content.Context;

import in.fenmevan.nearbymerchant.data.common.PrinterDeviceType;
import in.fenmevan.nearbymerchant.data.entity.BindPrinterResponse;
import in.fenmevan.nearbymerchant.data.entity.PrinterEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;
import in.fenmevan.nearbymerchant.data.network.RetrofitCreatorFactory;
import in.fenmevan.nearbymerchant.data.network.service.PrinterService;
import in.fenmevan.nearbymerchant.data.repository.NetMsgHandler;
import in.fenmevan.nearbymerchant.data.repository.PrinterDataRepository;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class PrinterDataRepositoryIml implements PrinterDataRepository {

    private PrinterService printerService;
    private NetMsgHandler netMsgHandler;

    public PrinterDataRepositoryIml(Context context) {
        // The service comes from the createQtServerInstance factory, so every printer request goes
        // through that instance. The handler is looked up once from the given context and reused
        // for each subscription.
        printerService = RetrofitCreatorFactory.createQtServerInstance().getService(PrinterService.class);
        netMsgHandler = NetMsgHandler.getHandler(context);
    }

    @Override
    public Observable<List<PrinterEntity>> getPrinterId() {
        return Observable.create(new Observable.OnSubscribe<List<PrinterEntity>>() {
            @Override
            public void call(Subscriber<? super List<PrinterEntity>> subscriber) {
                fetchPrinterId(subscriber);
            }

            private void fetchPrinterId(Subscriber<? super List<PrinterEntity>> subscriber) {
                // The service returns the wrapper itself rather than an Observable, so this line
                // waits for the response before anything is emitted.
                ResponseDataWrapper<List<PrinterEntity>> printer = printerService.getPrinterId();
                netMsgHandler.handleError(subscriber, printer);
                subscriber.onNext(printer.data);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<BindPrinterResponse> bindPrinter(final String printerNo) {
        // printerNo is captured as final so the anonymous OnSubscribe can send it when the
        // subscription happens, not when bindPrinter is called.
        return Observable.create(new Observable.OnSubscribe<BindPrinterResponse>() {
            @Override
            public void call(Subscriber<? super BindPrinterResponse> subscriber) {
                bindPrinterRequest(subscriber);
            }

            private void bindPrinterRequest(Subscriber<? super BindPrinterResponse> subscriber) {
                ResponseDataWrapper<BindPrinterResponse> response = printerService.bindPrinter(printerNo);
                netMsgHandler.handleError(subscriber, response);
                subscriber.onNext(response.data);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * sunmiSn, btAddress and deviceType reach the service unchanged and in that order. Only
     * deviceType carries the PrinterDeviceTypeDef annotation.
     */
    @Override
    public Observable<BindPrinterResponse> bindSunmiAndBtPrinter(final String sunmiSn, final String btAddress,
                                                                 @PrinterDeviceType.PrinterDeviceTypeDef final String deviceType) {
        return Observable.create(new Observable.OnSubscribe<BindPrinterResponse>() {
            @Override
            public void call(Subscriber<? super BindPrinterResponse> subscriber) {
                bindSunmiAndBtPrinterRequest(subscriber);
            }

            private void bindSunmiAndBtPrinterRequest(Subscriber<? super BindPrinterResponse> subscriber) {
                ResponseDataWrapper<BindPrinterResponse> response = printerService.bindSunmiAndBtPrinter(
                        sunmiSn, btAddress, deviceType);
                netMsgHandler.handleError(subscriber, response);
                subscriber.onNext(response.data);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<Boolean> sendOrderPrintReceipt(final String orderId) {
        // unsafeCreate, unlike create, does not wrap the subscriber in RxJava's SafeSubscriber, so
        // onNext and onCompleted below go straight to the subscriber that was passed in.
        return Observable.unsafeCreate(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                sendOrderPrintReceiptRequest(subscriber);
            }

            private void sendOrderPrintReceiptRequest(Subscriber<? super Boolean> subscriber) {
                // The first argument is the fixed key save_order_id and the second is the order
                // id. Because the wrapper is used as a raw type, no typed data field is read from
                // it.
                ResponseDataWrapper response = printerService.autoOrder("save_order_id", orderId);
                // Emits the wrapper's isSuccess result as the single item and then completes. No
                // handler is consulted, so the outcome reaches the subscriber only as this
                // Boolean.
                subscriber.onNext(response.isSuccess());
                subscriber.onCompleted();
            }
        });
    }
}
