/*
 * Stores a file attachment as a name, a MIME type and a parsed URL, which Gson reads and writes.
 * fromExternal turns a public FileContent into this form, and toContent turns it back. isImage
 * decides from the MIME type whether the file is treated as an image, and open hands the URL to
 * LinkOpener.
 */
package im.crisp.client.internal.content;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.external.Crisp;
import im.crisp.client.external.Logger;
import im.crisp.client.external.data.message.content.Content;
import im.crisp.client.external.data.message.content.FileContent;
import im.crisp.client.internal.ui.LinkOpener;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class FileMessage extends MessageContent {

    public static final String DEFAULT_MIME_TYPE = "image/jpeg";
    private static final List<String> IMAGE_MIME_TYPES = Arrays.asList(MimeType.BMP.mimeType, MimeType.XBMP.mimeType,
            MimeType.GIF.mimeType, MimeType.XICON.mimeType, MimeType.JPG.mimeType, MimeType.JPEG.mimeType,
            MimeType.PNG.mimeType, MimeType.TIFF.mimeType);

    /**
     * Returns null instead of throwing when the URL cannot be parsed; MessageContent.fromContent
     * then passes that null on to its caller.
     */
    @Nullable
    public static FileMessage fromExternal(@NonNull FileContent file) {
        String urlContent = file.getURL();
        URL fileUrl;

        try {
            fileUrl = new URL(urlContent);
        } catch (MalformedURLException e) {
            Crisp.log(Logger.Level.ERROR, "Crisp", "File message: unable to parse url " + urlContent + ". Ignoring...");
            return null;
        }

        return new FileMessage(file.getName(), file.getType(), fileUrl);
    }

    @SerializedName("name")
    @NonNull
    private String name;

    @SerializedName("type")
    @NonNull
    private String type;

    @SerializedName("url")
    @NonNull
    private URL url;

    public FileMessage(@NonNull String name, @NonNull String type, @NonNull URL url) {
        this.name = name;
        this.type = type;
        this.url = url;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public URL getUrl() {
        return url;
    }

    @NonNull
    @Override
    public Content toContent() {
        return new FileContent(name, url.toExternalForm(), type);
    }

    /**
     * Compares case-insensitively against the image types listed in MimeType, e.g. IMAGE/PNG
     * matches after lowercasing, while image/webp does not.
     */
    public boolean isImage() {
        return IMAGE_MIME_TYPES.contains(type.toLowerCase(Locale.ROOT));
    }

    public void open(@NonNull Context context) {
        LinkOpener.open(context, url.toExternalForm());
    }

    /**
     * MIME types of files that are treated as images.
     */
    public enum MimeType {
        BMP("image/bmp"),

        XBMP("image/x-bitmap"),

        GIF("image/gif"),

        XICON("image/x-icon"),

        JPG("image/jpg"),

        JPEG("image/jpeg"),

        PNG("image/png"),

        TIFF("image/tiff");

        private final String mimeType;

        MimeType(String mimeType) {
            this.mimeType = mimeType;
        }
    }
}
