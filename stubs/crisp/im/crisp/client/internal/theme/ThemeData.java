/*
 * Stand-in for the Crisp SDK's base of theme payloads (ChatTheme.Settings), written from its caller.
 */
package im.crisp.client.internal.theme;

public abstract class ThemeData {
}
