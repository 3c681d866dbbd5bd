// Stand-in for the Android Support Library's annotation StringDef (com.android.support:support-annotations),
// which no registry serves here.
package android.support.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.Target;

import static java.lang.annotation.ElementType.*;
import static java.lang.annotation.RetentionPolicy.*;

/** The annotated annotation limits a String to the listed constants. */
@Documented
@Retention(SOURCE)
@Target({ANNOTATION_TYPE})
public @interface StringDef {
    /** The allowed constants. */
    String[] value() default {};
}
