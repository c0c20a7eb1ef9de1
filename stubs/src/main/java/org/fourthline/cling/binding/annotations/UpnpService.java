// Stand-in for Cling's org.fourthline.cling.binding.annotations.UpnpService: marks a class as the
// implementation of a local service of the given type.
package org.fourthline.cling.binding.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface UpnpService {

    UpnpServiceType serviceType();
}
