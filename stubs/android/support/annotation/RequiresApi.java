// Stand-in for the Android Support Library's annotation RequiresApi (com.android.support:support-annotations),
// which no registry serves here.
package android.support.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.Target;

import static java.lang.annotation.ElementType.*;
import static java.lang.annotation.RetentionPolicy.*;

/** The annotated element is only called on the given API level or higher. */
@Documented
@Retention(CLASS)
@Target({TYPE, METHOD, CONSTRUCTOR, FIELD})
public @interface RequiresApi {
    /** The API level required. */
    int api() default 1;
}
