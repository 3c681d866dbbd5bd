package in.fenmevan.nearbymerchant.model;

import in.fenmevan.nearbymerchant.data.entity.PrinterEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Transform {@link PrinterEntity} into {@link PrinterIdModel}
 */
public class PrinterIdModelMapper {

    @Inject
    public PrinterIdModelMapper() {
    }

    public List<PrinterIdModel> transfer(List<PrinterEntity> printers) {
        List<PrinterIdModel> models = new ArrayList<>();
        if (printers == null) {
            return models;
        }
        for (PrinterEntity printer : printers) {
            PrinterIdModel model = new PrinterIdModel();
            model.setId(printer.getPrinter_no());
            model.setName(printer.getName());
            models.add(model);
        }
        return models;
    }
}
