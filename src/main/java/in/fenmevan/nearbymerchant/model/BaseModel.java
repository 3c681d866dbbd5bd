/*
 * Empty class with no fields or methods, adding no behavior to any subclass.
 */
package in.fenmevan.nearbymerchant.model;

public class BaseModel {
}
