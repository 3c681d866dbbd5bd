/*
 * A BaseModel that exposes a typed list of child BaseModels.
 */
package in.fenmevan.nearbymerchant.model;

import java.util.List;

public abstract class BaseModelGroup<T extends BaseModel> extends BaseModel {
    public abstract List<T> getViewModels();
}
