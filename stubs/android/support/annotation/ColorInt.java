// Stand-in for the Android Support Library's annotation ColorInt (com.android.support:support-annotations),
// which no registry serves here.
package android.support.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.Target;

import static java.lang.annotation.ElementType.*;
import static java.lang.annotation.RetentionPolicy.*;

/** The annotated int is a packed ARGB colour, not a resource id. */
@Documented
@Retention(CLASS)
@Target({PARAMETER, METHOD, LOCAL_VARIABLE, FIELD})
public @interface ColorInt {}
