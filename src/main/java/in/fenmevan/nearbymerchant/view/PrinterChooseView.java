/*
 * Printer choice screen contract; it declares nothing beyond BaseLogicView.
 */
package in.fenmevan.nearbymerchant.view;

public interface PrinterChooseView extends BaseLogicView {

}
