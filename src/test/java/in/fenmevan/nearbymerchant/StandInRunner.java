package in.fenmevan.nearbymerchant;

import android.os.Build;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.util.ReflectionHelpers;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Method;

/**
 * Robolectric's runner for tests that play a part beside the app (the paying customer, the printer,
 * the device): the stand-ins of servers and devices (package standin) are loaded once, outside the
 * sandbox, so the test reaches the same server state and printer that the app talks to; and a test
 * marked {@link Device} runs on that device from before the app starts.
 */
public class StandInRunner extends RobolectricTestRunner {

    /** The device that the app runs on: its maker, model, serial number and system properties ("name=value"). */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    public @interface Device {
        String manufacturer() default "";

        String model() default "";

        String serial() default "";

        String[] properties() default {};
    }

    public StandInRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Classes under the standin package load outside the sandbox, once for the whole run, so
        // the test and the app share one server and printer state. The trailing dot keeps other
        // packages that merely start with "standin" inside the sandbox.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("standin.").build();
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Device device = method.getAnnotation(Device.class);
        if (device != null) {
            // BRAND takes the manufacturer too. The annotation has no separate brand.
            String[][] values = {{"MANUFACTURER", device.manufacturer()}, {"BRAND", device.manufacturer()},
                    {"MODEL", device.model()}, {"SERIAL", device.serial()}};
            for (String[] value : values) {
                // An empty value, which is the annotation's default, leaves Robolectric's own
                // value in that Build field.
                if (!value[1].isEmpty()) {
                    // This sets the sandbox's copy of Build, the one the app reads, not the test's
                    // own copy.
                    ReflectionHelpers.setStaticField(sandbox.bootstrappedClass(Build.class), value[0], value[1]);
                }
            }
            // The method is called by reflection because the sandbox's ShadowSystemProperties is a
            // different class from the one this file imports.
            Method override = sandbox.bootstrappedClass(ShadowSystemProperties.class)
                    .getMethod("override", String.class, String.class);
            for (String property : device.properties()) {
                // A limit of 2 lets a value contain "=". An entry with no "=" has no value and
                // throws here.
                String[] nameValue = property.split("=", 2);
                override.invoke(null, nameValue[0], nameValue[1]);
            }
        }
        // The device is set before super, which sets up the application, so the app sees it from
        // its start.
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
