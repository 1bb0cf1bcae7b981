/*
 * Stand-in for the Crisp SDK's public file content (a file sent in a message: its name, URL and MIME
 * type), written from its callers (Message, MessageContent, FileMessage).
 */
package im.crisp.client.external.data.message.content;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.external.data.message.Message;

public final class FileContent extends Content {
    @SerializedName("name")
    @NonNull
    private final String name;

    @SerializedName("url")
    @NonNull
    private final String url;

    @SerializedName("type")
    @NonNull
    private final String type;

    public FileContent(@NonNull String name, @NonNull String url, @NonNull String type) {
        this.name = name;
        this.url = url;
        this.type = type;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public String getURL() {
        return url;
    }

    @NonNull
    public String getType() {
        return type;
    }

    @NonNull
    @Override
    public String toString() {
        return "[" + Message.Type.FILE + ", {name: \"" + name + "\", url: \"" + url + "\", type: \"" + type + "\"}]";
    }
}
