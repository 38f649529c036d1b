// Stand-in for greenrobot EventBus's Subscribe annotation (shrunk name) (library internal); no behaviour beyond what its callers need.
package vr;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.greenrobot.eventbus.ThreadMode;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface j {
    boolean sticky() default false;

    ThreadMode threadMode() default ThreadMode.POSTING;
}
