// Stand-in for Cling's org.fourthline.cling.binding.annotations.AnnotationLocalServiceBinder:
// builds a LocalService from a class annotated with @UpnpService (found on it or a superclass).
package org.fourthline.cling.binding.annotations;

import org.fourthline.cling.model.meta.LocalService;
import org.fourthline.cling.model.types.ServiceType;

public class AnnotationLocalServiceBinder {

    public LocalService read(Class<?> clazz) {
        UpnpService annotation = clazz.getAnnotation(UpnpService.class);
        if (annotation == null) {
            throw new IllegalArgumentException("Given class is not an @UpnpService: " + clazz.getName());
        }
        UpnpServiceType type = annotation.serviceType();
        return new LocalService(new ServiceType(type.namespace(), type.value(), type.version()));
    }
}
