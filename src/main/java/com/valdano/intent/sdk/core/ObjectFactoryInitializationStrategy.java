package com.valdano.intent.sdk.core;

import app.core.InitConfig;
import app.core.ObjectFactory;

/**
 * A part the ObjectFactory sets up when it makes one: setUp(factory, config) hands it the factory
 * and the config it was made with; keepsInstance() tells whether the factory keeps that one instance
 * for later lookups.
 */
public interface ObjectFactoryInitializationStrategy {
    void setUp(ObjectFactory objectFactory, InitConfig initConfig);

    boolean keepsInstance();
}
