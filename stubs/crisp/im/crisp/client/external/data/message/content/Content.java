/*
 * Stand-in for the Crisp SDK's base of the public message contents (TextContent, FileContent ...),
 * written from the content classes beside it: it carries nothing itself.
 */
package im.crisp.client.external.data.message.content;

public abstract class Content {
}
