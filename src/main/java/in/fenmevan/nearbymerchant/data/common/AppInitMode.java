/*
 * Declares two init mode strings, "auto" and "operate", and a StringDef annotation, kept at
 * runtime, that limits annotated String values to them.
 */
package in.fenmevan.nearbymerchant.data.common;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AppInitMode {
    public final static String INIT_AUTO = "auto";//创建分店
    public final static String INIT_OPERATE = "operate";//创建收银员

    @StringDef({INIT_AUTO, INIT_OPERATE})
    @Retention(RetentionPolicy.RUNTIME)
    public @interface AppInitModeDef {
    }
}
