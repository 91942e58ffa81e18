package servicebuilder;

import servicecomponent.ServiceComponent;

/** Builds the data-binding component; JCBApplication gets one through AppComponent's provider. */
public interface ServiceComponentBuilder {
    ServiceComponent serviceComponentBuilder();
}
