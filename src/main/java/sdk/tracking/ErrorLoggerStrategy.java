/*
 * Initialization strategy that takes the EventBatcher from the factory in setUp and uses it in
 * logError. logError always writes a warning, and only when ConsentTypeMapper.matches(1, 2) is
 * true does it also record a RUNTIME_ERROR event.
 */
package sdk.tracking;

import app.core.EventBatcher;
import app.core.InitConfig;
import app.core.ObjectFactory;
import app.log.Logger;
import app.parcel.ConsentTypeMapper;
import app.parcel.EventBuilder;

import com.valdano.intent.sdk.core.ObjectFactoryInitializationStrategy;

public final class ErrorLoggerStrategy implements ObjectFactoryInitializationStrategy {
    public EventBatcher analyticsService;

    @Override
    public final void setUp(ObjectFactory objectFactory, InitConfig initConfig) {
        // Requires a prior call to setUp(...); before that analyticsService is null and logError
        // would throw NullPointerException.
        this.analyticsService = objectFactory.get(EventBatcher.class);
    }

    @Override
    public final boolean keepsInstance() {
        return true;
    }

    public final void logError(String tag, String message) {
        Logger.warn(tag, "msg : " + message);
        // In this branch the event is saved locally first and a RuntimeException with the original
        // message is thrown afterwards, so the event is stored before the caller sees the
        // exception.
        if (ConsentTypeMapper.matches(1, 2)) {
            String errorMessage = String.format("tag = {%s}, errorMessage = {%s}", tag, message);
            EventBuilder eventBuilder = this.analyticsService.createEvent("RUNTIME_ERROR").put("errorMessage", errorMessage);
            this.analyticsService.saveEventLocally(eventBuilder);
            throw new RuntimeException(message);
        }
    }
}
