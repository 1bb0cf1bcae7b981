package app.core;

import java.util.HashMap;

/**
 * The values a part of the SDK is made with (ObjectFactory.create): a plain map of names to values.
 */
public final class InitConfig extends HashMap<String, Object> {
}
