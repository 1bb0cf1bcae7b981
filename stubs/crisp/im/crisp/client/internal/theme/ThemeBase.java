/*
 * Stand-in for the Crisp SDK's theme holder (ChatTheme), written from its caller: the theme payload,
 * read by Gson from the "data" object of the website's theme.
 */
package im.crisp.client.internal.theme;

import com.google.gson.annotations.SerializedName;

public abstract class ThemeBase<T extends ThemeData> {

    @SerializedName("data")
    protected T data;
}
