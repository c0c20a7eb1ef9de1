// Stand-in for Cling's org.fourthline.cling.binding.annotations.UpnpServiceType: the service type
// named in an @UpnpService.
package org.fourthline.cling.binding.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface UpnpServiceType {

    String namespace() default "schemas-upnp-org";

    String value();

    int version() default 1;
}
